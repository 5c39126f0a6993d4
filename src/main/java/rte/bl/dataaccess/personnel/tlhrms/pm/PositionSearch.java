/*
 * Builds and binds the SQL for reading rows of the given table, either all of them, by code or by
 * a level range, and turns each row into a PositionBean. prepareStatement picks the SQL text by
 * search type, prepareSearch compiles it into psSearch and doSearchProcess binds the key values,
 * so they have to run in that order. addValue collects the beans in lData for getPositionBean or
 * the caller.
 */
package rte.bl.dataaccess.personnel.tlhrms.pm;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import layout.bean.personnel.pm.PositionBean;

public class PositionSearch extends ImplementDAOSearch {

    public PositionSearch(Connection conn, String tbName) {
        super(conn, tbName);
    }

    @Override
    protected void prepareStatement(String searchType) {
        switch (searchType) {
            case "selectAll":
                sql = sqlSelectAll();
                break;
            case "selectByKey":
                sql = sqlSelectByKey();
                break;
            case "selectByLengthLevel":
                sql = sqlSelectByLengthLevel();
                // Any other type leaves sql as an empty string.
                break;
            default:
                sql = "";
        }
    }

    protected String sqlSelectAll() {
        return "SELECT * FROM `" + tableName + "`";
    }

    protected String sqlSelectByKey() {
        // LIKE lets a key such as "P1%" match every code starting with P1; without wildcards only
        // the exact code matches.
        return "SELECT * FROM `" + tableName + "` WHERE `code` LIKE ?";
    }

    protected String sqlSelectByLengthLevel() {
        // Both bounds are inclusive: key {"3","6"} returns rows whose level lies from 3 to 6, the
        // ends included.
        return "SELECT * FROM `" + tableName + "` WHERE `level` >= ? AND `level` <= ? ";
    }

    @Override
    protected void prepareSearch() throws SQLException {
        // Writes the connection's closed state to standard output on every search, before sql is
        // compiled.
        System.out.println("conn.isClosed() : " + conn.isClosed());
        psSearch = conn.prepareStatement(sql);
    }

    @Override
    protected void doSearchProcess() throws SQLException {
        switch (searchType) {
            case "selectByKey":
                setKeySelectByKey();
                break;
            case "selectByLengthLevel":
                setKeySelectByLengthLevel();
                break;
            case "selectAll":
                break;
            default:
                sql = "";
        }
    }

    protected void setKeySelectByKey() throws SQLException {
        if (key != null && key.length > 0) {
            psSearch.setString(1, key[0] != null ? key[0] : "");
        }
    }

    protected void setKeySelectByLengthLevel() throws SQLException {
        // Needs at least two elements; with fewer, neither bound is set. Null bounds become empty
        // strings, and both bounds are bound as text rather than numbers.
        if (key != null && key.length > 1) {
            psSearch.setString(1, key[0] != null ? key[0] : "");
            psSearch.setString(2, key[1] != null ? key[1] : "");
        }
    }

    @Override
    public void addValue(ResultSet rs) {
        lData.add(new PositionBean(rs));
    }

    public PositionBean getPositionBean() {
        // Null unless the last search left exactly one row.
        if (lData != null && lData.size() == 1) {
            return (PositionBean) lData.get(0);
        }
        return null;
    }
}
