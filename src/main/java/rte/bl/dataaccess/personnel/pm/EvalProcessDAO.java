package rte.bl.dataaccess.personnel.pm;

import java.io.Serializable;
import java.sql.Connection;
import java.util.ArrayList;

import layout.bean.personnel.pm.EvalProcessBean;

/**
 * <p>
 * Title: Centralize DAO for Personal's Performance Management
 * </p>
 * <p>
 * Description: Data Access Object database of Personal's Performance Management (PM_EvalProcess) ประกอบไป ด้วย DAOSearch
 * และ DAOAmend service
 * </p>
 *
 */
public class EvalProcessDAO extends DAOImplementPM {

    /**
     * Constructor
     *
     */
    public EvalProcessDAO() throws Exception {
    }

    /**
     * Constructor
     *
     * @param conn
     *            <code> Connection </code>
     * @throws Exception
     */
    public EvalProcessDAO(Connection conn) throws Exception {
        super(conn);
        this.conn = conn;
    }

    /**
     * การอ่านข้อมูล
     */
    public void checkDAOSearch() {
        daoSearch = new EvalProcessSearch(conn, tbName);
    }

    /**
     * การแก้ไขข้อมูล
     */
    public void checkDAOAmend() {
        daoAmend = new EvalProcessAmend(conn, tbName);
    }

    /**
     * ชื่อของ Table
     */
    public void setTable() {
        // checkDAOSearch and checkDAOAmend both pass tbName on, so this value decides the table
        // for every statement they build.
        tbName = "PM_EvalProcess";
    }

    /**
     * การสั่งงาน search technique ต่างๆ
     *
     * @param searchStatement
     *            query statement
     * @param keys
     *            ค่าของ key
     * @return ผลการทำงาน
     * @throws Exception
     */
    public ArrayList<EvalProcessBean> search(String searchStatement, String[] keys) throws Exception {
        // Names are matched case-sensitively and an unknown name returns null. selectByKey needs
        // at least two keys, or keys[1] throws ArrayIndexOutOfBoundsException; selectAll ignores
        // keys, so null is accepted there.
        if (searchStatement.equals("selectByKey"))
            return selectByKey(keys[0], keys[1]);
        else if (searchStatement.equals("selectAll"))
            return selectAll();
        return null;
    }

    /**
     * selectAll search technique
     *
     * @return ผลการทำงาน
     * @throws Exception
     */
    public ArrayList<EvalProcessBean> selectAll() throws Exception {
        searchProcess("selectAll", null);
        return getlResult();
    }

    /**
     * selectByKey search technique
     *
     * @param evalMasterID
     *            ID ของ Eval Master
     * @param ProcessID
     *            Process ID
     * @return ผลการทำงาน
     * @throws Exception
     */
    public ArrayList<EvalProcessBean> selectByKey(String evalMasterID, String ProcessID) throws Exception {
        searchProcess("selectByKey", new String[] { evalMasterID, ProcessID });
        return getlResult();
    }

    /**
     * selectByKey search technique คืนค่าเมื่อพบเพียงหนึ่งรายการ
     *
     * @param evalMasterID
     *            ID ของ Eval Master
     * @param ProcessID
     *            Process ID
     * @return ผลการทำงาน
     * @throws Exception
     */
    public EvalProcessBean getByKey(String evalMasterID, String ProcessID) throws Exception {
        searchProcess("selectByKey", new String[] { evalMasterID, ProcessID });
        ArrayList ldata = getlData();
        // A bean is returned only when exactly one row matches. No rows, several rows or a null
        // list all give null.
        return ldata != null && ldata.size() == 1 ? (EvalProcessBean) ldata.get(0) : null;
    }

    /**
     * selectByEvalMasterID search technique
     *
     * @param evalMasterID
     *            Eval Master ID
     * @return ผลการทำงาน
     * @throws Exception
     */
    public ArrayList<EvalProcessBean> selectByEvalMasterID(String evalMasterID) throws Exception {

        searchProcess("selectByEvalMasterID", new String[] { evalMasterID });

        return getlResult();
    }

    /**
     * selectByEmpIDFormID search technique
     *
     * @param empID
     *            Employee ID
     * @param FormID
     *            Form Master ID
     * @return ผลการทำงาน
     * @throws Exception
     */
    public ArrayList<EvalProcessBean> selectByEmpIDFormID(String empID, String FormID) throws Exception {

        // Rows come back with the highest ProcessID first, the reverse of selectByEvalMasterID.
        searchProcess("selectByEmpIDFormID", new String[] { empID, FormID });

        return getlResult();
    }

    /**
     * amend operation
     *
     * @param technique
     *            เทคนิค I U F V C
     * @param data
     *            ข้อมูล
     *
     * @return ผลการทำงาน
     * @throws Exception
     */
    public int amend(String technique, ArrayList<EvalProcessBean> data) throws Exception {
        // Each code is tested on its own, and since the five are distinct at most one branch runs.
        // An unknown code runs nothing but still returns getStatus(), and a null code throws
        // NullPointerException.
        if (technique.equals("I"))
            insert(converseToArraySerializable(data));
        if (technique.equals("U"))
            update(converseToArraySerializable(data));
        if (technique.equals("F"))
            delete(converseToArraySerializable(data));
        if (technique.equals("V"))
            save(converseToArraySerializable(data));
        if (technique.equals("C"))
            clear(converseToArraySerializable(data));
        return getStatus();
    }

    /**
     * amend operation
     *
     * @param technique
     *            เทคนิค I U F V C
     * @param data
     *            ข้อมูล
     *
     * @return ผลการทำงาน
     * @throws Exception
     */
    public int amend(String technique, EvalProcessBean data) throws Exception {
        // Same dispatch as the list overload, for a single bean.
        if (technique.equals("I"))
            insert(data);
        if (technique.equals("U"))
            update(data);
        if (technique.equals("F"))
            delete(data);
        if (technique.equals("V"))
            save(data);
        if (technique.equals("C"))
            clear(data);
        return getStatus();
    }

    /**
     * ใช้สำหรับการ insert ข้อมูล
     *
     * @param data
     *            <code> EvalProcessBean </code> ข้อมูล
     * @throws Exception
     */
    public void insert(EvalProcessBean data) throws Exception {
        insertProcess(data);
    }

    /**
     * ใช้สำหรับการ update ข้อมูล
     *
     * @param data
     *            <code> EvalProcessBean </code> ข้อมูล
     * @throws Exception
     */
    public void update(EvalProcessBean data) throws Exception {
        updateProcess(data);
    }

    /**
     * ใช้สำหรับการ delete ข้อมูล
     *
     * @param data
     *            <code> EvalProcessBean </code> ข้อมูล
     * @throws Exception
     */
    public void delete(EvalProcessBean data) throws Exception {
        deleteProcess(data);
    }

    /**
     * ใช้สำหรับการ save ข้อมูล
     *
     * @param data
     *            <code> EvalProcessBean </code> ข้อมูล
     * @throws Exception
     */
    public void save(EvalProcessBean data) throws Exception {
        saveProcess(data);
    }

    /**
     * ใช้สำหรับการ clear ข้อมูล
     *
     * @param data
     *            <code> EvalProcessBean </code> ข้อมูล
     * @throws Exception
     */
    public void clear(EvalProcessBean data) throws Exception {
        clearProcess(data);
    }

    /**
     * get Lresult Array List EvalProcessBean
     *
     * @return <code>ArrayList<EvalProcessBean></code> result
     */
    public ArrayList<EvalProcessBean> getlResult() {
        // Each call builds a new list, so adding or removing entries does not change lData, though
        // the beans themselves are shared. The result is null when no data list exists.
        if (getlData() != null) {
            ArrayList<EvalProcessBean> lEvalProcessBean = new ArrayList<EvalProcessBean>();
            for (int i = 0; i < getlData().size(); i++) {
                lEvalProcessBean.add((EvalProcessBean) getlData().get(i));
            }
            return lEvalProcessBean;
        }
        return null;
    }

    /**
     * Converse <code> ArrayList<EvalProcessBean> </code> to <code> ArrayList<Serializable> </code> สำหรับ update ข้อมูล
     * จาก Web เข้า Database
     *
     * @param ldata
     *            <code> ArrayList<EvalProcessBean> </code>
     * @return <code> ArrayList<Serializable> </code> ข้อมูลที่ <code> Serializable </code>
     */
    public ArrayList<Serializable> converseToArraySerializable(ArrayList<EvalProcessBean> ldata) {
        ArrayList<Serializable> lSerializable = null;
        // A null input gives null rather than an empty list, and the beans are the same objects as
        // in the input.
        if (ldata != null) {
            lSerializable = new ArrayList<Serializable>();
            for (int i = 0; i < ldata.size(); i++) {
                lSerializable.add(ldata.get(i));
            }
        }
        return lSerializable;
    }
}
