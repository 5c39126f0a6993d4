/*
 * Runs insert, update, delete and clear work for one table as a template. doProcess prepares
 * statements for the current amendType, dispatches to the matching hook, then resets the pending
 * list and closes the statements. The prepare and amend hooks for I, U and D are empty here. Only
 * clear has a prepared statement, a TRUNCATE of the table. Callers either queue one bean through
 * the single-bean methods or pass a whole list and type to doProcess(String, ArrayList), and
 * executeUpdate records the first generated key for getAutoIncrement.
 */
package rte.bl.dataaccess.personnel.tlhrms.pm;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

public class ImplementDAOAmend {


    public String tbName;
    public Connection conn;
    public String sql;
    protected String[] key;
    protected String searchType;
    protected ArrayList<Serializable> lData = new ArrayList<>();
    protected PreparedStatement psSearch;
    protected PreparedStatement psAmend;

    protected ImplementDAOSearch daoSearch;
    /**
     * Starts at -1, and ImplementDAO.getResultAmend copies it after each amend. Nothing in this
     * class assigns it.
     */
    protected int result = -1;
    protected String amendType = "";
    protected int autoIncrement = -1;

    public ImplementDAOAmend(Connection con, String tbName) {
        conn = con;
        setTableName(tbName);
    }

    public void setTableName(String tbName) {
        this.tbName = tbName;
    }

    public ArrayList<Serializable> getlData() {
        return lData;
    }

    public void setlData(ArrayList<Serializable> lData) {
        this.lData = lData;
    }

    public int getResult() {
        return result;
    }

    /**
     * Appends to lData, which the previous doProcess left as an empty list, and then runs the
     * insert path.
     */
    public void insertProcess(Serializable data) throws Exception {

        lData.add(data);
        insertProcess();
    }
    
    public void updateProcess(Serializable data) throws Exception {

        lData.add(data);
        updateProcess();
    }

    public void deleteProcess(Serializable data) throws Exception {

        lData.add(data);
        deleteProcess();
    }

    public void saveProcess(Serializable data) throws Exception {

        lData.add(data);
        saveProcess();
    }

    public void clearProcess(Serializable data) throws Exception {

        lData.add(data);
        clearProcess();
    }

    public void insertProcess() throws Exception {

        amendType = "I";
        doProcess();
    }
    
    public void updateProcess() throws Exception {

        amendType = "U";
        doProcess();
    }

    public void deleteProcess() throws Exception {

        amendType = "D";
        doProcess();
    }

    public void saveProcess() throws Exception {

        amendType = "V";
        doProcess();
    }

    public void clearProcess() throws Exception {

        amendType = "C";
        doProcess();
    }
    
    /**
     * The given list replaces lData for this call, even when it is null. Afterwards lData is a
     * fresh empty list either way.
     */
    public void doProcess(String amendType, ArrayList<Serializable> lData) throws Exception {
        
        this.amendType = amendType;
        this.lData = lData;
        doProcess();
       
    }
    
    /**
     * Statements must be prepared first, since the subclass amend methods run on psAmend.
     * Afterwards lData is a new empty list, so the next single-bean call writes only its own bean,
     * and the statements are closed.
     */
    public void doProcess() throws Exception {

        try {
            prepareStatement();
            doAmendProcess();
        } finally {
            lData = new ArrayList<>();
            if (psSearch != null) psSearch.close();
            if (psAmend != null) psAmend.close();
        }
    }

    /**
     * The search statement hook runs for every type, before the type-specific one. A type matching
     * no branch prepares nothing further.
     */
    public void prepareStatement() throws Exception{

        prepareSearchStatement();

        if (amendType.equals("I")) {
            prepareInsertStatement();
        } else if (amendType.equals("U")) {
            prepareUpdateStatement();
        } else if (amendType.equals("D")) {
            prepareDeleteStatement();
        } else if (amendType.equals("C")) {
            prepareClearStatement();
        }
    }

    public void prepareSearchStatement() throws SQLException {

    }

    public void prepareInsertStatement() throws SQLException {

    }

    public void prepareUpdateStatement() throws SQLException {

    }

    public void prepareDeleteStatement() throws SQLException {

    }

    /**
     * The TRUNCATE runs only if clear(), which is empty here, calls executeUpdate.
     */
    public void prepareClearStatement() throws SQLException {

        String sql = "TRUNCATE TABLE `" + tbName + "`";
        psAmend = conn.prepareStatement(sql);
    }

    /**
     * Every hook dispatched to below is empty in this class, so without overrides the database is
     * left unchanged.
     */
    public void doAmendProcess() throws Exception {

        System.out.println("doAmendProcess : " + amendType);

        if (amendType.equals("I")) {
            insert();
        } else if (amendType.equals("U")) {
            update();
        } else if (amendType.equals("D")) {
            delete();
        } else if (amendType.equals("C")) {
            clear();
        }
    }

    public void insert() throws Exception {

    }

    public void update() throws Exception {

    }

    public void delete() throws Exception {

    }

    public void clear() throws Exception {

    }

    /**
     * Returns the driver's affected-row count, after first reading any generated keys from the
     * same statement.
     */
    public int executeUpdate() throws SQLException {

        int result = psAmend.executeUpdate();
        setAutoIncrement();
        return result;
    }

    /**
     * Resets autoIncrement to -1 on every call, then takes the first column of the first
     * generated-key row as an int. For example, an insert yielding key 42 sets 42, and a following
     * update that generates no key sets it back to -1.
     */
    private void setAutoIncrement() throws SQLException {

        
        final ResultSet rs = psAmend.getGeneratedKeys();
        autoIncrement = -1;
        if (rs.next()) {
            autoIncrement = rs.getInt(1);
        }
        rs.close();

        if (autoIncrement != -1) {
            System.out.println("sql auto : " + autoIncrement);
        }
    }

    public int getAutoIncrement() {

        return autoIncrement;
    }

    /**
     * Overrides the stored key directly, and the next executeUpdate replaces it.
     */
    public void setAutoIncrement(int autoIncrement) {
        this.autoIncrement = autoIncrement;
    }

}
