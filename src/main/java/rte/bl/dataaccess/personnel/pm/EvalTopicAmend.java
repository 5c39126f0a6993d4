/*
 * Writes evaluation topic rows, keyed by EvalMasterID and TopicID, each with a weight factor and
 * an active flag. Each public process method queues one bean in lData and hands off to the
 * inherited no-argument process. The overriding insert, update and delete loop over lData using
 * the statement already prepared in psAmend. save instead checks each bean against the table and
 * prepares an update or an insert for it. In every loop, result keeps only the last bean's
 * outcome.
 */
package rte.bl.dataaccess.personnel.pm;

import java.sql.Connection;
import java.sql.SQLException;

import layout.bean.personnel.pm.EvalTopicBean;

import manit.M;

public class EvalTopicAmend extends DAOImplementAmend {

    /**
     * Each isExist call replaces this with a fresh search object.
     */
    private EvalTopicSearch daoSearch;

    public EvalTopicAmend(Connection conn, String tbName) {
        super(conn, tbName);
    }

    public void insertProcess(EvalTopicBean  evalTopicBean) throws Exception{
        lData.add(evalTopicBean);
        insertProcess();
    }

    public void updateProcess(EvalTopicBean  evalTopicBean) throws Exception{
        lData.add(evalTopicBean);
        updateProcess();
    }

    public void deleteProcess(EvalTopicBean  evalTopicBean) throws Exception{
        lData.add(evalTopicBean);
        deleteProcess();
    }

    public void saveProcess(EvalTopicBean  evalTopicBean) throws Exception{
        lData.add(evalTopicBean);
        saveProcess();
    }

    public void clearProcess(EvalTopicBean  evalTopicBean) throws Exception{
        lData.add(evalTopicBean);
        clearProcess();
    }

    @Override
    public void prepareSearchStatement() throws SQLException {
        // Matches rows by the given EvalMasterID and TopicID.
        String sSQL = "SELECT * FROM `" + tbName + "` WHERE EvalMasterID LIKE ? "
                + " AND TopicID LIKE ? ";
        psSearch = conn.prepareStatement(sSQL);
    }

    @Override
    public void prepareInsertStatement() throws SQLException {
        // Values are bound by position, so the table's columns must be EvalMasterID, TopicID,
        // WeightFactor and Active, in that order.
        String sSQL = "INSERT INTO `" + tbName + "` VALUES(  ? , ? , ? , ?)";
        psAmend = conn.prepareStatement(sSQL);
    }

    @Override
    public void prepareUpdateStatement() throws SQLException {
        // Parameters 1 and 2 set the new values, and parameters 3 and 4 select the row by its key.
        String sSQL = "UPDATE `" + tbName + "` SET `WeightFactor` =  ? , `Active` =  ? "
                + " WHERE  `EvalMasterID` = ?  AND `TopicID` = ? ";
        psAmend = conn.prepareStatement(sSQL);
    }

    @Override
    public void prepareDeleteStatement() throws SQLException {
        String sSQL = "DELETE FROM `" + tbName + "` WHERE  `EvalMasterID` = ?  AND `TopicID` = ? ";
        psAmend = conn.prepareStatement(sSQL);
    }

    @Override
    public void prepareClearStatement() throws SQLException {
        // Removes every row in the table and takes no parameters.
        String sSQL = "DELETE FROM `" + tbName + "`";
        psAmend = conn.prepareStatement(sSQL);
    }

    @Override
    public void insert() throws Exception {
        result = -1;
        // result starts at -1, so an empty lData reports -1; otherwise result holds the last
        // bean's outcome.
        for (int i = 0; i < lData.size(); i++) {
            result = insert((EvalTopicBean) lData.get(i));
        }
    }

    private int insert(EvalTopicBean evalTopicBean) throws Exception {
        System.out.println("evaltopic.show() : ");evalTopicBean.show();

        // EvalMasterID, TopicID and Active must be integer strings, and WeightFactor must be a
        // decimal string. Otherwise parseInt or the BigDecimal constructor throws, and the loop
        // stops at that bean.
        psAmend.setInt(1, Integer.parseInt(evalTopicBean.getEvalMasterID())); //needto numeric
        psAmend.setInt(2, Integer.parseInt(evalTopicBean.getTopicID())); //needto numeric
        psAmend.setBigDecimal(3, new java.math.BigDecimal(evalTopicBean.getWeightFactor()));
        psAmend.setInt(4, Integer.parseInt(evalTopicBean.getActive()));//needto numeric
        
        return (executeUpdate());
    }

    @Override
    public void update() throws Exception {
        result = -1;
        for (int i = 0; i < lData.size(); i++) {
            result = update((EvalTopicBean) lData.get(i));
        }
    }

    private int update(EvalTopicBean evalTopicBean) throws Exception {
        // Bound in the order of the UPDATE text: values first, key last.
        psAmend.setBigDecimal(1, new java.math.BigDecimal(evalTopicBean.getWeightFactor()));
        psAmend.setInt(2, Integer.parseInt(evalTopicBean.getActive()));
        psAmend.setInt(3, Integer.parseInt(evalTopicBean.getEvalMasterID())); //needto numeric
        psAmend.setInt(4, Integer.parseInt(evalTopicBean.getTopicID())); //needto numeric
        
        return (executeUpdate());
    }

    @Override
    public void delete() throws Exception {
        result = -1;
        for (int i = 0; i < lData.size(); i++) {
            result = delete((EvalTopicBean) lData.get(i));
        }
    }

    private int delete(EvalTopicBean evalTopicBean) throws Exception {
        psAmend.setInt(1, Integer.parseInt(evalTopicBean.getEvalMasterID())); //needto numeric
        psAmend.setInt(2, Integer.parseInt(evalTopicBean.getTopicID())); //needto numeric
        return (executeUpdate());
    }

    @Override
    public void save() throws Exception {
        result = -1;
        for (int i = 0; i < lData.size(); i++) {
            // The previous statement is closed before each bean, because the prepare calls below
            // replace psAmend with a new one.
            if (psAmend != null) psAmend.close();
            // Existing key pairs are updated and new ones are inserted. For example, a bean whose
            // EvalMasterID and TopicID already have a row gets that row's WeightFactor and Active
            // overwritten.
            if (isExist((EvalTopicBean)lData.get(i))) {
                //update
                prepareUpdateStatement();
                result = update((EvalTopicBean) lData.get(i));
            } else {
                //insert
                prepareInsertStatement();
                result = insert((EvalTopicBean) lData.get(i));
            }
        }

    }

    @Override
    public void clear() throws Exception {
        // Runs the prepared statement as it stands, deleting all rows. result takes whatever the
        // inherited executeUpdate returns.
        result = executeUpdate();
    }

    /**
     * The search DAO is made anew for every bean. A row exists when the search for the
     * bean's EvalMasterID and TopicID gives back a bean.
     */
    private boolean isExist(EvalTopicBean evalTopicBean) throws Exception {
        daoSearch = new EvalTopicSearch(conn, tbName);
        daoSearch.searchProcess("selectByKey");
            daoSearch.searchProcess(new String[]{evalTopicBean.getEvalMasterID(), evalTopicBean.getTopicID()});
        
        EvalTopicBean evalTopicBeanSearched = daoSearch.getEvalTopicBean();
        if (evalTopicBeanSearched == null) {
            return false;
        }
        return true;
    }

    /**
     * Splits an eight-character string into ints from its first four, next two and last two
     * characters. For example, "12345678" gives {1234, 56, 78}. A string whose trimmed length is
     * not 8, or that M.numeric rejects, gives {0, 0, 0}, and a null string throws on trim.
     */
    public int[] setIntForDate(String sDate) {
        int[] idate = new int[]{0, 0, 0};
        if ((sDate.trim()).length() == 8 && M.numeric(sDate)) {
            idate[0] = Integer.parseInt(sDate.substring(0, 4));
            idate[1] = Integer.parseInt(sDate.substring(4, 6));
            idate[2] = Integer.parseInt(sDate.substring(6, 8));
        }
        return idate;
    }

}
