/*
 * Builds, prepares and binds the SELECT statements for the form master category table and turns
 * result rows into FormMasterCategoryBean objects kept in lData. prepareStatement chooses sql by
 * mode, prepareSearch compiles it into psSearch, and doSearchProcess binds the keys for
 * searchType, so these steps must run in that order. addValue appends one bean per row, and
 * getFormMasterCategoryBean reads back a single-row result.
 */
package rte.bl.dataaccess.personnel.tlhrms.pm;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import layout.bean.personnel.pm.FormMasterCategoryBean;

import manit.M;

public class FormMasterCategorySearch extends ImplementDAOSearch {

    public FormMasterCategorySearch(Connection conn, String tbName) {
        super(conn, tbName);
    }

    @Override
    protected void prepareStatement(String mode) {
        switch (mode) {
            case "selectAll":
                sql = sqlSelectAll();
                break;
            case "selectByKey":
                sql = sqlSelectByKey();
                break;
            case "selectByFormMasterID":
                sql = sqlSelectByFormMasterID();
                break;
            // Unknown modes leave sql empty.
            default:
                sql = "";
        }
    }

    protected String sqlSelectAll() {
        final String SQL_SELECT_ALL = "SELECT * FROM `" + tableName + "`";
        return (SQL_SELECT_ALL);
    }

    protected String sqlSelectByKey() {
        final String SQL_SELECT_BY_KEY = ""
                + "SELECT * "
                + "FROM `" + tableName + "` "
                + "WHERE "
                + "`FormMasterID` LIKE ?"
                + " AND `CategoryID` LIKE ?"
                + "";

        return (SQL_SELECT_BY_KEY);
    }

    protected String sqlSelectByFormMasterID() {
        // Returns all categories of one form, sorted by CategoryID.
        final String SQL_SELECT_BY_KEY = ""
                + "SELECT * "
                + "FROM `" + tableName + "` "
                + "WHERE "
                + "`FormMasterID` LIKE ? "
                + "ORDER BY `CategoryID` "
                + "";

        return (SQL_SELECT_BY_KEY);
    }

    @Override
    protected void prepareSearch() throws SQLException {
        // Depends on sql having been set by prepareStatement.
        psSearch = conn.prepareStatement(sql);
    }

    @Override
    protected void doSearchProcess() throws SQLException {
        switch (searchType) {
            case "selectAll":
                break;
            case "selectByKey":
                setKeySelectByKey();
                break;
            case "selectByFormMasterID":
                setKeySelectByFormMasterID();
                break;
            default:
                sql = "";
        }
    }

    protected void setKeySelectByKey() throws SQLException {
        // Both values are needed, and a key with fewer than two entries binds nothing. A value
        // that M.numeric does not accept is bound as 0, so key {"3", "x"} searches FormMasterID 3
        // with CategoryID 0.
        if (key != null && key.length > 1) {
            psSearch.setInt(1, (M.numeric(key[0])) ? Integer.parseInt(key[0]) : 0);
            psSearch.setInt(2, (M.numeric(key[1])) ? Integer.parseInt(key[1]) : 0);
        }
    }

    protected void setKeySelectByFormMasterID() throws SQLException {
        // Binds the form ID as an int, or 0 when M.numeric rejects it. A null or empty key binds
        // nothing.
        if (key != null && key.length > 0) {
            psSearch.setInt(1, (M.numeric(key[0])) ? Integer.parseInt(key[0]) : 0);
        }
    }

    @Override
    public void addValue(ResultSet rs) {
        // Each row becomes one bean appended to lData.
        FormMasterCategoryBean objBean = new FormMasterCategoryBean(rs);
        lData.add(objBean);
    }

    public FormMasterCategoryBean getFormMasterCategoryBean() {
        // Returns null for zero or several rows.
        if (lData != null && lData.size() == 1) {
            return (FormMasterCategoryBean) lData.get(0);
        } else {
            return null;
        }
    }
}
