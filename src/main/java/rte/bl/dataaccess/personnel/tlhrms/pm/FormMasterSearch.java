/*
 * Builds and runs the read queries for one table, chosen by method name. prepareStatement stores
 * the SQL in sql, prepareSearch prepares it on the connection, doSearchProcess binds the key, and
 * addValue turns each result row into a FormMasterBean. The three steps must run in that order,
 * because each one uses what the one before it set.
 */
package rte.bl.dataaccess.personnel.tlhrms.pm;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import layout.bean.personnel.pm.FormMasterBean;

import manit.M;

public class FormMasterSearch extends ImplementDAOSearch {

    public FormMasterSearch(Connection conn, String tbName) {
        super(conn, tbName);
    }

    @Override
    protected void prepareStatement(String sMethod) {
        // An unknown method name leaves sql empty here instead of failing.
        switch (sMethod) {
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
        return "SELECT * "
                + "FROM `" + tableName + "`"
                + "";
    }

    protected String sqlSelectByKey() {
        return "SELECT * "
                + "FROM `" + tableName + "` "
                + "WHERE `FormMasterID` LIKE ?";
    }

    @Override
    protected void prepareSearch() throws SQLException {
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
            default:
                sql = "";
                break;
        }
    }
    
    /**
     * Binds key[0] as an int, or 0 when it fails M.numeric, so key {"7"} binds 7. A null or empty
     * key binds nothing.
     */
    protected void setKeySelectByKey() throws SQLException {
        if (key != null && key.length > 0) {
            psSearch.setInt(1, M.numeric(key[0])?Integer.parseInt(key[0]):0);
        }
    }

    @Override
    public void addValue(ResultSet rsSearch) {
        lData.add(new FormMasterBean(rsSearch));
    }

    /**
     * Gives a bean only when exactly one row was read; otherwise null.
     */
    public FormMasterBean getFormMasterBean() {
        FormMasterBean oFormMasterBean = null;
        if (lData != null && lData.size() == 1) {
            oFormMasterBean = (FormMasterBean) lData.get(0);
        }
        return oFormMasterBean;
    }
}
