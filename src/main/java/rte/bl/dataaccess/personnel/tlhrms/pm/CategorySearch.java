/*
 * Runs category lookups through a shared search base class. prepareStatement picks the SQL text
 * for a search type, prepareSearch compiles whatever sql then holds, doSearchProcess binds the key
 * for key lookups, and addValue turns each result row into a CategoryBean held in lData.
 * prepareStatement must run before prepareSearch, or the statement is built from stale or empty
 * text.
 */
package rte.bl.dataaccess.personnel.tlhrms.pm;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import layout.bean.personnel.pm.CategoryBean;

import manit.M;

public class CategorySearch extends ImplementDAOSearch {

    public CategorySearch(Connection conn, String tbName) {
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
            default:
                sql = "";
                break;
        }
    }

    protected String sqlSelectAll() {
        return "SELECT * FROM `" + tableName + "`";
    }

    protected String sqlSelectByKey() {
        return "SELECT * FROM `" + tableName + "` " + "WHERE `CategoryID` " + "LIKE ?";
    }

    @Override
    protected void prepareSearch() throws SQLException {
        psSearch = conn.prepareStatement(sql);
    }

    @Override
    protected void doSearchProcess() throws SQLException {
        // selectAll has no placeholders, so it binds nothing; only selectByKey needs a bound
        // value.
        switch (searchType) {
            case ("selectAll"):
                break;
            case ("selectByKey"):
                setKeySelectByKey();
                break;
            default:
                sql = "";
                break;
        }
    }

    protected void setKeySelectByKey() throws SQLException {
        // With a null or empty key, parameter 1 stays unbound. If the check on key[0] fails, 0 is
        // bound instead of a parsed value, so a key such as "abc" searches for CategoryID 0.
        if (key != null && key.length > 0) {
            psSearch.setInt(1, M.numeric(key[0]) ? Integer.parseInt(key[0]) : 0);//CategoryID
        }
    }

    @Override
    public void addValue(ResultSet rs) {
        lData.add(new CategoryBean(rs));
    }

    public CategoryBean getCategoryBean() {
        // Returns a bean only when exactly one row was loaded; zero rows or several rows both give
        // null.
        if (lData != null && lData.size() == 1) {
            return (CategoryBean) lData.get(0);
        }
        return null;
    }
}
