/*
 * Builds and binds the SQL for PM_EvalMaster queries, each named by a search string.
 * prepareStatement picks the SQL text, prepareSearch compiles it on conn, and doSearchProcess
 * binds the key array to its placeholders. The calls must run in that order, since each step uses
 * the previous one's result. addValue then turns each result row into an EvalMasterBean held in
 * lData. A name missing from prepareStatement gets empty SQL. Numeric keys that M.numeric rejects
 * are bound as 0.
 */
package rte.bl.dataaccess.personnel.pm;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import layout.bean.personnel.pm.EvalMasterBean;

import manit.M;

public class EvalMasterSearch extends DAOImplementSearch {

    public EvalMasterSearch(Connection conn, String tbName) {
        super(conn, tbName);
    }

    /**
     * Unknown names set sql to "".
     */
    @Override
    protected void prepareStatement(String searchType) {
        switch (searchType) {
            case "selectAll":
                sql = sqlSelectAll();
                break;
            case "selectByKey":
                sql = sqlSelectByKey();
                break;
            case "selectByFormMasterAndEmpID":
                sql = sqlSelectByFormMasterAndEmpID();
                break;
            case "selectByEmpIDAndYear":
                sql = sqlSelectByEmpIDAndYear();
                break;
            case "selectByEmpID":
                sql = sqlSelectByEmpID();
                break;
            case "selectLastUpdate":
                sql = sqlSelectLastUpdate();
                break;
            case "selectForStructControl":
                sql = sqlSelectForStructControl();
                break;
            case "selectForStructControlNew":
                sql = sqlSelectForStructControlNew();
                break;
            default:
                sql = "";
                break;
        }
    }

    /**
     * tableName is concatenated into the text, not bound, so it always comes from the owning DAO.
     */
    protected String sqlSelectAll() {
        return "SELECT * FROM `" + tableName + "`";
    }

    /**
     * The key is bound as an integer, so a non-numeric ID searches for 0.
     */
    protected String sqlSelectByKey() {
        return "SELECT * FROM `" + tableName + "` WHERE `EvalMasterID` LIKE ?";
    }

    /**
     * Newest first by LastUpdate and then by EvalMasterID, so the first row is the latest master
     * for that employee and form.
     */
    protected String sqlSelectByFormMasterAndEmpID() {
        return "SELECT * FROM `" + tableName + "`"
                + " WHERE `EmployeeID` LIKE ?"
                + " AND `FormMasterID` LIKE ?"
                + " ORDER BY `LastUpdate` DESC "
                + " , `EvalMasterID` DESC ";
    }

    /**
     * The year is matched through a subquery on PM_FormMaster rather than a column of this table.
     */
    protected String sqlSelectByEmpIDAndYear() {
        return "SELECT * FROM `" + tableName + "`"
                + " WHERE `EmployeeID` LIKE ?"
                + " AND "
                + "FormMasterID IN (SELECT `FormMasterID` FROM `PM_FormMaster` WHERE EvalYear LIKE ? ) ";
    }

    protected String sqlSelectByEmpID() {
        return "SELECT * FROM `" + tableName + "`"
                + " WHERE `EmployeeID` LIKE ? ";
    }

    protected String sqlSelectLastUpdate() {
        return "SELECT * FROM `" + tableName + "`"
                + " ORDER BY `LastUpdate` DESC "
                + " , `EvalMasterID` DESC "
                + "LIMIT 1";
    }

    /**
     * Uses the fixed name PM_EvalMaster instead of tableName. Rows are grouped to one per
     * EmployeeID and ordered by EvalMasterID.
     */
    protected String sqlSelectForStructControl() {
        return ""
                + "SELECT *  "
                + "FROM `PM_EvalMaster`  "
                + "WHERE `EmployeeID` NOT REGEXP ? "
                + "AND `FormMasterID` IN (SELECT `FormMasterID` FROM PM_FormMaster WHERE `EvalYear` LIKE ?) "
                + "AND `EvalMasterID` IN (SELECT `EvalMasterID` FROM PM_EvalProcess WHERE `AssessorID` LIKE ?) "
                + " GROUP BY `EmployeeID` "
                + "ORDER BY EvalMasterID ";
    }

    protected String sqlSelectForStructControlNew() {
        return ""
                + "SELECT *  "
                + "FROM `PM_EvalMaster`  "
                + "WHERE `FormMasterID` IN (SELECT `FormMasterID` FROM PM_FormMaster WHERE `EvalYear` LIKE ?) "
                + "AND `EvalMasterID` IN (SELECT `EvalMasterID` FROM PM_EvalProcess WHERE `AssessorID` LIKE ?) "
                + " GROUP BY `EmployeeID` "
                + "ORDER BY EvalMasterID ";
    }

    @Override
    protected void prepareSearch() throws SQLException {
        this.psSearch = conn.prepareStatement(sql);
    }

    /**
     * key holds the values in placeholder order. Searches without placeholders bind nothing.
     */
    @Override
    protected void doSearchProcess() throws SQLException {

        switch (searchType) {
            case "selectAll":
                // no key to search
                break;
            case "selectByKey":
                setKeySelectByKey();
                break;
            case "selectByFormMasterAndEmpID":
                setKeySelectByFormMasterAndEmpID();
                break;
            case "selectByEmpIDAndYear":
                setKeySelectByEmpIDAndYear();
                break;
            case "selectByEmpID":
                setKeySelectByEmpID();
                break;
            case "selectLastUpdate":
                // no key to search
                break;
            case "selectForStructControl":
                setKeySelectForStructControl();
                break;
            case "selectForStructControlNew":
                setKeySelectForStructControlNew();
                break;
            default:
                sql = "";
                break;
        }
    }

    /**
     * Binding is skipped when key is null or too short, leaving the placeholder unset. For
     * example, {"12"} binds 12 and {"abc"} binds 0.
     */
    protected void setKeySelectByKey() throws SQLException {
        if (key != null && key.length > 0) {
            psSearch.setInt(1, M.numeric(key[0]) ? Integer.parseInt(key[0]) : 0);
        }
    }

    /**
     * Needs at least two keys: the employee is bound as a string, with null becoming "", and the
     * form master as an integer.
     */
    protected void setKeySelectByFormMasterAndEmpID() throws SQLException {
        if (key != null && key.length > 1) {
            psSearch.setString(1, key[0] != null ? key[0] : "");
            psSearch.setInt(2, M.numeric(key[1]) ? Integer.parseInt(key[1]) : 0);
        }
    }

    /**
     * Both the employee and the year are bound as integers, so non-numeric values fall back to 0.
     */
    protected void setKeySelectByEmpIDAndYear() throws SQLException {
        if (key != null && key.length > 1) {
            psSearch.setInt(1, M.numeric(key[0]) ? Integer.parseInt(key[0]) : 0);
            psSearch.setInt(2, M.numeric(key[1]) ? Integer.parseInt(key[1]) : 0);
        }
    }

    protected void setKeySelectByEmpID() throws SQLException {
        if (key != null && key.length > 0) {
            psSearch.setInt(1, M.numeric(key[0]) ? Integer.parseInt(key[0]) : 0);
        }
    }

    /**
     * Needs three keys: the regex as a string, the year as an integer and the assessor as a
     * string.
     */
    protected void setKeySelectForStructControl() throws SQLException {
        if (key != null && key.length > 2) {
            psSearch.setString(1, key[0] != null ? key[0] : "");
            psSearch.setInt(2, M.numeric(key[1]) ? Integer.parseInt(key[1]) : 0);
            psSearch.setString(3, key[2] != null ? key[2] : "");
        }
    }
    /**
     * Key order is year, then assessor, matching the two placeholders of the query.
     */
    protected void setKeySelectForStructControlNew() throws SQLException {
        if (key != null && key.length > 1) {
            psSearch.setInt(1, M.numeric(key[0]) ? Integer.parseInt(key[0]) : 0);
            psSearch.setString(2, key[1] != null ? key[1] : "");
        }
    }

    /**
     * Called for each row, and the EvalMasterBean constructor reads the row rs is positioned on.
     */
    @Override
    public void addValue(ResultSet rs) {
        this.lData.add(new EvalMasterBean(rs));
    }

    /**
     * Returns a bean only when exactly one row was read. Zero rows or several rows give null.
     */
    public EvalMasterBean getEvalMasterBean() {
        return (lData != null && lData.size() == 1) ? (EvalMasterBean) lData.get(0) : null;
    }

}
