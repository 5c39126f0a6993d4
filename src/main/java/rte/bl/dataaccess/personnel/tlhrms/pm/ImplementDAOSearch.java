/*
 * Base for table searches. A search type is stored first; then each key array triggers
 * prepareStatement to build the SQL for that type, prepareSearch to prepare it, doSearchProcess to
 * bind the keys, and addValue for every returned row. These hooks are empty here, so subclasses
 * supply the SQL, the binding and the row handling. Rows from all searches accumulate in lData,
 * which the constructor creates once.
 */
package rte.bl.dataaccess.personnel.tlhrms.pm;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

public class ImplementDAOSearch {

    public String tableName;
    public Connection conn;
    public String sql;
    protected String[] key;
    protected String searchType;
    protected ArrayList<Serializable> lData;
    protected PreparedStatement psSearch;

    public ImplementDAOSearch(Connection con, String tableName) {

        if (lData == null) {
            lData = new ArrayList<>();
        }

        conn = con;
        setTableName(tableName);
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public ArrayList<Serializable> getlData() {
        return lData;
    }

    public void setlData(ArrayList<Serializable> lData) {
        this.lData = lData;
    }

    /**
     * Only records the type. No query runs until searchProcess(String[]) is called.
     */
    public void searchProcess(String searchType) throws Exception {
        
        this.searchType = searchType;
    }

    /**
     * The type must already be set, since the SQL is built from the stored searchType.
     */
    public void searchProcess(String[] key) throws Exception {

        this.key = key;
        try {
            searchOneProcess(searchType);
            selectBySql();
        } catch (Exception ex) {
            throw ex;
        }
    }

    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }

    protected void searchOneProcess(String searchType) {

        prepareStatement(searchType);

    }

    /**
     * Binding has to come after prepareSearch, because doSearchProcess writes into the newly
     * prepared psSearch.
     */
    protected void selectBySql() throws SQLException, Exception {

        prepareSearch();
        try {
            doSearchProcess();

            final ResultSet result = psSearch.executeQuery();
            while (result.next()) {
                this.addValue(result);

            }

            // Close ResultSet
            result.close();
        } finally {
            // Closing the statement also closes its ResultSet when reading failed.
            psSearch.close();
        }
    }

    /**
     * Empty here, so rows are read and dropped unless a subclass overrides it.
     */
    public void addValue(ResultSet result) {
    }

    protected void prepareSearch() throws SQLException {

        psSearch = conn.prepareStatement(sql);
    }

    protected void doSearchProcess() throws SQLException {
    }

    protected void prepareStatement(String searchType) {
    }
}
