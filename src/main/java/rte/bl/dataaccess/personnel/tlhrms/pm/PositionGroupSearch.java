/*
 * Builds and binds the SQL for reading positionGroup rows by search type. prepareStatement chooses
 * the SQL text into sql, prepareSearch compiles sql into psSearch, and doSearchProcess binds key
 * values onto psSearch, so the three must run in that order for a search to see its parameters.
 * addValue turns each result row into a PositionGroupBean in lData, and getPositionGroupBean reads
 * a single-row result back.
 */
package rte.bl.dataaccess.personnel.tlhrms.pm;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import layout.bean.personnel.pm.PositionGroupBean;

import manit.M;

public class PositionGroupSearch extends ImplementDAOSearch {

    public PositionGroupSearch(Connection conn, String tbName) {
        super(conn, tbName);
    }

    @Override
    protected void prepareStatement(String searchType) {
        // Any type other than the three known ones leaves sql as an empty string.
        switch (searchType) {
            case "selectAll":
                sql = sqlSelectAll();
                break;
            case "selectByKey":
                sql = sqlSelectByKey();
                break;
            case "selectByLevel":
                sql = sqlSelectByLevel();
                break;
            default:
                sql = "";
        }
    }

    protected String sqlSelectAll() {
        return "SELECT * FROM `" + tableName + "`";
    }

    protected String sqlSelectByKey() {
        // LIKE lets the key carry wildcards: "G%" matches every code starting with G, while a key
        // without % or _ matches only that exact code.
        return "SELECT * FROM `" + tableName + "` WHERE `code` LIKE ?";
    }

    protected String sqlSelectByLevel() {
        // Both ends are inclusive: a level of 5 matches a group with startLevel 3 and endLevel 7,
        // and also one with startLevel 5 and endLevel 5.
        return "SELECT * FROM `" + tableName + "` WHERE `startLevel` <= ? && `endLevel` >= ?";
    }

    @Override
    protected void prepareSearch() throws SQLException {
        psSearch = conn.prepareStatement(sql);
    }

    @Override
    protected void doSearchProcess() throws SQLException {
        switch (searchType) {
            case "selectByKey":
                setKeySelectByKey();
                break;
            case "selectByLevel":
                setKeySelectByLevel();
                break;
            case "selectAll":
                break;
            default:
                sql = "";
        }
    }

    protected void setKeySelectByKey() throws SQLException {
        // Nothing is bound when key is null or empty. A null first element is bound as an empty
        // string, which matches only empty codes.
        if (key != null && key.length > 0) {
            psSearch.setString(1, key[0] != null ? key[0] : "");
        }
    }

    // the same level is bound to both bounds to find the group whose range contains it
    protected void setKeySelectByLevel() throws SQLException {
        if (key != null && key.length > 0) {
            // When M.numeric returns false for key[0], 0 is bound in its place; any further
            // elements of key are ignored.
            psSearch.setInt(1, M.numeric(key[0]) ? Integer.parseInt(key[0]) : 0);
            psSearch.setInt(2, M.numeric(key[0]) ? Integer.parseInt(key[0]) : 0);
        }
    }

    @Override
    public void addValue(ResultSet rs) {
        lData.add(new PositionGroupBean(rs));
    }

    public PositionGroupBean getPositionGroupBean() {
        // Null unless the last search left exactly one row in lData.
        if (lData != null && lData.size() == 1) {
            return (PositionGroupBean) lData.get(0);
        }
        return null;
    }
}
