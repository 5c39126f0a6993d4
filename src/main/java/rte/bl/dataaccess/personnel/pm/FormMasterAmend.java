/*
 * Writes FormMasterBean rows to the table named by tbName. Each per-bean entry point appends the
 * bean to lData and runs the matching superclass process. The insert, update, delete and save
 * overrides then loop over lData using the statements prepared here. save chooses update or insert
 * for each bean after a keyed lookup through FormMasterSearch, and only the last bean's row count
 * is kept in result.
 */
package rte.bl.dataaccess.personnel.pm;

import java.sql.Connection;
import java.sql.SQLException;

import layout.bean.personnel.pm.FormMasterBean;

import manit.M;

public class FormMasterAmend extends DAOImplementAmend {

    /**
     * Replaced by a new FormMasterSearch on every isExist call.
     */
    private FormMasterSearch daoSearch;

    public FormMasterAmend(Connection conn, String tbName) {
        super(conn, tbName);
    }

    /**
     * Appends rather than replaces, so the loops below see this bean together with anything
     * already in lData.
     */
    public void insertProcess(FormMasterBean data) throws Exception {
        lData.add(data);
        insertProcess();
    }

    public void updateProcess(FormMasterBean data) throws Exception {
        lData.add(data);
        updateProcess();
    }

    public void deleteProcess(FormMasterBean data) throws Exception {
        lData.add(data);
        deleteProcess();
    }

    public void saveProcess(FormMasterBean data) throws Exception {
        lData.add(data);
        saveProcess();
    }

    public void clearProcess(FormMasterBean data) throws Exception {
        lData.add(data);
        clearProcess();
    }

    @Override
    public void prepareSearchStatement() throws SQLException {
        String sqlSelectByKey = "SELECT * FROM `" + this.tbName + "` WHERE FormMasterID LIKE ? ";
        psSearch = conn.prepareStatement(sqlSelectByKey);
    }

    @Override
    public void prepareInsertStatement() throws SQLException {
        // Positional VALUES, so the order must match the table's columns; parameters 1–4 and the
        // last placeholder are bound in insert(FormMasterBean), and the fifth column takes now().
        String sqlInsert = "INSERT INTO `" + tbName + "` VALUES(  ?  ,   ?  ,  ?  ,  ?  ,  now()  ,  ? )";
        psAmend = conn.prepareStatement(sqlInsert);
    }

    @Override
    public void prepareUpdateStatement() throws SQLException {
        // Parameter order here is the order update(FormMasterBean) binds: name, year, active,
        // user, then the key.
        String sqlUpdate = "UPDATE `" + tbName + "` SET `FormName` =  ?  , `EvalYear` =  ?  , `Active` =  ?  , `LastUpdate` =  now()  , `UserCode` =  ?  WHERE  `FormMasterID` = ? ";
        psAmend = conn.prepareStatement(sqlUpdate);
    }

    @Override
    public void prepareDeleteStatement() throws SQLException {
        String sqlDelete = "DELETE FROM `" + tbName + "` WHERE  `FormMasterID` = ? ";
        psAmend = conn.prepareStatement(sqlDelete);
    }

    @Override
    public void prepareClearStatement() throws SQLException {
        // Deletes every row, with no parameters.
        String sqlClear = "DELETE FROM `" + tbName + "`";
        psAmend = conn.prepareStatement(sqlClear);
    }

    /**
     * Amend-->insert Process *
     */
    @Override
    public void insert() throws Exception {
        result = -1;
        // result keeps only the last bean's count, and -1 when lData is empty.
        for (int i = 0; i < lData.size(); i++) {
            result = insert((FormMasterBean) lData.get(i));
        }
    }

    private int insert(FormMasterBean data) throws Exception {
        // Integer.parseInt throws NumberFormatException on a null or non-numeric ID, year or
        // active flag.
        psAmend.setInt(1, Integer.parseInt(data.getFormMasterID()));
        psAmend.setString(2, data.getFormName());
        psAmend.setInt(3, Integer.parseInt(data.getEvalYear()));
        psAmend.setInt(4, Integer.parseInt(data.getActive()));

        psAmend.setString(5, data.getUserCode());

        return executeUpdate();
    }

    /**
     * Amend-->update Process *
     */
    @Override
    public void update() throws Exception {
        result = -1;
        for (int i = 0; i < lData.size(); i++) {
            result = update((FormMasterBean) lData.get(i));
        }
    }

    private int update(FormMasterBean data) throws Exception {
        psAmend.setString(1, data.getFormName());
        psAmend.setInt(2, Integer.parseInt(data.getEvalYear()));
        psAmend.setInt(3, Integer.parseInt(data.getActive()));
        psAmend.setString(4, data.getUserCode());
        psAmend.setInt(5, Integer.parseInt(data.getFormMasterID()));

        return executeUpdate();
    }

    /**
     * Amend-->delete Process *
     */
    @Override
    public void delete() throws Exception {
        result = -1;
        for (int i = 0; i < lData.size(); i++) {
            result = delete((FormMasterBean) lData.get(i));
        }
    }

    private int delete(FormMasterBean data) throws Exception {
        psAmend.setInt(1, Integer.parseInt(data.getFormMasterID()));

        return executeUpdate();
    }

    /**
     * Amend-->save Process
     */
    @Override
    public void save() throws Exception {
        result = -1;
        for (int i = 0; i < lData.size(); i++) {
            // The previous statement is closed because each bean may need a different one; for
            // example, an existing first bean prepares the UPDATE and a new second bean then
            // prepares the INSERT.
            if (psAmend != null) psAmend.close();
            if (isExist((FormMasterBean) lData.get(i))) {
                prepareUpdateStatement();
                result = update((FormMasterBean) lData.get(i));
            } else {
                prepareInsertStatement();
                result = insert((FormMasterBean) lData.get(i));
            }
        }
    }

    /**
     * Amend-->clear Process
     */
    @Override
    public void clear() throws Exception {
        result = executeUpdate();
    }

    private boolean isExist(FormMasterBean data) throws Exception {
        // The search helper is made anew for every existence check.
        daoSearch = new FormMasterSearch(conn, tbName);

        daoSearch.searchProcess("selectByKey");
        daoSearch.searchProcess(new String[]{data.getFormMasterID()});

        // The row counts as existing only when the search yields a bean.
        if (daoSearch.getFormMasterBean() == null) {
            return false;
        }

        return true;
    }

    /**
     * Additional Method *
     */
    public int[] setIntForDate(String dateText) {
        // Reads an eight-digit text as 4+2+2 digits, so "12345678" gives {1234, 56, 78}; any other
        // length or a non-numeric text gives {0, 0, 0}, and null throws.
        int[] dateParts = {0, 0, 0};
        if (!(dateText.trim().length() == 8 && M.numeric(dateText))) {
            return dateParts;
        }
        dateParts[0] = Integer.parseInt(dateText.substring(0, 4));
        dateParts[1] = Integer.parseInt(dateText.substring(4, 6));
        dateParts[2] = Integer.parseInt(dateText.substring(6, 8));
        return dateParts;
    }
}
