/*
 * Gives typed access to the PM_EvalMaster table on top of a generic DAO base. checkDAOSearch and
 * checkDAOAmend create EvalMasterSearch and EvalMasterAmend on the current connection and table
 * name. The select and get methods run a named search through searchProcess or searchProcessMany,
 * then read the loaded rows from getlData. The write methods pass one bean to the matching insert,
 * update or delete process, and amend reports getResult afterwards.
 */
package rte.bl.dataaccess.personnel.tlhrms.pm;

import java.io.Serializable;
import java.sql.Connection;
import java.util.ArrayList;

import layout.bean.personnel.pm.EvalMasterBean;

public class EvalMasterDAO extends ImplementDAO {

    public EvalMasterDAO() {
    }

    public EvalMasterDAO(Connection conn) {
        super(conn);
        this.conn = conn;
    }
    
    @Override
    protected void setClassName() {
        CLASS_NAME = "EvalMasterDAO";
    }

    @Override
    public void checkDAOSearch() {
        this.daoSearch = new EvalMasterSearch(conn, tbName);
    }

    @Override
    public void checkDAOAmend() {
        this.daoAmend = new EvalMasterAmend(conn, tbName);
    }

    @Override
    public void setTable() {
        tbName = "PM_EvalMaster";
    }

    /**
     * In this list-keyed variant, the key list goes to searchProcessMany. selectAll and
     * selectLastUpdate ignore the key, and unknown types return null.
     */
    public ArrayList<EvalMasterBean> search(String searchType, ArrayList<?> key) throws Exception {
        if (searchType.equals("selectByKey")) {
            return selectByKey(key);
        }
        if (searchType.equals("selectAll")) {
            return selectAll();
        }
        if (searchType.equals("selectByFormMasterAndEmpID")) {
            return selectByFormMasterAndEmpID(key);
        }
        if (searchType.equals("selectByEmpIDAndYear")) {
            return selectByEmpIDAndYear(key);
        }
        if (searchType.equals("selectLastUpdate")) {
            return selectLastUpdate();
        }
        return null;
    }

    /**
     * In this array variant, selectByFormMasterAndEmpID reads key[0] as the employee ID and key[1]
     * as the form master ID. selectByEmpIDAndYear likewise needs two entries, and fewer throw
     * ArrayIndexOutOfBoundsException.
     */
    public ArrayList<EvalMasterBean> search(String searchType, String[] key) throws Exception {
        if (searchType.equals("selectByKey")) {
            return selectByKey(key[0]);
        }
        if (searchType.equals("selectAll")) {
            return selectAll();
        }
        if (searchType.equals("selectByFormMasterAndEmpID")) {
            return selectByEmpIDAndFormMaster(key[0], key[1]);
        }
        if (searchType.equals("selectByEmpIDAndYear")) {
            return selectByEmpIDAndYear(key[0], key[1]);
        }
        if (searchType.equals("selectLastUpdate")) {
            return selectLastUpdate();
        }
        return null;
    }

    public ArrayList<EvalMasterBean> selectAll() throws Exception {
        searchProcess("selectAll", null);
        return getlResult();
    }

    public ArrayList<EvalMasterBean> selectByKey(String key) throws Exception {
        searchProcess("selectByKey", new String[]{key});
        return getlResult();
    }

    public ArrayList<EvalMasterBean> selectByEmpIDAndYear(ArrayList<?> key) throws Exception {
        searchProcessMany("selectByEmpIDAndYear", (ArrayList) key);
        return getlResult();
    }

    public ArrayList<EvalMasterBean> selectByFormMasterAndEmpID(ArrayList<?> key) throws Exception {
        searchProcessMany("selectByFormMasterAndEmpID", (ArrayList) key);
        return getlResult();
    }

    public ArrayList<EvalMasterBean> selectByKey(ArrayList<?> key) throws Exception {
        searchProcessMany("selectByKey", (ArrayList) key);
        return getlResult();
    }

    /**
     * Returns the first loaded row, or null when none match. If several rows match, only the first
     * is returned.
     */
    public EvalMasterBean getByKey(String key) throws Exception {
        searchProcess("selectByKey", new String[]{key});
        ArrayList<?> lResult = getlData();
        if (lResult != null && lResult.size() > 0) {
            return (EvalMasterBean) lResult.get(0);
        }
        return null;
    }
    
    public ArrayList<EvalMasterBean> selectByEmpID(String empID) throws Exception {
        searchProcess("selectByEmpID", new String[]{empID});
        return getlResult();
    }

    public ArrayList<EvalMasterBean> selectByEmpIDAndFormMaster(String empID, String formMasterID) throws Exception {
        searchProcess("selectByFormMasterAndEmpID", new String[]{empID, formMasterID});
        return getlResult();
    }

    /**
     * The key order is employee ID then form master ID, the same as selectByEmpIDAndFormMaster.
     */
    public EvalMasterBean getByEmpIDAndFormMaster(String empID, String formMasterID) throws Exception {
        searchProcess("selectByFormMasterAndEmpID", new String[]{empID, formMasterID});
        ArrayList<?> lResult = getlData();
        if (lResult != null && lResult.size() > 0) {
            return (EvalMasterBean) lResult.get(0);
        }
        return null;
    }

    public ArrayList<EvalMasterBean> selectByEmpIDAndYear(String empID, String year) throws Exception {
        searchProcess("selectByEmpIDAndYear", new String[]{empID, year});
        return getlResult();
    }

    public ArrayList<EvalMasterBean> selectLastUpdate() throws Exception {
        searchProcess("selectLastUpdate", null);
        return getlResult();
    }

    public EvalMasterBean getLastUpdate() throws Exception {
        searchProcess("selectLastUpdate", null);
        ArrayList<?> lResult = getlData();
        if (lResult != null && lResult.size() > 0) {
            return (EvalMasterBean) lResult.get(0);
        }
        return null;
    }
    
    /**
     * The key array's order is employee ID, start LastUpdate, end LastUpdate.
     */
    public ArrayList<EvalMasterBean> selectForStructControl(String employeeID,String startLastUpdate,String  endLastUpdate) throws Exception{
        searchProcess("selectForStructControl", new String[]{employeeID,startLastUpdate,endLastUpdate});
        return getlResult();
    }
    
    public ArrayList<EvalMasterBean> selectForStructControlNew(String employeeID,String startLastUpdate) throws Exception{
        searchProcess("selectForStructControlNew", new String[]{employeeID,startLastUpdate});
        return getlResult();
    }

    /**
     * Each type matches at most one branch. An unknown type, or a "C" that clears the whole table,
     * still returns getResult. For an unknown type, that is whatever value is left from an earlier
     * write.
     */
    public int amend(String amendType, EvalMasterBean evalMasterBean) throws Exception {
        if (amendType.equals("I")) {
            insert(evalMasterBean);
        }
        if (amendType.equals("U")) {
            update(evalMasterBean);
        }
        if (amendType.equals("D")) {
            delete(evalMasterBean);
        }
        if (amendType.equals("C")) {
            clear();
        }
        return getResult();
    }

    public void insert(EvalMasterBean evalMasterBean) throws Exception {
        insertProcess(evalMasterBean);
    }

    public void update(EvalMasterBean evalMasterBean) throws Exception {
        updateProcess(evalMasterBean);
    }

    public void delete(EvalMasterBean evalMasterBean) throws Exception {
        deleteProcess(evalMasterBean);
    }

    /**
     * Copies getlData into a new typed list. Null data gives null, and empty data gives an empty
     * list. Each element is cast, so a non-EvalMasterBean row throws ClassCastException.
     */
    public ArrayList<EvalMasterBean> getlResult() {
        if (this.getlData() != null) {
            ArrayList<EvalMasterBean> lResult = new ArrayList<>();
            EvalMasterBean evalMasterBean = null;
            for (int i = 0; i < this.getlData().size(); i++) {
                evalMasterBean = (EvalMasterBean) (this.getlData().get(i));
                lResult.add(evalMasterBean);
            }
            return lResult;
        }
        return null;
    }

    /**
     * Null input gives null; otherwise the new list holds the same bean references in the same
     * order.
     */
    public ArrayList<Serializable> converseToArraySerializable(ArrayList<EvalMasterBean> lResult) {
        ArrayList<Serializable> lSerializable = null;
        if (lResult != null) {
            lSerializable = new ArrayList<>();
            for (int i = 0; i < lResult.size(); i++) {
                lSerializable.add(lResult.get(i));
            }
        }
        return lSerializable;
    }
}
