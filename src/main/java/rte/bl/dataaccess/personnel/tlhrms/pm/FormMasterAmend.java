/*
 * Carries out inserts, updates, deletes and a full clear on the form master table for
 * FormMasterBean objects. Each public *Process(bean) method queues the bean in lData and then
 * calls the inherited no-argument process method. The prepare*Statement methods put the matching
 * SQL into psAmend, and insert, update and delete loop over lData, binding each bean into that
 * statement. result ends as the row count of the last bean handled.
 */
package rte.bl.dataaccess.personnel.tlhrms.pm;

import java.sql.Connection;
import java.sql.SQLException;

import layout.bean.personnel.pm.FormMasterBean;

public class FormMasterAmend extends ImplementDAOAmend {

    public FormMasterAmend(Connection conn, String tbName) {
        super(conn, tbName);
    }

    /**
     * Appends the bean to lData, the list that insert() walks, before running the inherited
     * insertProcess().
     */
    public void insertProcess(FormMasterBean objBean) throws Exception {
        lData.add(objBean);
        insertProcess();
    }

    public void updateProcess(FormMasterBean objBean) throws Exception {
        lData.add(objBean);
        updateProcess();
    }

    public void deleteProcess(FormMasterBean objBean) throws Exception {
        lData.add(objBean);
        deleteProcess();
    }

    /**
     * The bean is queued, but clear() never reads lData and removes every row regardless.
     */
    public void clearProcess(FormMasterBean objBean) throws Exception {
        lData.add(objBean);
        clearProcess();
    }

    @Override
    public void prepareSearchStatement() throws SQLException {
        // Looks up a form master by FormMasterID alone.
        final String SQL_SEARCH = "SELECT * FROM `" + tbName + "` WHERE FormMasterID LIKE ? ";
        psSearch = conn.prepareStatement(SQL_SEARCH);
    }

    @Override
    public void prepareInsertStatement() throws SQLException {

        // With no column list, the values fill the table's columns in table order: FormMasterID,
        // FormName, EvalYear, Active, the current time from now(), then UserCode.
        // insert(FormMasterBean) fills the five placeholders in that same order.
        String SQL_INSERT = ""
                + "INSERT INTO `" + tbName + "` VALUES( "
                + " ?  , "
                + "  ?  , "
                + " ?  , "
                + " ?  , "
                + " now()  , "
                + " ? "
                + ")";

        psAmend = conn.prepareStatement(SQL_INSERT);
    }

    @Override
    public void prepareUpdateStatement() throws SQLException {

        final String SQL_UPDATE = ""
                + "UPDATE `" + tbName + "` "
                + "SET "
                + "`FormName` =  ?  , "
                + "`EvalYear` =  ?  , "
                + "`Active` =  ?  , "
                + "`LastUpdate` =  now()  , "
                + "`UserCode` =  ?  "
                + "WHERE  "
                + "`FormMasterID` = ? "
                + "";

        psAmend = conn.prepareStatement(SQL_UPDATE);
    }

    @Override
    public void prepareDeleteStatement() throws SQLException {
        final String SQL_DELETE = ""
                + "DELETE FROM `" + tbName + "` "
                + "WHERE  "
                + "`FormMasterID` = ? "
                + "";

        psAmend = conn.prepareStatement(SQL_DELETE);
    }

    @Override
    public void prepareClearStatement() throws SQLException {
        final String SQL_CLEAR = "DELETE FROM `" + tbName + "`;";
        psAmend = conn.prepareStatement(SQL_CLEAR);
        // The DELETE runs here, during preparation, so all rows are gone before clear() is
        // reached.
        executeUpdate();
        psAmend.close();
        // the auto-increment reset is left prepared for clear() to run
        final String SQL_RESET = "ALTER TABLE `" + tbName + "` AUTO_INCREMENT =1;";
        psAmend = conn.prepareStatement(SQL_RESET);
    }

    @Override
    public void insert() throws Exception {
        // result stays -1 when lData is empty. Otherwise it holds the count from the last bean, so
        // two beans each inserting one row leave 1.
        result = -1;
        for (int i = 0; i < lData.size(); i++) {
            FormMasterBean objBean = (FormMasterBean) lData.get(i);
            result = insert(objBean);
        }
    }

    private int insert(FormMasterBean objBean) throws Exception {
        int i = 1;
        // Integer.parseInt throws NumberFormatException for a null or non-numeric ID, year or
        // Active value, before this bean's statement runs.
        psAmend.setInt(i++, Integer.parseInt(objBean.getFormMasterID()));
        psAmend.setString(i++, objBean.getFormName());
        psAmend.setInt(i++, Integer.parseInt(objBean.getEvalYear()));
        psAmend.setInt(i++, Integer.parseInt(objBean.getActive()));
        psAmend.setString(i++, objBean.getUserCode());
        return (executeUpdate());
    }

    @Override
    public void update() throws Exception {
        result = -1;
        for (int i = 0; i < lData.size(); i++) {
            FormMasterBean objBean = (FormMasterBean) lData.get(i);
            result = update(objBean);
        }
    }

    private int update(FormMasterBean objBean) throws Exception {
        int i = 1;
        // SET values are bound first and the FormMasterID key last, matching the placeholder order
        // in prepareUpdateStatement.
        psAmend.setString(i++, objBean.getFormName());
        psAmend.setInt(i++, Integer.parseInt(objBean.getEvalYear()));
        psAmend.setInt(i++, Integer.parseInt(objBean.getActive()));
        psAmend.setString(i++, objBean.getUserCode());
        psAmend.setInt(i++, Integer.parseInt(objBean.getFormMasterID()));
        return (executeUpdate());
    }

    @Override
    public void delete() throws Exception {
        result = -1;
        for (int i = 0; i < lData.size(); i++) {
            FormMasterBean objBean = (FormMasterBean) lData.get(i);
            result = delete(objBean);
        }
    }

    private int delete(FormMasterBean objBean) throws Exception {
        int i = 1;
        psAmend.setInt(i++, Integer.parseInt(objBean.getFormMasterID()));
        return (executeUpdate());
    }

    @Override
    public void clear() throws Exception {
        // Executes what prepareClearStatement left in psAmend, the AUTO_INCREMENT reset, so result
        // is that statement's count, not the number of rows deleted.
        result = executeUpdate();
    }
}
