package rte.bl.dataaccess.personnel.pm;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import layout.bean.personnel.pm.EvalProcessBean;

import manit.M;

/**
 * <p>
 * Title: Data Access Object searching for Performance Process Evaluation
 * </p>
 * <p>
 * Description: Data Access Object database of Performance Process Evaluation(PM_EvalProcess) ส่วน DAOSearch
 * </p>
 *
 */
public class EvalProcessSearch extends DAOImplementSearch {

    /**
     * Constructor
     *
     * @param conn
     *            <code>Connection</code>
     * @param tbName
     *            ชื่อตาราง
     */
    public EvalProcessSearch(Connection conn, String tbName) {
        super(conn, tbName);
    }

    /**
     * ข้อคำสั่ง sql ของ Process Evaluation
     */
    protected void prepareStatement(String searchStatement) {
        // An unknown statement name leaves sql empty.
        switch (searchStatement) {
        case "selectAll":
            sql = sqlSelectAll();
            break;
        case "selectByKey":
            sql = sqlSelectByKey();
            break;
        case "selectByEvalMasterID":
            sql = sqlSelectByEvalMasterID();
            break;
        case "selectByEmpIDFormID":
            sql = sqlSelectByEmpIDFormID();
            break;
        default:
            sql = "";
            break;
        }
    }

    /**
     * ข้อความของ Statement select all SQL search
     *
     * @return <code> String </code> วลี sql ของ selectAll
     */
    protected String sqlSelectAll() {
        return "SELECT * FROM `" + tableName + "`";
    }

    /**
     * ข้อความของ Statement select by key SQL search
     *
     * @return <code> String </code> วลี sql ของ selectByKey
     */
    protected String sqlSelectByKey() {
        // Placeholder 1 is EvalMasterID and 2 is ProcessID, and setKeySelectByKey binds them as
        // int in that order.
        return "SELECT * FROM `" + tableName + "`" //
                + " WHERE `EvalMasterID` LIKE ?" //
                + " AND `ProcessID` LIKE ?" //
                + "";
    }

    /**
     * ชุดข้อความของ SQL statement select by EvalMasterID
     *
     * @return <code> String </code> วลี Sql ของ selectByEvalMasterID
     */
    protected String sqlSelectByEvalMasterID() {
        String sql = "SELECT * FROM `" + tableName + "` WHERE `EvalMasterID` LIKE ? ";
        sql += " ORDER BY `ProcessID` ASC "; // เรียงจากน้อยไปมาก
        return sql;
    }

    /**
     * ชุดข้อความของ SQL statement select by คน และ formMasterID
     *
     * @return <code> String </code> วลี Sql ของ selectByEmpIDFormID
     */
    protected String sqlSelectByEmpIDFormID() {
        String sql = "SELECT * FROM `" + tableName + "` WHERE `EvalMasterID` IN ";
        // PM_EvalMaster is named directly rather than through tableName. Parameter 1 is the
        // employee id as a string and 2 is the form id as an int.
        sql += "(SELECT `EvalMasterID` FROM `PM_EvalMaster` WHERE `EmployeeID` = ? AND `FormMasterID` = ? ) ";
        sql += "ORDER BY `ProcessID` DESC "; // เรียงจากมากไปน้อย
        return sql;
    }

    /**
     * การเตรียมความพร้อมของ sql search
     *
     * @throws SQLException
     */
    protected void prepareSearch() throws SQLException {
        psSearch = conn.prepareStatement(sql);
    }

    /**
     * ตั้งค่า key ของ search ตามชนิดของ search statement
     */
    protected void doSearchProcess() throws SQLException {
        switch (searchType) { // ตามชนิดของ search statement
        case "selectAll":
            // selectAll has no placeholders, so nothing is bound.
            break;
        case "selectByKey":
            setKeySelectByKey();
            break;
        case "selectByEvalMasterID":
            setKeySelectByEvalMasterID();
            break;
        case "selectByEmpIDFormID":
            setKeySelectByEmpIDFormID();
            break;
        default:
            sql = "";
            break;
        }
    }

    /**
     * ตั้งค่า object <code>psSearch</code> prepared statement สำหรับ selectByKey
     *
     * @throws SQLException
     */
    protected void setKeySelectByKey() throws SQLException {
        if (this.key != null && key.length > 1) {
            // With fewer than two keys nothing is bound. A key that fails M.numeric is bound as 0
            // instead of raising an error.
            psSearch.setInt(1, M.numeric(key[0]) ? Integer.parseInt(key[0]) : 0);
            psSearch.setInt(2, M.numeric(key[1]) ? Integer.parseInt(key[1]) : 0);
        }
    }

    /**
     * ตั้งค่า object <code>psSearch</code> prepared statement สำหรับ selectByEvalMasterID
     *
     * @throws SQLException
     */
    protected void setKeySelectByEvalMasterID() throws SQLException {
        if (key != null && key.length > 0)
            psSearch.setInt(1, M.numeric(key[0]) ? Integer.parseInt(key[0]) : 0);
    }

    /**
     * ตั้งค่า object <code>psSearch</code> prepared statement สำหรับ selectByEmpIDFormID
     *
     * @throws SQLException
     */
    protected void setKeySelectByEmpIDFormID() throws SQLException {
        if (key != null && key.length > 1) {
            // A null employee id is bound as an empty string.
            psSearch.setString(1, key[0] != null ? key[0] : "");
            psSearch.setInt(2, M.numeric(key[1]) ? Integer.parseInt(key[1]) : 0);

        }
    }

    /**
     * การเพิ่มวัตถุ <code>EvalProcessBean</code> ของแถวผลลัพธ์เข้าไปสู่ลิสต์ <code>lData</code>
     *
     * @param row
     *            <code> ResultSet </code> แถวผลลัพธ์
     */
    public void addValue(ResultSet row) {
        lData.add(new EvalProcessBean(row));
    }

    /**
     * ค่าของ <code>EvalProcessBean</code> เมื่อ array list มีเพียงหนึ่งรายการ
     *
     * @return <code>EvalProcessBean</code> ค่า process evaluation หรือ null
     */
    public EvalProcessBean getEvalProcessBean() {
        // Exactly one row is required; zero or several give null, which isExist in
        // EvalProcessAmend reads as not found.
        return lData != null && lData.size() == 1 ? (EvalProcessBean) lData.get(0) : null;
    }

}
