package rte.bl.dataaccess.personnel.pm;

import java.sql.Connection;
import java.sql.SQLException;

import layout.bean.personnel.pm.EvalResultBean;

import manit.M;

/**
 * คลาสสำหรับลงข้อมูลของ Performance Management (PM_EvalResult)
 *
 */
public class EvalResultAmend extends DAOImplementAmend {
    /**
     * Object ของ <code> EvalResultSearch </code>
     */
    private EvalResultSearch daoSearch;

    /**
     * Constructor
     *
     * @param conn
     *            <code>Connection</code>
     * @param tbName
     *            <code>String</code>
     */
    public EvalResultAmend(Connection conn, String tbName) {
        // tbName is spliced into every statement below inside backquotes, so it must be a bare
        // table name.
        super(conn, tbName);
    }

    /**
     * insert การบริหารผลงาน
     *
     * @param data
     *            <code>EvalResultBean</code>
     * @throws Exception
     */
    public void insertProcess(EvalResultBean data) throws Exception {
        lData.add(data);
        insertProcess();
    }

    /**
     * update การบริหารผลงาน
     *
     * @param data
     *            <code>EvalResultBean</code>
     * @throws Exception
     */
    public void updateProcess(EvalResultBean data) throws Exception {
        lData.add(data);
        updateProcess();
    }

    /**
     * delete การบริหารผลงาน
     *
     * @param data
     *            <code>EvalResultBean</code>
     * @throws Exception
     */
    public void deleteProcess(EvalResultBean data) throws Exception {
        lData.add(data);
        deleteProcess();
    }

    /**
     * save การบริหารผลงาน
     *
     * @param data
     *            <code>EvalResultBean</code>
     * @throws Exception
     */
    public void saveProcess(EvalResultBean data) throws Exception {
        lData.add(data);
        saveProcess();
    }

    /**
     * clear การบริหารผลงาน
     *
     * @param data
     *            <code>EvalResultBean</code>
     * @throws Exception
     */
    public void clearProcess(EvalResultBean data) throws Exception {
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
                + " AND TopicID LIKE ? " //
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
                + "(EvalMasterID, TopicID, ProcessID, ActualResult, SelfChoiceID, AssessChoiceID, RateID) VALUES(" //
                + " " + " ? " + " ," // Eval Master
                + " " + " ? " + " ," // TopicID
                + " " + " ? " + " ," // ProcessID
                + " " + " ? " + " ," // Actual Result
                + " " + " ? " + " ," // SelfChoiceID
                + " " + " ? " + " ," //AssessChoiceID
                + " " + " ? " //RateID
                + ")" + "";

        // The seven placeholders follow the column list:
        // EvalMasterID, TopicID, ProcessID, ActualResult, SelfChoiceID, AssessChoiceID, RateID.
        psAmend = conn.prepareStatement(sql);
    }

    /**
     * abstract method ของ DAOImplementAmend
     */
    public void prepareUpdateStatement() throws SQLException {
        // sql update statement
        String sql = "" + "UPDATE `" + tbName + "` SET " //
                + "`ActualResult` = " + " ? " + " " //
                + ", `SelfChoiceID` = " + " ? " + " " //
                + ", `AssessChoiceID` = " + " ? " + " " //
                + ", `RateID` = " + " ? " + " " //
                + " " //
                + " WHERE " //
                + " `EvalMasterID` = " + " ? " + " " //
                + " AND `TopicID` = " + " ? " + " " //
                + " AND `ProcessID` = " + " ? " + " " //
                + "";
        // Four SET placeholders come first and the three keys last, so update(EvalResultBean)
        // binds the keys as 5, 6 and 7.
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
                + " AND `TopicID` = " + " ? " + " " // Topic
                + " AND `ProcessID` = " + " ? " + " " // Process
                + "";
        // The key order is EvalMasterID, TopicID, ProcessID, matching delete(EvalResultBean).
        psAmend = conn.prepareStatement(sql);
    }

    /**
     * abstract method ของ DAOImplementAmend
     */
    public void prepareClearStatement() throws SQLException {
        // sql clear statement
        String sql = "" + "DELETE FROM `" + tbName + "`";
        // There is no WHERE clause, so every row is deleted regardless of the bean passed to
        // clearProcess.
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
            // result keeps only the last bean's count and stays -1 for an empty lData.
            result = insert((EvalResultBean) lData.get(j));
        }
    }

    /**
     * ใช้รับค่าจาก lData Arraylist ของ Bean ของ Process เพื่อตั้งค่า preparedStatement ของ insert
     *
     * @param bean
     *            <code> EvalResultBean </code>
     * @throws Exception
     */
    private int insert(EvalResultBean bean) throws Exception {
        System.out.println("insert EvalResultBean " + bean);
        if (bean != null) {
            bean.show();
        }
        // checking parameter data value and ready for query database

        psAmend.setInt(1, Integer.parseInt(bean.getEvalMasterID()));
        // The three keys and RateID go through Integer.parseInt with no fallback, so a null or
        // non-digit value throws NumberFormatException before execution.
        psAmend.setInt(2, Integer.parseInt(bean.getTopicID()));
        psAmend.setInt(3, Integer.parseInt(bean.getProcessID()));
        psAmend.setString(4, bean.getActualResult());
        // A null choice ID, or one that fails M.numeric, is stored as 0 instead of being rejected.
        psAmend.setInt(5, bean.getSelfChoiceID() != null && M.numeric(bean.getSelfChoiceID())? Integer.parseInt(bean.getSelfChoiceID()):0);
        psAmend.setInt(6, bean.getAssessChoiceID() != null && M.numeric(bean.getAssessChoiceID())? Integer.parseInt(bean.getAssessChoiceID()):0);
        psAmend.setInt(7, Integer.parseInt(bean.getRateID()));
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
            result = update((EvalResultBean) lData.get(j));
        }
    }

    /**
     * ใช้รับค่าจาก lData Arraylist ของ Bean ของ Process เพื่อตั้งค่า preparedStatement ของ update
     *
     * @param bean
     *            <code> EvalResultBean </code>
     * @throws Exception
     */
    private int update(EvalResultBean bean) throws Exception {
        System.out.println("EvalResultBean update : ");
        if (bean != null) {
            bean.show();
        }
        // checking parameter data value and ready for query database
        psAmend.setString(1, bean.getActualResult());
        // Choice IDs fall back to 0 here just as they do in insert.
        psAmend.setInt(2, bean.getSelfChoiceID() != null && M.numeric(bean.getSelfChoiceID())? Integer.parseInt(bean.getSelfChoiceID()):0);
        psAmend.setInt(3, bean.getAssessChoiceID() != null && M.numeric(bean.getAssessChoiceID())? Integer.parseInt(bean.getAssessChoiceID()):0);
        // RateID has no fallback, so a null or non-digit value throws NumberFormatException.
        psAmend.setInt(4, Integer.parseInt(bean.getRateID()));

        // key fields are used in the WHERE clause, they are not updated.

        psAmend.setInt(5, Integer.parseInt(bean.getEvalMasterID()));
        // Keys follow the WHERE order: EvalMasterID is 5, TopicID is 6 and ProcessID is 7.
        psAmend.setInt(6, Integer.parseInt(bean.getTopicID()));
        psAmend.setInt(7, Integer.parseInt(bean.getProcessID()));
        System.out.println("test : psAmend " + psAmend);
        if (bean != null) {
            bean.show();
        }
        System.out.println("test : psAmend " + psAmend.toString());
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
            result = delete((EvalResultBean) lData.get(j));
        }
    }

    /**
     * ใช้รับค่าจาก lData Arraylist ของ Bean ของ Process เพื่อตั้งค่า preparedStatement ของ delete
     *
     * @param bean
     *            <code> EvalResultBean </code>
     * @throws Exception
     */
    private int delete(EvalResultBean bean) throws Exception {
        // checking parameter data value and ready for query database
        psAmend.setInt(1, Integer.parseInt(bean.getEvalMasterID()));
        psAmend.setInt(2, Integer.parseInt(bean.getTopicID()));
        psAmend.setInt(3, Integer.parseInt(bean.getProcessID()));
        // เอา SQL statement ที่ได้ไปทำการ update ยัง database
        return executeUpdate();
    }

    /**
     * abstract method ของ DAOImplementAmend
     */
    public void save() throws Exception {
        // set default result
        result = -1;
        System.out.println("test EvalResultAmend save ");
        // คำสั่งค่าจาก lData Arraylist
        for (int j = 0; j < lData.size(); j++) {
            if (psAmend != null) psAmend.close();
            // bean is dereferenced, so a null entry in lData throws NullPointerException.
            EvalResultBean bean = (EvalResultBean) lData.get(j);
            bean.show();
            // ตรวจสอบว่ามีข้อมูลอยู่แล้วหรือไม่
            if (isExist((EvalResultBean) lData.get(j))) {
                // -- ถ้าพบกำหนด psAmend ด้วย update Statement
                prepareUpdateStatement();
                // The statement is prepared again for every bean because one batch can mix
                // existing and new rows, and psAmend must match the branch taken.
                result = update((EvalResultBean) lData.get(j));
            } else {
                // -- ถ้าไม่พบกำหนด psAmend ด้วย insert Statement
                prepareInsertStatement();
                result = insert((EvalResultBean) lData.get(j));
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
     *            <code>EvalResultBean</code>
     * @return <code>boolean</code>
     * @throws Exception
     */
    private boolean isExist(EvalResultBean data) throws Exception {
        // create daoSearch object
        daoSearch = new EvalResultSearch(conn, tbName);
        // set query option and key
        daoSearch.searchProcess("selectByKey");
        // The three keys are passed in the order EvalMasterID, TopicID, ProcessID.
        daoSearch.searchProcess(new String[] { //
                data.getEvalMasterID(), //
                data.getTopicID(), //
                data.getProcessID()//
        });
        // can't found
        if (daoSearch.getEvalResultBean() == null)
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
        int year = 0;
        int month = 0;
        int day = 0;

        int[] dateParts = { year, month, day };
        // sDate must not be null. For example, "20240315" gives {2024, 3, 15}, with no range check
        // on month or day; any other input leaves {0, 0, 0}.
        if (sDate.trim().length() == 8 && M.numeric(sDate)) {
            year = Integer.parseInt(sDate.substring(0, 4));
            month = Integer.parseInt(sDate.substring(4, 6));
            day = Integer.parseInt(sDate.substring(6, 8));

            dateParts[0] = year;
            dateParts[1] = month;
            dateParts[2] = day;
        }

        return dateParts;
    }

}
