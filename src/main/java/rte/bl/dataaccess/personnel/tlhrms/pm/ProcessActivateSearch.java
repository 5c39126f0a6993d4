/*
 * Builds and binds the SQL for reading activation rows, either all of them or by ActivateID.
 * prepareStatement sets sql, prepareSearch compiles it into psSearch and doSearchProcess binds the
 * key, so they must run in that order. addValue wraps each row in a ProcessActivateBean kept in
 * lData.
 */
package rte.bl.dataaccess.personnel.tlhrms.pm;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import layout.bean.personnel.pm.ProcessActivateBean;

import manit.M;

public class ProcessActivateSearch extends ImplementDAOSearch {

    public ProcessActivateSearch(Connection conn, String tbName) {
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
            // Unknown types leave sql as an empty string.
            default:
                sql = "";
        }
    }

    protected String sqlSelectAll() {
        return "SELECT * FROM `" + tableName + "`";
    }

    protected String sqlSelectByKey() {
        // A single ? carries the ID, which setKeySelectByKey fills.
        return "SELECT * FROM `" + tableName + "` WHERE `ActivateID` LIKE ?";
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
            case "selectAll":
                break;
            default:
                sql = "";
        }
    }

    protected void setKeySelectByKey() throws SQLException {
        if (key != null && key.length > 0) {
            // The key is bound as an int rather than as text, so no wildcard pattern reaches the
            // LIKE. When M.numeric returns false for key[0], 0 is bound instead.
            psSearch.setInt(1, M.numeric(key[0]) ? Integer.parseInt(key[0]) : 0);
        }
    }

    @Override
    public void addValue(ResultSet rs) {
        lData.add(new ProcessActivateBean(rs));
    }

    public ProcessActivateBean getProcessActivateBean() {
        // Null unless exactly one row was read.
        if (lData != null && lData.size() == 1) {
            return (ProcessActivateBean) lData.get(0);
        }
        return null;
    }
}
