/*
 * Looks up form setup rows in one table by one of eleven named search types, each tied to a fixed
 * SQL text and a fixed order of bound keys. The base class drives the calls: prepareStatement
 * picks the SQL for the stored type, prepareSearch prepares it as psSearch, doSearchProcess binds
 * the key array onto its placeholders, and addValue turns each returned row into a FormSetupBean
 * appended to lData. Apart from selectAll, selectByKey and selectByEmpYear, each query keeps only
 * active rows whose form master belongs to the given evaluation year, matches the columns it is
 * named for, and requires every other column among position group, organization, employee and
 * employee type to be NULL or empty. Each such type therefore finds setups defined at exactly one
 * level of detail.
 */
package rte.bl.dataaccess.personnel.tlhrms.pm;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import layout.bean.personnel.pm.FormSetupBean;

import manit.M;

/**
 * Results pile up in lData across searches on the same instance, because addValue only appends and
 * nothing in this class clears the list.
 */
public class FormSetupSearch extends ImplementDAOSearch {

    /**
     * tableName is spliced into every SQL text between backticks, while all filter values go
     * through placeholders.
     */
    public FormSetupSearch(Connection conn, String tableName) {
        super(conn, tableName);
    }

    /**
     * Each tag here must also have a case in doSearchProcess, since the SQL chosen here and the
     * binding done there are keyed by the same string. An unknown tag sets sql to an empty string.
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
            case "selectByEmpYear":
                sql = sqlSelectByEmpYear();
                break;
            case "selectByOrgIDYear":
                sql = sqlSelectByOrgIDYear();
                break;
             case "selectByPosGroupOrgIDYear":
                sql = sqlSelectByPosGroupOrgIDYear();
                break;
             case "selectByPosGroupYear":
                sql = sqlSelectByPosGroupYear();
                break;
             case "selectByEmpTypePosGroupOrgIDYear":
                sql = sqlSelectByEmpTypePosGroupOrgIDYear();
                break;
             case "selectByEmpTypePosGroupYear":
                sql = sqlSelectByEmpTypePosGroupYear();
                break;
            case "selectByEmpTypeYear":
                sql = sqlSelectByEmpTypeYear();
                break;
            case "selectByEmpTypeOrgIDYear":
                sql = sqlSelectByEmpTypeOrgIDYear();
                break;
            case "selectByCompanyYear":
                sql = sqlSelectByCompanyYear();
                break;
            default:
                sql = "";
                break;
        }
    }

    protected String sqlSelectAll() {
        // tag = selectAll
        return "SELECT * FROM `" + tableName + "`";
    }

    /**
     * Its one placeholder is filled by setKeySelectByKey with key[0] bound as an int and compared
     * through LIKE.
     */
    protected String sqlSelectByKey() {
        //tag = selectByKey
        return "SELECT * FROM `" + tableName + "` WHERE `FormSetupID` LIKE ? ";
    }

    /**
     * Unlike the other year queries, this one does not require the position group, organization or
     * employee type columns to be empty, so an employee match alone selects the row. Placeholders
     * are key[0] for the employee ID and key[1] for the year.
     */
    protected String sqlSelectByEmpYear() {
        //tag = selectByEmpYear
        return "SELECT * FROM `" + tableName + "` "
                + "WHERE `Active` LIKE '1' "
                + " AND  `EmployeeID` LIKE ? "
                + " AND `FormMasterID` IN (SELECT `FormMasterID` FROM `PM_FormMaster` WHERE `EvalYear` = ?  ) "
                + "ORDER BY `Active` DESC ";
    }

    /**
     * Placeholders are key[0] for the organization and key[1] for the year. The three other
     * columns must be NULL or empty.
     */
    protected String sqlSelectByOrgIDYear() {
        //tag = selectByOrgIDYear
        return "SELECT * FROM `" + tableName + "` "
                + "WHERE  `Active` LIKE '1'  "
                + " AND `OrganizationID` LIKE ? "
                + " AND (`PositionGroup` IS NULL OR `PositionGroup` LIKE '' )"
                + " AND (`EmployeeID` IS NULL OR `EmployeeID` LIKE '' )"
                + " AND (`EmployeeTypeCode` IS NULL OR `EmployeeTypeCode` LIKE '' ) "
                + " AND `FormMasterID` IN (SELECT `FormMasterID` FROM `PM_FormMaster` WHERE `EvalYear` = ?  ) "
                + " ORDER BY `Active` DESC ";
    }

    /**
     * Placeholder order is position group, organization, year, matching key[0], key[1] and key[2]
     * in setKeySelectByPosGroupOrgIDYear.
     */
    protected String sqlSelectByPosGroupOrgIDYear() {
        //tag = selectByPosGroupOrgIDYear
        return "SELECT * FROM `" + tableName + "` "
                + "WHERE  `Active` LIKE '1'  "
                + " AND `PositionGroup` LIKE ? "
                + " AND `OrganizationID` LIKE ? "
                + " AND (`EmployeeID` IS NULL OR `EmployeeID` LIKE '' )"
                + " AND (`EmployeeTypeCode` IS NULL OR `EmployeeTypeCode` LIKE '' )"
                + " AND `FormMasterID` IN (SELECT `FormMasterID` FROM `PM_FormMaster` WHERE `EvalYear` = ?  ) "
                + " ORDER BY `Active` DESC ";
    }

    /**
     * Placeholder order is position group, then year. The organization, employee and employee type
     * columns must all be empty or NULL.
     */
    protected String sqlSelectByPosGroupYear() {
        //tag = selectByPosGroupYear
        return "SELECT * FROM `" + tableName + "` "
                + "WHERE  `Active` LIKE '1'   "
                + " AND `PositionGroup` LIKE ? "
                + " AND (`OrganizationID` IS NULL  OR `OrganizationID` LIKE '')"
                + " AND (`EmployeeID` IS NULL OR `EmployeeID` LIKE '' )"
                + " AND (`EmployeeTypeCode` IS NULL  OR `EmployeeTypeCode` LIKE '')"
                + " AND `FormMasterID` IN (SELECT `FormMasterID` FROM `PM_FormMaster` WHERE `EvalYear` = ?  ) "
                + " ORDER BY `Active` DESC ";
    }

    /**
     * Placeholder order is employee type, position group, organization, year, so key needs four
     * entries. Only EmployeeID must be empty or NULL.
     */
    protected String sqlSelectByEmpTypePosGroupOrgIDYear() {
        //tag = selectByEmpTypePosGroupOrgIDYear
        return "SELECT * FROM `" + tableName + "` "
                + "WHERE  `Active` LIKE '1'   "
                + " AND `EmployeeTypeCode` LIKE ? "
                + " AND `PositionGroup` LIKE ?  "
                + " AND `OrganizationID` LIKE ? "
                + " AND (`EmployeeID` IS NULL OR `EmployeeID` LIKE '' )"
                + "AND `FormMasterID` IN (SELECT `FormMasterID` FROM `PM_FormMaster` WHERE `EvalYear` = ?  ) "
                + "ORDER BY `Active` DESC ";
    }

    /**
     * Placeholder order is employee type, position group, year. Here the organization and employee
     * columns must be empty.
     */
    protected String sqlSelectByEmpTypePosGroupYear() {
        //tag = selectByEmpTypePosGroupYear
        return "SELECT * FROM `" + tableName + "` "
                + "WHERE  `Active` LIKE '1'  "
                + " AND `EmployeeTypeCode` LIKE ? "
                + " AND `PositionGroup` LIKE ?  "
                + " AND (`EmployeeID` IS NULL OR `EmployeeID` LIKE '' )"
                + " AND (`OrganizationID` IS NULL  OR `OrganizationID` LIKE '')"
                + "AND `FormMasterID` IN (SELECT `FormMasterID` FROM `PM_FormMaster` WHERE `EvalYear` = ?  ) "
                + "ORDER BY `Active` DESC ";
    }

    protected String sqlSelectByEmpTypeYear() {
        //tag = selectByEmpTypeYear
        return "SELECT * FROM `" + tableName + "` "
                + "WHERE  `Active` LIKE '1'  "
                + " AND `EmployeeTypeCode` LIKE ? "
                + " AND (`EmployeeID` IS NULL OR `EmployeeID` LIKE '' )"
                + " AND (`PositionGroup` IS NULL  OR `PositionGroup` LIKE '')"
                + " AND (`OrganizationID` IS NULL  OR `OrganizationID` LIKE '')"
                + " AND `FormMasterID` IN (SELECT `FormMasterID` FROM `PM_FormMaster` WHERE `EvalYear` = ?  ) "
                + "ORDER BY `Active` DESC ";
    }

    /**
     * The PositionGroup test has no placeholder, so the second placeholder is the organization:
     * key[0] is the employee type, key[1] the organization and key[2] the year.
     */
    protected String sqlSelectByEmpTypeOrgIDYear() {
        //tag = selectByEmpTypeOrgIDYear
        return "SELECT * FROM `" + tableName + "` "
                + "WHERE  `Active` LIKE '1'  "
                + " AND `EmployeeTypeCode` LIKE ? "
                + " AND (`PositionGroup` IS NULL  OR `PositionGroup` LIKE '')"
                + " AND `OrganizationID` LIKE ? "
                + " AND (`EmployeeID` IS NULL OR `EmployeeID` LIKE '' )"
                + " AND `FormMasterID` IN (SELECT `FormMasterID` FROM `PM_FormMaster` WHERE `EvalYear` = ?  ) "
                + "ORDER BY `Active` DESC ";
    }

    /**
     * This is the company-wide level. All four columns must be NULL or empty, which leaves the
     * year, taken from key[0], as the only placeholder.
     */
    protected String sqlSelectByCompanyYear() {
        //tag = selectByCompanyYear
        return "SELECT * FROM `" + tableName + "` "
                + "WHERE  `Active` LIKE '1'  "
                + " AND (`EmployeeTypeCode` IS NULL  OR `EmployeeTypeCode` LIKE '')"
                + " AND (`PositionGroup` IS NULL  OR `PositionGroup` LIKE '')"
                + " AND (`OrganizationID` IS NULL  OR `OrganizationID` LIKE '')"
                + " AND (`EmployeeID` IS NULL OR `EmployeeID` LIKE '' )"
                + " AND `FormMasterID` IN (SELECT `FormMasterID` FROM `PM_FormMaster` WHERE `EvalYear` = ?  ) "
                + "ORDER BY `Active` DESC ";
    }

    /**
     * Prepares whatever text prepareStatement left in sql. The base selectBySql closes this
     * statement after the query.
     */
    @Override
    protected void prepareSearch() throws SQLException {

        psSearch = conn.prepareStatement(sql);
    }

    /**
     * Runs after prepareSearch and before executeQuery, filling psSearch's placeholders from key
     * according to the stored searchType. selectAll has no placeholders and binds nothing. The
     * default branch clears sql, but the statement is already prepared by then, so it binds
     * nothing either.
     */
    @Override
    protected void doSearchProcess() throws SQLException {

        switch (searchType) {
            case "selectAll":
                break;
            case "selectByKey":
                setKeySelectByKey();
                break;
            case "selectByEmpYear":
                setKeySelectByEmpYear();
                break;
            case "selectByOrgIDYear":
                setKeySelectByOrgIDYear();
                break;
             case "selectByPosGroupOrgIDYear":
                setKeySelectByPosGroupOrgIDYear();
                break;
             case "selectByPosGroupYear":
                setKeySelectByPosGroupYear();
                break;
            case "selectByEmpTypePosGroupOrgIDYear":
                setKeySelectByEmpTypePosGroupOrgIDYear();
                break;
            case "selectByEmpTypePosGroupYear":
                setKeySelectByEmpTypePosGroupYear();
                break;
            case "selectByEmpTypeYear":
                setKeySelectByEmpTypeYear();
                break;
            case "selectByEmpTypeOrgIDYear":
                setKeySelectByEmpTypeOrgIDYear();
                break;
            case "selectByCompanyYear":
                setKeySelectByCompanyYear();
                break;
            default:
                sql = "";
                break;
        }
    }

    /**
     * Each setter here binds nothing when key is null or shorter than its query needs, which
     * leaves the placeholders unset. A year or key entry is bound as an int, and 0 is bound when
     * M.numeric returns false for that string. For example, "12" binds Integer.parseInt("12") = 12
     * once M.numeric has accepted it.
     */
    protected void setKeySelectByKey() throws SQLException {

        if (key != null && key.length > 0) {
            psSearch.setInt(1, M.numeric(key[0]) ? Integer.parseInt(key[0]) : 0);
        }
    }

    /**
     * String keys are bound as given, and a null entry becomes "". Under LIKE, "" matches only
     * empty column values, while '%' or '_' in a key act as wildcards. For example, key {"E01%",
     * "x"} matches every employee ID starting with E01, and it binds year 0 if M.numeric returns
     * false for "x".
     */
    protected void setKeySelectByEmpYear() throws SQLException {

        if (key != null && key.length > 1) {
            psSearch.setString(1, key[0] != null ? key[0] : "");
            psSearch.setInt(2, M.numeric(key[1]) ? Integer.parseInt(key[1]) : 0);
        }
    }

    protected void setKeySelectByOrgIDYear() throws SQLException {

        if (key != null && key.length > 1) {

            psSearch.setString(1, key[0] != null ? key[0] : "");
            psSearch.setInt(2, M.numeric(key[1]) ? Integer.parseInt(key[1]) : 0);
        }
    }

    /**
     * Needs at least three entries, in the order position group, organization, year.
     */
    protected void setKeySelectByPosGroupOrgIDYear() throws SQLException {

        if (key != null && key.length > 2) {

            psSearch.setString(1, key[0] != null ? key[0] : "");
            psSearch.setString(2, key[1] != null ? key[1] : "");
            psSearch.setInt(3, M.numeric(key[2]) ? Integer.parseInt(key[2]) : 0);
        }
    }

    protected void setKeySelectByPosGroupYear() throws SQLException {

        if (key != null && key.length > 1) {

            psSearch.setString(1, key[0] != null ? key[0] : "");
            psSearch.setInt(2, M.numeric(key[1]) ? Integer.parseInt(key[1]) : 0);
        }
    }

    /**
     * Needs four entries. With only three entries, nothing is bound.
     */
    protected void setKeySelectByEmpTypePosGroupOrgIDYear() throws SQLException {

        if (key != null && key.length > 3) {

            psSearch.setString(1, key[0] != null ? key[0] : "");
            psSearch.setString(2, key[1] != null ? key[1] : "");
            psSearch.setString(3, key[2] != null ? key[2] : "");
            psSearch.setInt(4, M.numeric(key[3]) ? Integer.parseInt(key[3]) : 0);
        }
    }

    protected void setKeySelectByEmpTypePosGroupYear() throws SQLException {

        if (key != null && key.length > 2) {

            psSearch.setString(1, key[0] != null ? key[0] : "");
            psSearch.setString(2, key[1] != null ? key[1] : "");
            psSearch.setInt(3, M.numeric(key[2]) ? Integer.parseInt(key[2]) : 0);
        }
    }

    protected void setKeySelectByEmpTypeYear() throws SQLException {

        if (key != null && key.length > 1) {
            psSearch.setString(1, key[0] != null ? key[0] : "");
            psSearch.setInt(2, M.numeric(key[1]) ? Integer.parseInt(key[1]) : 0);
        }
    }

    /**
     * key[1] goes to the organization placeholder rather than the position group, because the SQL
     * tests that column only for NULL or empty.
     */
    protected void setKeySelectByEmpTypeOrgIDYear() throws SQLException {

        if (key != null && key.length > 2) {
            
            psSearch.setString(1, key[0] != null ? key[0] : "");
            psSearch.setString(2, key[1] != null ? key[1] : "");
            psSearch.setInt(3, M.numeric(key[2]) ? Integer.parseInt(key[2]) : 0);
        }
    }

    /**
     * Only the year is bound, from key[0], since the SQL has a single placeholder.
     */
    protected void setKeySelectByCompanyYear() throws SQLException {

        if (key != null && key.length > 0) {
            psSearch.setInt(1, M.numeric(key[0]) ? Integer.parseInt(key[0]) : 0);
        }

    }

    /**
     * Hands the result set, positioned on the current row, to the FormSetupBean constructor.
     * FormSetupBean must be Serializable for this add into lData to compile.
     */
    @Override
    public void addValue(ResultSet result) {

        lData.add(new FormSetupBean(result));
    }

    /**
     * Returns the bean only when exactly one row has been collected. Zero rows, or two or more
     * rows (counting rows left from earlier searches on this instance), give null.
     */
    public FormSetupBean getFormSetupBean() {

        if (lData != null && lData.size() == 1) {
            return (FormSetupBean) lData.get(0);
        }
        return null;
    }

}
