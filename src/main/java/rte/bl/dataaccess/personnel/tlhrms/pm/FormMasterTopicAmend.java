/*
 * Writes FormMasterTopicBean rows to the table named at construction, keyed by FormMasterID,
 * CategoryID and TopicID together. Each bean-taking Process method adds the bean to the inherited
 * lData list and calls the inherited no-argument process. The prepare overrides put the SQL in
 * psAmend, and insert, update and delete loop over lData, binding and executing once per bean. The
 * numeric fields are held as strings in the bean and parsed to ints only at bind time.
 */
package rte.bl.dataaccess.personnel.tlhrms.pm;

import java.sql.Connection;
import java.sql.SQLException;

import layout.bean.personnel.pm.FormMasterTopicBean;

public class FormMasterTopicAmend extends ImplementDAOAmend {

    public FormMasterTopicAmend(Connection conn, String tbName) {
        super(conn, tbName);
    }

    /**
     * The bean must be in lData before insertProcess runs, because insert() reads its rows only
     * from that list.
     */
    public void insertProcess(FormMasterTopicBean oFormMasterTopicBean) throws Exception {
        lData.add(oFormMasterTopicBean);
        insertProcess();
    }

    public void updateProcess(FormMasterTopicBean oFormMasterTopicBean) throws Exception {
        lData.add(oFormMasterTopicBean);
        updateProcess();
    }

    public void deleteProcess(FormMasterTopicBean oFormMasterTopicBean) throws Exception {
        lData.add(oFormMasterTopicBean);
        deleteProcess();
    }

    /**
     * The bean is queued like the others, but clear() binds nothing from lData and runs the
     * unparameterised delete of every row.
     */
    public void clearProcess(FormMasterTopicBean oFormMasterTopicBean) throws Exception {
        lData.add(oFormMasterTopicBean);
        clearProcess();
    }

    @Override
    public void prepareSearchStatement() throws SQLException {
        String sql = "SELECT * FROM `" + this.tbName + "` WHERE FormMasterID LIKE ?  AND CategoryID LIKE ?  AND TopicID LIKE ? ";
        psSearch = conn.prepareStatement(sql);
    }

    @Override
    public void prepareInsertStatement() throws SQLException {
        // The values are positional: FormMasterID, CategoryID, TopicID, Active, then the
        // database's now() as the fifth column and UserCode as the sixth. The table's column order
        // must therefore match this list.
        String sql = "INSERT INTO `" + this.tbName + "` VALUES(  ?  , ?  , ?  , ?  ,  now()  ,  ? )";
        psAmend = conn.prepareStatement(sql);
    }

    @Override
    public void prepareUpdateStatement() throws SQLException {
        // The placeholder order is Active, UserCode, then the three key columns; the private
        // update binds in this same order.
        String sql = "UPDATE `" + this.tbName + "` SET `Active` =  ?  , `LastUpdate` =  now()  , `UserCode` =  ?  WHERE  `FormMasterID` = ?  AND `CategoryID` = ?  AND `TopicID` = ? ";
        psAmend = conn.prepareStatement(sql);
    }

    @Override
    public void prepareDeleteStatement() throws SQLException {
        String sql = "DELETE FROM `" + this.tbName + "` WHERE  `FormMasterID` = ?  AND `CategoryID` = ?  AND `TopicID` = ? ";
        psAmend = conn.prepareStatement(sql);
    }

    @Override
    public void prepareClearStatement() throws SQLException {
        // There are no placeholders, so every row of the table is deleted.
        String sql = "DELETE FROM `" + this.tbName + "`";
        psAmend = conn.prepareStatement(sql);
    }


    @Override
    public void insert() throws Exception {
        FormMasterTopicBean oFormMasterTopicBean = null;
        result = -1;
        for (int i = 0; i < lData.size(); i++) {
            oFormMasterTopicBean = (FormMasterTopicBean) lData.get(i);
            result = insert(oFormMasterTopicBean);
        }
    }

    private int insert(FormMasterTopicBean oFormMasterTopicBean) throws Exception {
        
        // Integer.parseInt throws NumberFormatException for a null or non-numeric ID or Active,
        // before the statement runs.
        psAmend.setInt(1, Integer.parseInt(oFormMasterTopicBean.getFormMasterID()));
        psAmend.setInt(2, Integer.parseInt(oFormMasterTopicBean.getCategoryID()));
        psAmend.setInt(3, Integer.parseInt(oFormMasterTopicBean.getTopicID()));
        psAmend.setInt(4, Integer.parseInt(oFormMasterTopicBean.getActive()));
        psAmend.setString(5, oFormMasterTopicBean.getUserCode());

        return executeUpdate();
    }

    @Override
    public void update() throws Exception {
        FormMasterTopicBean oFormMasterTopicBean = null;
        result = -1;
        for (int i = 0; i < lData.size(); i++) {
            oFormMasterTopicBean = (FormMasterTopicBean) lData.get(i);
            result = update(oFormMasterTopicBean);
        }
    }

    private int update(FormMasterTopicBean oFormMasterTopicBean) throws Exception {

        // Indices 1 and 2 fill the SET clause and indices 3 to 5 fill the WHERE clause.
        psAmend.setInt(1, Integer.parseInt(oFormMasterTopicBean.getActive()));
        psAmend.setString(2, oFormMasterTopicBean.getUserCode());
        psAmend.setInt(3, Integer.parseInt(oFormMasterTopicBean.getFormMasterID()));
        psAmend.setInt(4, Integer.parseInt(oFormMasterTopicBean.getCategoryID()));
        psAmend.setInt(5, Integer.parseInt(oFormMasterTopicBean.getTopicID()));

        return executeUpdate();
    }

    @Override
    public void delete() throws Exception {
        FormMasterTopicBean oFormMasterTopicBean = null;
        result = -1;
        for (int i = 0; i < lData.size(); i++) {
            oFormMasterTopicBean = (FormMasterTopicBean) lData.get(i);
            result = delete(oFormMasterTopicBean);
        }
    }

    private int delete(FormMasterTopicBean oFormMasterTopicBean) throws Exception {

        // Only the three key columns are bound, matching the three WHERE placeholders.
        psAmend.setInt(1, Integer.parseInt(oFormMasterTopicBean.getFormMasterID()));
        psAmend.setInt(2, Integer.parseInt(oFormMasterTopicBean.getCategoryID()));
        psAmend.setInt(3, Integer.parseInt(oFormMasterTopicBean.getTopicID()));

        return executeUpdate();
    }

    @Override
    public void clear() throws Exception {
        // Runs psAmend as prepareClearStatement left it, with no values bound.
        result = executeUpdate();
    }
    
}
