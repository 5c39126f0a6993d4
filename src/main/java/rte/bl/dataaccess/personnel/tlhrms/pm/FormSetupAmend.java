/*
 * Writes FormSetupBean rows, keyed by FormSetupID, to the table named at construction. Bean-taking
 * Process methods add the bean to the inherited lData list and call the inherited process, and the
 * prepare overrides place SQL in psAmend. insert, update and delete loop over lData and bind each
 * bean, parsing FormSetupID, FormMasterID and Active from strings to ints. Clearing takes two
 * statements: the DELETE runs while the clear statement is being prepared, and the statement left
 * for clear() resets the auto-increment counter.
 */
package rte.bl.dataaccess.personnel.tlhrms.pm;

import java.sql.Connection;
import java.sql.SQLException;

import layout.bean.personnel.pm.FormSetupBean;

public class FormSetupAmend extends ImplementDAOAmend {

    public FormSetupAmend(Connection conn, String tbName) {
        super(conn, tbName);
    }
    
    /**
     * The bean must be in lData before the process runs, because the loops below read only that
     * list.
     */
    public void insertProcess(FormSetupBean oFormSetupBean) throws Exception {
        lData.add(oFormSetupBean);
        insertProcess();
    }

    public void updateProcess(FormSetupBean oFormSetupBean) throws Exception {
        lData.add(oFormSetupBean);
        updateProcess();
    }

    public void deleteProcess(FormSetupBean oFormSetupBean) throws Exception {
        lData.add(oFormSetupBean);
        deleteProcess();
    }
    /**
     * Queues the bean for the inherited saveProcess, in the same way as the other wrappers.
     */
    public void saveProcess(FormSetupBean oFormSetupBean) throws Exception {
        lData.add(oFormSetupBean);
        saveProcess();
    }

    public void clearProcess(FormSetupBean oFormSetupBean) throws Exception {
        lData.add(oFormSetupBean);
        clearProcess();
    }

    @Override
    public void prepareSearchStatement() throws SQLException {
        String sql = "SELECT * FROM `" + this.tbName + "` WHERE FormSetupID LIKE ? ";
        psSearch = conn.prepareStatement(sql);
    }

    @Override
    public void prepareInsertStatement() throws SQLException {

        // There are nine positional values: FormSetupID, FormMasterID, Active, EmployeeTypeCode,
        // PositionGroup, OrganizationID, EmployeeID, the database's now(), then UserCode. The
        // eight placeholders therefore skip the time column.
        String sql = "INSERT INTO `" + this.tbName + "` VALUES(  ?  ,  ?  ,  ?  ,  ?  ,  ?  ,  ?  ,  ?  ,  now()  ,  ? )";
        psAmend = conn.prepareStatement(sql);

    }

    @Override
    public void prepareUpdateStatement() throws SQLException {

        // The seven SET placeholders come before FormSetupID in the WHERE clause, which is why the
        // private update binds the ID last, at index 8.
        String sql = "UPDATE `" + this.tbName + "` SET `FormMasterID` =  ?  , `Active` =  ?  , `EmployeeTypeCode` =  ?  , `PositionGroup` =  ?  , `OrganizationID` =  ?  , `EmployeeID` =  ?  , `LastUpdate` =  now()  , `UserCode` =  ?  WHERE  `FormSetupID` = ? ";
        psAmend = conn.prepareStatement(sql);

    }

    @Override
    public void prepareDeleteStatement() throws SQLException {
        String sql = "DELETE FROM `" + this.tbName + "` WHERE  `FormSetupID` = ? ";
        psAmend = conn.prepareStatement(sql);
    }

    @Override
    public void prepareClearStatement() throws SQLException {
        String sql = "DELETE FROM `" + this.tbName + "`;";
        psAmend = conn.prepareStatement(sql);
        // executeUpdate is called while psAmend still holds this DELETE, so the rows go when the
        // clear statement is prepared, not in clear().
        executeUpdate();
        // The DELETE statement is closed before the field is replaced, so it is not left open.
        psAmend.close();
        
        // Sets the table's auto-increment counter back to 1; this is the statement clear() will
        // run.
        String sql1 = "ALTER TABLE `" + this.tbName + "` AUTO_INCREMENT =1;";
        psAmend = conn.prepareStatement(sql1);
    }


    @Override
    public void insert() throws Exception {
        FormSetupBean oFormSetupBean = null;
        result = -1;
        for (int i = 0; i < lData.size(); i++) {
            oFormSetupBean = (FormSetupBean) lData.get(i);
            result = insert(oFormSetupBean);
        }
    }

    private int insert(FormSetupBean oFormSetupBean) throws Exception {
        // Integer.parseInt throws NumberFormatException for a null or non-numeric FormSetupID,
        // FormMasterID or Active, before anything runs.
        psAmend.setInt(1, Integer.parseInt(oFormSetupBean.getFormSetupID()));
        psAmend.setInt(2, Integer.parseInt(oFormSetupBean.getFormMasterID()));
        psAmend.setInt(3, Integer.parseInt(oFormSetupBean.getActive()));
        psAmend.setString(4, oFormSetupBean.getEmployeeTypeCode());
        psAmend.setString(5, oFormSetupBean.getPositionGroup());
        psAmend.setString(6, oFormSetupBean.getOrganizationID());
        psAmend.setString(7, oFormSetupBean.getEmployeeID());
        psAmend.setString(8, oFormSetupBean.getUserCode());
        return executeUpdate();
    }

    @Override
    public void update() throws Exception {
        FormSetupBean oFormSetupBean = null;
        result = -1;
        for (int i = 0; i < lData.size(); i++) {
            oFormSetupBean = (FormSetupBean) lData.get(i);
            result = update(oFormSetupBean);
        }
    }

    private int update(FormSetupBean oFormSetupBean) throws Exception {
        psAmend.setInt(1, Integer.parseInt(oFormSetupBean.getFormMasterID()));
        psAmend.setInt(2, Integer.parseInt(oFormSetupBean.getActive()));
        psAmend.setString(3, oFormSetupBean.getEmployeeTypeCode());
        psAmend.setString(4, oFormSetupBean.getPositionGroup());
        psAmend.setString(5, oFormSetupBean.getOrganizationID());
        psAmend.setString(6, oFormSetupBean.getEmployeeID());
        psAmend.setString(7, oFormSetupBean.getUserCode());

        psAmend.setInt(8, Integer.parseInt(oFormSetupBean.getFormSetupID()));
        return executeUpdate();
    }

    @Override
    public void delete() throws Exception {
        FormSetupBean oFormSetupBean = null;
        result = -1;
        for (int i = 0; i < lData.size(); i++) {
            oFormSetupBean = (FormSetupBean) lData.get(i);
            result = delete(oFormSetupBean);
        }
    }

    private int delete(FormSetupBean oFormSetupBean) throws Exception {
        // Only FormSetupID is bound, matching the single WHERE placeholder.
        psAmend.setInt(1, Integer.parseInt(oFormSetupBean.getFormSetupID()));
        return executeUpdate();
    }

    @Override
    public void clear() throws Exception {
        // Runs the ALTER TABLE left in psAmend, so result is that statement's count, not the
        // number of deleted rows.
        result = executeUpdate();
    }

}
