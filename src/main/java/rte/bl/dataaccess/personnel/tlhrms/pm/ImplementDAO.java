/*
 * Base for business-side DAOs. It holds a connection and delegates search and amend work to an
 * ImplementDAOSearch and an ImplementDAOAmend, which subclasses supply through the checkDAOSearch
 * and checkDAOAmend hooks. Each public search or amend call first makes sure a connection is open,
 * runs the hook, delegates, and copies the outcome into lResult or result. It closes the
 * connection in finally only when none was passed to the constructor, so a handed-in connection
 * stays open and remains the caller's to close.
 */
package rte.bl.dataaccess.personnel.tlhrms.pm;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;

public class ImplementDAO {

    protected String CLASS_NAME;
    protected String tbName;
    protected Connection conn;
    protected String sql;
    protected String[] key;
    protected String searchType;
    protected ImplementDAOAmend daoAmend;
    protected ImplementDAOSearch daoSearch;
    protected ArrayList<Serializable> lData;
    protected ArrayList<Serializable> lResult;
    protected int result = 0;
    /**
     * True when the caller supplied the connection. The no-arg constructor sets it false, which
     * makes every search and amend close the connection afterwards.
     */
    protected boolean isConRecive = true;

    /**
     * init runs overridable hooks from inside the constructor, so a subclass's overrides execute
     * before that subclass's own field initializers.
     */
    public ImplementDAO() {

        this.isConRecive = false;
        init();
    }

    public ImplementDAO(Connection conn) {

        this.conn = conn;
        init();
    }

    public void init() {

        setClassName();
        setTable();
    }

    public void checkConnection() throws Exception {

        // Opens a connection lazily: when none is held (closeConnection sets conn to null), or
        // when the held one was closed by another DAO sharing it.
        if (conn == null || conn.isClosed()) {
            conn = ConnectionPM.newInstance().getConnection();
        }
    }

    protected void setClassName() {

        CLASS_NAME = "ImplementBL";
    }

    public void setTable() {

    }

    public void setTableName(String tbName) {

        this.tbName = tbName;
    }

    /**
     * Empty here. daoSearch is dereferenced right after this hook, so it must be non-null by then
     * or the search throws NullPointerException.
     */
    public void checkDAOSearch() {

    }

    public void checkDAOAmend() {

    }

    /**
     * Setting conn to null makes the next checkConnection open a fresh connection.
     */
    protected void closeConnection() throws SQLException {
        if (conn != null) {
            conn.close();
        }

        conn = null;
        System.out.println("Connection close ! ");
    }

    /**
     * The search type is set once and reused for every key. Each key's rows are appended to
     * daoSearch's list, so the combined rows are read through getlData, because lResult is not
     * refreshed here. An empty keyList runs no query, and the connection is closed once after the
     * whole loop.
     */
    public void searchProcessMany(String searchType, ArrayList<String[]> keyList) throws Exception {

        try {
            checkConnection();
            checkDAOSearch();
            daoSearch.searchProcess(searchType);
            for (int i = 0; i < keyList.size(); i++) {
                key = keyList.get(i);
                searchProcess(key);
            }

        } catch (Exception ex) {
            throw ex;
        } finally {
            if (!isConRecive) {
                closeConnection();
            }
        }
    }

    /**
     * Runs one search and then points lResult at daoSearch's list, which is shared rather than
     * copied.
     */
    public void searchProcess(String searchType, String[] key) throws Exception {

        try {
            checkConnection();
            checkDAOSearch();
            daoSearch.searchProcess(searchType);
            searchProcess(key);
            getResultSearch();
        } catch (Exception ex) {
            throw ex;
        } finally {
            if (!isConRecive) {
                closeConnection();
            }
        }
    }

    /**
     * Uses the type stored by an earlier searchProcess(String, String[]) or searchProcessMany
     * call. It does no connection check and no close.
     */
    public void searchProcess(String[] key) throws Exception {

        daoSearch.searchProcess(key);
    }

    /**
     * Every branch goes through amendProcess, so without a handed-in connection the connection is
     * opened and closed per call. A type other than I, U, D or C changes nothing and returns the
     * last stored result.
     */
    public int amend(String amendType, ArrayList<Serializable> lData) throws Exception {

        if (amendType.equals("I")) {
            insert(lData);
        }

        if (amendType.equals("U")) {
            update(lData);
        }

        if (amendType.equals("D")) {
            delete(lData);
        }

        if (amendType.equals("C")) {
            clear();
        }
        return getResult();
    }

    /**
     * Wraps the single bean in a fresh list kept in this.lData.
     */
    public void insertProcess(Serializable data) throws Exception {

        this.lData = new ArrayList<>();
        this.lData.add(data);
        amendProcess("I", this.lData);
    }

    public void updateProcess(Serializable data) throws Exception {

        this.lData = new ArrayList<>();
        this.lData.add(data);
        amendProcess("U", this.lData);
    }

    public void deleteProcess(Serializable data) throws Exception {

        this.lData = new ArrayList<>();
        this.lData.add(data);
        amendProcess("D", this.lData);

    }

    /**
     * 'V' is passed through to daoAmend, while the base ImplementDAOAmend branches only on I, U, D
     * and C.
     */
    public void saveProcess(Serializable data) throws Exception {

        this.lData = new ArrayList<>();
        this.lData.add(data);
        amendProcess("V", this.lData);

    }

    /**
     * Passes a null list, which daoAmend takes as its own lData for the duration of the call.
     */
    public void clearProcess() throws Exception {

        amendProcess("C", null);
    }

    public void insertProcess(ArrayList<Serializable> lData) throws Exception {

        amendProcess("I", lData);
    }

    public void updateProcess(ArrayList<Serializable> lData) throws Exception {

        amendProcess("U", lData);
    }

    public void deleteProcess(ArrayList<Serializable> lData) throws Exception {

        amendProcess("D", lData);
    }

    public void clearProcess(ArrayList<Serializable> lData) throws Exception {

        amendProcess("C", lData);
    }

    /**
     * result is updated only when doProcess completes. On an exception, it keeps the value from
     * the previous amend.
     */
    public void amendProcess(String amendType, ArrayList<Serializable> lData) throws Exception {

        try {
            checkConnection();
            checkDAOAmend();
            daoAmend.doProcess(amendType, lData);
            getResultAmend();
        } catch (Exception ex) {
            throw ex;
        } finally {
            if (!isConRecive) {
                closeConnection();
            }
        }
    }

    public void getResultAmend() {
        this.result = daoAmend.getResult();
    }

    public void getResultSearch() {
        this.lResult = daoSearch.getlData();
    }

    public ArrayList<?> getlData() {
        return daoSearch.getlData();
    }

    public void insert(ArrayList<Serializable> lData) throws Exception {

        amendProcess("I", lData);
    }

    public void update(ArrayList<Serializable> lData) throws Exception {

        amendProcess("U", lData);
    }

    public void delete(ArrayList<Serializable> lData) throws Exception {

        amendProcess("D", lData);
    }

    public void clear() throws Exception {

        amendProcess("C", null);
    }

    public int getResult() {
        return result;
    }

    /**
     * Returns -1 when no amend helper has been set; otherwise returns the key recorded by the last
     * executeUpdate.
     */
    public int getAutoIncrement() {

        if (daoAmend != null) {
            return daoAmend.getAutoIncrement();
        }
        return -1;
    }
}
