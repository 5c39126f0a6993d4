package rte.bl.dataaccess.personnel.pm;

import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;

import layout.bean.personnel.pm.EvalProcessBean;

import manit.M;

import utility.support.DateInfo;

/**
 * คลาสสำหรับลงข้อมูลของ Performance Management (PM_EvalProcess)
 *
 */
public class EvalProcessAmend extends DAOImplementAmend {
    /**
     * Object ของ <code> EvalProcessSearch </code>
     */
    private EvalProcessSearch daoSearch;

    /**
     * Constructor
     *
     * @param conn
     *            <code>Connection</code>
     * @param tbName
     *            <code>String</code>
     */
    public EvalProcessAmend(Connection conn, String tbName) {
        // tbName is spliced into every statement below inside backquotes, so it must be a bare
        // table name.
        super(conn, tbName);
    }

    /**
     * insert การบริหารผลงาน
     *
     * @param data
     *            <code>EvalProcessBean</code>
     * @throws Exception
     */
    public void insertProcess(EvalProcessBean data) throws Exception {
        // This and the four wrappers below queue the bean in lData and then hand over to the
        // no-argument method of the same name.
        lData.add(data);
        insertProcess();
    }

    /**
     * update การบริหารผลงาน
     *
     * @param data
     *            <code>EvalProcessBean</code>
     * @throws Exception
     */
    public void updateProcess(EvalProcessBean data) throws Exception {
        lData.add(data);
        updateProcess();
    }

    /**
     * delete การบริหารผลงาน
     *
     * @param data
     *            <code>EvalProcessBean</code>
     * @throws Exception
     */
    public void deleteProcess(EvalProcessBean data) throws Exception {
        lData.add(data);
        deleteProcess();
    }

    /**
     * save การบริหารผลงาน
     *
     * @param data
     *            <code>EvalProcessBean</code>
     * @throws Exception
     */
    public void saveProcess(EvalProcessBean data) throws Exception {
        lData.add(data);
        saveProcess();
    }

    /**
     * clear การบริหารผลงาน
     *
     * @param data
     *            <code>EvalProcessBean</code>
     * @throws Exception
     */
    public void clearProcess(EvalProcessBean data) throws Exception {
        lData.add(data);
        clearProcess();
    }

    /**
     * abstract method ของ DAOImplementAmend
     */
    public void prepareSearchStatement() throws SQLException {
        // sql search statement
        String sql = "" + "SELECT * FROM `" //
                + tbName + "` WHERE " //
                + "EvalMasterID LIKE ? " //
                + " AND ProcessID LIKE ? " //
                + "";
        psSearch = conn.prepareStatement(sql);
    }

    /**
     * abstract method ของ DAOImplementAmend
     */
    public void prepareInsertStatement() throws SQLException {
        // sql insert statement
        String sql = "" + "INSERT INTO `" + tbName + "` " //
                + "VALUES(" //
                + " " + " ? " + " ," // Eval Master id
                + " " + " ? " + " ," // Process id
                + " " + " ? " + " ," // Employee Date
                + " " + " ? " + " ," // Assessor id
                + " " + " ? " + " ," // Assess Date
                + " " + " ? " + " ," // Assignee id
                + " " + " ? " + " ," // Assignee Date
                + " " + " ? " + " ," // Approver id
                + " " + " ? " + " ," // Approve Date
                + " " + " ? " + " ," // Status id
                + " " + " ? " + " ," // Employee Comment
                + " " + " ? " + " ," // Assess Comment
                + " " + " ? " + " ," // Approve Comment
                + " " + " now() " + " ," // Last Update
                + " " + " ? " // User Code
                + ")" + "";
        // There is no column list, so the placeholders and now() must follow the table's column
        // order exactly. The database fills LastUpdate, so UserCode is bound as parameter 14
        // although it is the fifteenth column.
        psAmend = conn.prepareStatement(sql);
    }

    /**
     * abstract method ของ DAOImplementAmend
     */
    public void prepareUpdateStatement() throws SQLException {
        // sql update statement
        String sql = "" + "UPDATE `" + tbName + "` SET " //
                + "`EmployeeDate` = " + " ? " + " " //
                + ", `AssessorID` = " + " ? " + " " //
                + ", `AssessDate` = " + "? " + " " //
                + ", `AssigneeID` = " + " ? " + " " //
                + ", `AssigneeDate` = " + " ? " + " " //
                + ", `ApproverID` = " + " ? " + " " //
                + ", `ApproveDate` = " + " ? " + " " //
                + ", `StatusID` = " + " ? " + " " //
                + ", `EmployeeComment` = " + " ? " + " " //
                + ", `AssessComment` = " + " ? " + " " //
                + ", `ApproveComment` = " + " ? " + " " //
                + ", `LastUpdate` = " + " now() " + " " //
                + ", `UserCode` = " + " ? " + " " //
                + " " //
                + " WHERE " //
                + " `EvalMasterID` = " + " ? " + " " //
                + " AND `ProcessID` = " + " ? " + " " //
                + "";
        // Twelve SET placeholders come first and the two keys last, so update(EvalProcessBean)
        // binds the keys as 13 and 14.
        psAmend = conn.prepareStatement(sql);
    }

    /**
     * abstract method ของ DAOImplementAmend
     */
    public void prepareDeleteStatement() throws SQLException {
        // sql delete statement
        String sql = "" //
                + "DELETE FROM `" + tbName + "` WHERE " + " " //
                + " `EvalMasterID` = " + " ? " + " " // Eval Master
                + " AND `ProcessID` = " + " ? " + " " // Process
                + "";
        psAmend = conn.prepareStatement(sql);
    }

    /**
     * abstract method ของ DAOImplementAmend
     */
    public void prepareClearStatement() throws SQLException {
        // sql clear statement
        String sql = "" + "DELETE FROM `" + tbName + "`";
        // There is no WHERE clause, so every row in the table is deleted and the bean passed to
        // clearProcess does not narrow it.
        psAmend = conn.prepareStatement(sql);
    }

    /**
     * abstract method ของ DAOImplementAmend
     */
    public void insert() throws Exception {
        // set default result
        result = -1;
        // คำสั่งค่าจาก lData Arraylist
        for (int j = 0; j < lData.size(); j++) {
            // result keeps only the count from the last bean and stays -1 when lData is empty.
            result = insert((EvalProcessBean) lData.get(j));
        }
    }

    /**
     * ใช้รับค่าจาก lData Arraylist ของ Bean ของ Process เพื่อตั้งค่า preparedStatement ของ insert
     *
     * @param bean
     *            <code> EvalProcessBean </code>
     * @throws Exception
     */
    private int insert(EvalProcessBean bean) throws Exception {
        bean.show();// แสดงค่าของ Bean เพื่อทดสอบ
        // checking parameter data value and ready for query database

        psAmend.setInt(1, Integer.parseInt(bean.getEvalMasterID()));
        // Both keys go through Integer.parseInt. A null or non-digit EvalMasterID or ProcessID
        // throws NumberFormatException and nothing is executed.
        psAmend.setInt(2, Integer.parseInt(bean.getProcessID()));
        // getDate needs a non-null string and returns null unless the value ends up eight
        // characters long and passes M.numeric.
        psAmend.setDate(3, getDate(bean.getEmployeeDate()));
        psAmend.setString(4, bean.getAssessorID());
        psAmend.setDate(5, getDate(bean.getAssessDate()));
        psAmend.setString(6, bean.getAssigneeID());
        psAmend.setDate(7, getDate(bean.getAssigneeDate()));
        psAmend.setString(8, bean.getApproverID());
        psAmend.setDate(9, getDate(bean.getApproveDate()));
        // สถานะของ Process ถ้าไม่ใช่ตัวเลขใช้ 1
        psAmend.setInt(10, M.numeric(bean.getStatusID().trim()) ? Integer.parseInt(bean.getStatusID().trim()) : 1);
        psAmend.setString(11, bean.getEmployeeComment());
        psAmend.setString(12, bean.getAssessComment());
        psAmend.setString(13, bean.getApproveComment());
        psAmend.setString(14, bean.getUserCode());
        // เอา SQL statement ที่ได้ไปทำการ update ยัง database
        return executeUpdate();
    }

    /**
     * abstract method ของ DAOImplementAmend
     */
    public void update() throws Exception {
        // set default result
        result = -1;
        // คำสั่งค่าจาก lData Arraylist
        for (int j = 0; j < lData.size(); j++) {
            // As in insert(), result ends as the last bean's count, or -1 for an empty lData.
            result = update((EvalProcessBean) lData.get(j));
        }
    }

    /**
     * ใช้รับค่าจาก lData Arraylist ของ Bean ของ Process เพื่อตั้งค่า preparedStatement ของ update
     *
     * @param bean
     *            <code> EvalProcessBean </code>
     * @throws Exception
     */
    private int update(EvalProcessBean bean) throws Exception {
        bean.show();// แสดงค่าของ Bean เพื่อทดสอบ
        // checking parameter data value and ready for query database
        psAmend.setDate(1, getDate(bean.getEmployeeDate()));
        psAmend.setString(2, bean.getAssessorID());
        psAmend.setDate(3, getDate(bean.getAssessDate()));
        psAmend.setString(4, bean.getAssigneeID());
        psAmend.setDate(5, getDate(bean.getAssigneeDate()));
        psAmend.setString(6, bean.getApproverID());
        psAmend.setDate(7, getDate(bean.getApproveDate()));
        // สถานะของ Process ถ้าไม่ใช่ตัวเลขใช้ 1
        psAmend.setInt(8, M.numeric(bean.getStatusID().trim()) ? Integer.parseInt(bean.getStatusID().trim()) : 1);
        psAmend.setString(9, bean.getEmployeeComment());
        psAmend.setString(10, bean.getAssessComment());
        psAmend.setString(11, bean.getApproveComment());
        psAmend.setString(12, bean.getUserCode());

        // key fields are used in the WHERE clause, they are not updated.

        psAmend.setInt(13, Integer.parseInt(bean.getEvalMasterID()));
        // The key order must match the WHERE clause: EvalMasterID is 13 and ProcessID is 14.
        psAmend.setInt(14, Integer.parseInt(bean.getProcessID()));
        // เอา SQL statement ที่ได้ไปทำการ update ยัง database
        return executeUpdate();
    }

    /**
     * abstract method ของ DAOImplementAmend
     */
    public void delete() throws Exception {
        // set default result
        result = -1;
        // คำสั่งค่าจาก lData Arraylist
        for (int j = 0; j < lData.size(); j++) {
            result = delete((EvalProcessBean) lData.get(j));
        }
    }

    /**
     * ใช้รับค่าจาก lData Arraylist ของ Bean ของ Process เพื่อตั้งค่า preparedStatement ของ delete
     *
     * @param bean
     *            <code> EvalProcessBean </code>
     * @throws Exception
     */
    private int delete(EvalProcessBean bean) throws Exception {
        // checking parameter data value and ready for query database
        psAmend.setInt(1, Integer.parseInt(bean.getEvalMasterID()));
        // Parameter 1 is EvalMasterID and 2 is ProcessID, matching the WHERE order of the delete
        // statement.
        psAmend.setInt(2, Integer.parseInt(bean.getProcessID()));

        // เอา SQL statement ที่ได้ไปทำการ update ยัง database
        return executeUpdate();
    }

    /**
     * abstract method ของ DAOImplementAmend
     */
    public void save() throws Exception {
        // set default result
        result = -1;
        // คำสั่งค่าจาก lData Arraylist
        for (int j = 0; j < lData.size(); j++) {
            if (psAmend != null) psAmend.close();
            // ตรวจสอบว่ามีข้อมูลอยู่แล้วหรือไม่
            if (isExist((EvalProcessBean) lData.get(j))) {
                // -- ถ้าพบกำหนด psAmend ด้วย update Statement
                this.prepareUpdateStatement();
                // The statement is prepared again for every bean because one batch can mix
                // existing and new rows. psAmend is replaced each time, so it always matches the
                // branch taken.
                result = update((EvalProcessBean) lData.get(j));
            } else {
                // -- ถ้าไม่พบกำหนด psAmend ด้วย insert Statement
                this.prepareInsertStatement();
                result = insert((EvalProcessBean) lData.get(j));
            }
        }
    }

    /**
     * abstract method ของ DAOImplementAmend
     */

    public void clear() throws Exception {
        // ลบข้อมูลทุกตัวอัตโนมัติ
        result = executeUpdate();
    }

    /**
     * checking มีข้อมูลอยู่แล้ว หรือไม่
     *
     * @param data
     *            <code>EvalProcessBean</code>
     * @return <code>boolean</code>
     * @throws Exception
     */
    private boolean isExist(EvalProcessBean data) throws Exception {
        // create daoSearch object
        daoSearch = new EvalProcessSearch(conn, tbName);
        // set query option and key
        daoSearch.searchProcess("selectByKey");
        // A new search object is made for every bean. getEvalProcessBean returns
        // a bean only when exactly one row matches, so a key matching two or more rows counts as
        // absent and takes the insert branch.
        daoSearch.searchProcess(new String[] { //
                data.getEvalMasterID(), // 0-EvalMasterID
                data.getProcessID()// 1-ProcessID
        });
        // can't found
        if (daoSearch.getEvalProcessBean() == null)
            return false;
        // got it
        return true;
    }

    /**
     * แยกวันที่รูปแบบ yyyyMMdd เป็น int array { ปี, เดือน, วัน }
     *
     * @param sDate
     *            วันที่ yyyyMMdd
     * @return int array ถ้าไม่ถูกรูปแบบได้ { 0, 0, 0 }
     */
    public int[] setIntForDate(String sDate) {
        System.out.println("1test sDate : " + sDate + "|");
        int year = 0;
        int month = 0;
        int day = 0;

        int[] dateParts = { year, month, day };
        // sDate must not be null. For example, "20240315" gives {2024, 3, 15}. Month and day are
        // not range checked, so "20241399" gives {2024, 13, 99}; any other input leaves {0, 0, 0}.
        if (sDate.trim().length() == 8 && M.numeric(sDate)) {
            System.out.println("2test sDate : " + sDate + "|");
            year = Integer.parseInt(sDate.substring(0, 4));
            month = Integer.parseInt(sDate.substring(4, 6));
            day = Integer.parseInt(sDate.substring(6, 8));

            dateParts[0] = year;
            dateParts[1] = month;
            dateParts[2] = day;
        }
        return dateParts;
    }

    /**
     * แปลงวันที่ (ปี พ.ศ.) เป็น sql Date (ปี ค.ศ.)
     *
     * @param dateText
     *            วันที่ yyyyMMdd หรือรูปแบบที่จัดแล้ว
     *
     * @return sql java Date หรือ null ถ้าไม่ถูกรูปแบบ
     */

    private Date getDate(String dateText) {

        // dateText must not be null. Strings longer than eight characters go to
        // DateInfo.unformatDate first, while shorter ones reach the check below unchanged and give
        // null.
        if (dateText.trim().length() > 8) {
            dateText = DateInfo.unformatDate(dateText);
        }

        if (M.numeric(dateText) && dateText.length() == 8) {
            System.out.println("getDateBydate : " + dateText);
            String sqlDateText = "0000-00-00";
            if (dateText.trim().length() != 8) {

            } else {
                // The first four characters and "543" go to M.subnum; month and day are copied
                // unchanged into the dashed text.
                String year = M.subnum(dateText.substring(0, 4), "543");
                String month = dateText.substring(4, 6);
                String day = dateText.substring(6, 8);
                sqlDateText = year + "-" + month + "-" + day;
            }
            System.out.println("isDate : " + sqlDateText);
            System.out.println("getDateSql return Date" + java.sql.Date.valueOf(sqlDateText));
            // java.sql.Date.valueOf accepts only yyyy-[m]m-[d]d and throws
            // IllegalArgumentException for text it cannot parse.
            return java.sql.Date.valueOf(sqlDateText);

        } else {
            // The caller passes this null straight to setDate for that parameter.
            return null;
        }

    }

}
