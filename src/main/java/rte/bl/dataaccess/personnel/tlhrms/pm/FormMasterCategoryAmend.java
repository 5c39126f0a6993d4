/*
 * Inserts, updates and deletes rows of a form master category table keyed by the FormMasterID and
 * CategoryID pair, and can empty the whole table. Public *Process(bean) methods queue the bean in
 * lData and call the inherited no-argument process. The prepare*Statement methods set psAmend, and
 * insert, update and delete bind each queued bean into it in turn. ID, IsShow and RateID values
 * arrive as strings and are parsed to int before binding, while WeightFactor is sent as a
 * BigDecimal.
 */
package rte.bl.dataaccess.personnel.tlhrms.pm;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;

import layout.bean.personnel.pm.FormMasterCategoryBean;

public class FormMasterCategoryAmend extends ImplementDAOAmend {

    public FormMasterCategoryAmend(Connection conn, String tbName) {
        super(conn, tbName);
    }

    /**
     * The bean is added to lData, which insert() iterates, and then the inherited insertProcess()
     * runs.
     */
    public void insertProcess(FormMasterCategoryBean objBean) throws Exception {
        lData.add(objBean);
        insertProcess();
    }

    public void updateProcess(FormMasterCategoryBean objBean) throws Exception {
        lData.add(objBean);
        updateProcess();
    }

    public void deleteProcess(FormMasterCategoryBean objBean) throws Exception {
        lData.add(objBean);
        deleteProcess();
    }

    /**
     * clear() ignores lData, so the queued bean does not limit what is deleted.
     */
    public void clearProcess(FormMasterCategoryBean objBean) throws Exception {
        lData.add(objBean);
        clearProcess();
    }

    @Override
    public void prepareSearchStatement() throws SQLException {
        // Matches on both parts of the key.
        final String SQL_SEARCH = "SELECT * FROM `" + tbName + "` WHERE FormMasterID LIKE ?  AND CategoryID LIKE ? ";
        psSearch = conn.prepareStatement(SQL_SEARCH);
    }

    @Override
    public void prepareInsertStatement() throws SQLException {
        // With no column list, the values go in table column order as FormMasterID, CategoryID,
        // IsShow, WeightFactor, RateID, now(), UserCode. insert(FormMasterCategoryBean) fills the
        // six placeholders in that order.
        String SQL_INSERT = ""
                + "INSERT INTO `" + tbName + "` VALUES( "
                + " ?  , "
                + " ?  , "
                + "?  , "
                + " ?  , "
                + " ?  , "
                + " now()  , "
                + " ? "
                + ")";

        psAmend = conn.prepareStatement(SQL_INSERT);
    }

    @Override
    public void prepareUpdateStatement() throws SQLException {
        // Key columns appear only in the WHERE clause, so an update can change a category's
        // IsShow, weight and rate but never its key.
        final String SQL_UPDATE = ""
                + "UPDATE `" + tbName + "` "
                + "SET "
                + "`IsShow` =  ?  , "
                + "`WeightFactor` =  ?  , "
                + "`RateID` =  ?  , "
                + "`LastUpdate` =  now()  , "
                + "`UserCode` =  ?  "
                + "WHERE  "
                + "`FormMasterID` = ?  "
                + "AND `CategoryID` = ? "
                + "";

        psAmend = conn.prepareStatement(SQL_UPDATE);
    }

    @Override
    public void prepareDeleteStatement() throws SQLException {

        final String SQL_DELETE = ""
                + "DELETE FROM `" + tbName + "` "
                + "WHERE  "
                + "`FormMasterID` = ?  "
                + "AND `CategoryID` = ? "
                + "";
        
        psAmend = conn.prepareStatement(SQL_DELETE);
    }

    @Override
    public void prepareClearStatement() throws SQLException {
        // Unlike FormMasterAmend, nothing runs here and no AUTO_INCREMENT reset follows; clear()
        // executes this DELETE.
        final String SQL_DELETE = ""
                + "DELETE FROM `" + tbName + "`";
        psAmend = conn.prepareStatement(SQL_DELETE);
    }

    @Override
    public void insert() throws Exception {
        // result stays -1 for an empty lData. Otherwise it is the count of the last bean
        // processed.
        result = -1;
        for (int i = 0; i < lData.size(); i++) {
            FormMasterCategoryBean objBean = (FormMasterCategoryBean) lData.get(i);
            result = insert(objBean);
        }
    }

    private int insert(FormMasterCategoryBean objBean) throws Exception {
        int i = 1;
        psAmend.setInt(i++, Integer.parseInt(objBean.getFormMasterID()));
        psAmend.setInt(i++, Integer.parseInt(objBean.getCategoryID()));
        psAmend.setInt(i++, Integer.parseInt(objBean.getIsShow()));
        // Passed as a BigDecimal, so the weight keeps its fractional part instead of being parsed
        // to int like the other numeric fields.
        psAmend.setBigDecimal(i++, new BigDecimal(objBean.getWeightFactor()));
        psAmend.setInt(i++, Integer.parseInt(objBean.getRateID()));
        psAmend.setString(i++, objBean.getUserCode());
        return (executeUpdate());
    }

    @Override
    public void update() throws Exception {
        result = -1;
        for (int i = 0; i < lData.size(); i++) {
            FormMasterCategoryBean objBean = (FormMasterCategoryBean) lData.get(i);
            result = update(objBean);
        }
    }

    private int update(FormMasterCategoryBean objBean) throws Exception {
        int i = 1;
        // The order must follow the SET list and then the WHERE pair: IsShow, WeightFactor,
        // RateID, UserCode, FormMasterID, CategoryID.
        psAmend.setInt(i++, Integer.parseInt(objBean.getIsShow()));
        psAmend.setBigDecimal(i++, new BigDecimal(objBean.getWeightFactor()));
        psAmend.setInt(i++, Integer.parseInt(objBean.getRateID()));
        psAmend.setString(i++, objBean.getUserCode());
        psAmend.setInt(i++, Integer.parseInt(objBean.getFormMasterID()));
        psAmend.setInt(i++, Integer.parseInt(objBean.getCategoryID()));
        return (executeUpdate());
    }

    @Override
    public void delete() throws Exception {
        result = -1;
        for (int i = 0; i < lData.size(); i++) {
            FormMasterCategoryBean objBean = (FormMasterCategoryBean) lData.get(i);
            result = delete(objBean);
        }
    }

    private int delete(FormMasterCategoryBean objBean) throws Exception {
        int i = 1;
        // Deletes only the row matching both IDs. A non-numeric ID throws NumberFormatException
        // before the DELETE runs.
        psAmend.setInt(i++, Integer.parseInt(objBean.getFormMasterID()));
        psAmend.setInt(i++, Integer.parseInt(objBean.getCategoryID()));
        return (executeUpdate());
    }

    @Override
    public void clear() throws Exception {
        // result becomes the number of rows removed by the DELETE prepared in
        // prepareClearStatement.
        result = executeUpdate();
    }
}
