/*
 * Data access for the PM_EvalMaster table. setTable names the table, and checkDAOSearch and
 * checkDAOAmend create the EvalMasterSearch and EvalMasterAmend helpers from conn and tbName. Each
 * query passes a search name and a key array to the inherited searchProcess and reads the rows
 * back through getlData. getlResult copies them into a typed list, and the get* methods take the
 * first row. Writes hand beans to the inherited insert, update, delete, save and clear processes,
 * and amend routes to them by one-letter code. The search names used here must match the cases
 * that EvalMasterSearch switches on.
 */
package rte.bl.dataaccess.personnel.pm;

import java.io.Serializable;
import java.sql.Connection;
import java.util.ArrayList;

import layout.bean.personnel.pm.EvalMasterBean;

/////////////////////////////////// Init 
public class EvalMasterDAO extends DAOImplementPM {

    public EvalMasterDAO() throws Exception {
    }

    /**
     * conn goes to the base constructor and is also stored in the inherited field that the helper
     * factories read.
     */
    public EvalMasterDAO(Connection conn) throws Exception {
        super(conn);
        this.conn = conn;
    }

    @Override
    public void checkDAOSearch() {
        // Uses the current conn and tbName values, so tbName must already be set.
        daoSearch = new EvalMasterSearch(conn, tbName);
    }

    @Override
    public void checkDAOAmend() {
        daoAmend = new EvalMasterAmend(conn, tbName);
    }

    @Override
    public void setTable() {
        tbName = "PM_EvalMaster";
    }

    //////////////////////////////////// Search  
    public ArrayList<EvalMasterBean> search(String type, String[] key) throws Exception {
        if (type.equals("selectByKey")) {
            return selectByKey(key[0]);
        } else if (type.equals("selectAll")) {
            return selectAll();
        } else if (type.equals("selectByFormMasterAndEmpID")) {
            return selectByEmpIDAndFormMaster(key[0], key[1]);
        } else if (type.equals("selectByEmpIDAndYear")) {
            return selectByEmpIDAndYear(key[0], key[1]);
        } else if (type.equals("selectLastUpdate")) {
            return selectLastUpdate();
        } else {
            return null;
        }
    }

    public ArrayList<EvalMasterBean> selectAll() throws Exception {
        searchProcess("selectAll", null);
        return getlResult();
    }

    public ArrayList<EvalMasterBean> selectByKey(String key) throws Exception {
        searchProcess("selectByKey", new String[]{key});
        return getlResult();
    }

    /**
     * Returns the first matching row, or null when nothing matched. It reads getlData directly
     * rather than building a typed list.
     */
    public EvalMasterBean getByKey(String key) throws Exception {
        searchProcess("selectByKey", new String[]{key});

        ArrayList lEvalMasterBean = getlData();
        if (lEvalMasterBean != null && lEvalMasterBean.size() > 0) {
            return (EvalMasterBean) lEvalMasterBean.get(0);
        }
        return null;
    }

    public ArrayList<EvalMasterBean> selectByEmpID(String employeeID) throws Exception {
        searchProcess("selectByEmpID", new String[]{employeeID});
        return getlResult();
    }

    /**
     * The key array keeps the parameter order: index 0 is the employee, index 1 is the form
     * master.
     */
    public ArrayList<EvalMasterBean> selectByEmpIDAndFormMaster(String employeeID, String formMasterID) throws Exception {
        searchProcess("selectByFormMasterAndEmpID", new String[]{employeeID, formMasterID});
        return getlResult();
    }

    /**
     * Because the query orders by LastUpdate and then EvalMasterID, both descending, the first row
     * is the most recently updated master.
     */
    public EvalMasterBean getByEmpIDAndFormMaster(String employeeID, String formMasterID) throws Exception {
        searchProcess("selectByFormMasterAndEmpID", new String[]{employeeID, formMasterID});

        ArrayList lEvalMasterBean = getlData();
        if (lEvalMasterBean != null && lEvalMasterBean.size() > 0) {
            return (EvalMasterBean) lEvalMasterBean.get(0);
        }
        return null;
    }

    public ArrayList<EvalMasterBean> selectByEmpIDAndYear(String employeeID, String evalYear) throws Exception {
        searchProcess("selectByEmpIDAndYear", new String[]{employeeID, evalYear});
        return getlResult();
    }

    public ArrayList<EvalMasterBean> selectLastUpdate() throws Exception {
        searchProcess("selectLastUpdate", null);
        return getlResult();
    }

    /**
     * The query orders newest first and returns one row, so this gives the most recently touched
     * master. The bean-set insert relies on it to learn a newly inserted ID.
     */
    public EvalMasterBean getLastUpdate() throws Exception {
        searchProcess("selectLastUpdate", null);

        ArrayList lEvalMasterBean = getlData();

        if (lEvalMasterBean != null && lEvalMasterBean.size() > 0) {
            return (EvalMasterBean) lEvalMasterBean.get(0);
        } else {
            return null;
        }
    }
    
    /**
     * Key order is employee, year, assessor. The employee value is applied with NOT REGEXP, so
     * matching employees are excluded.
     */
    public ArrayList<EvalMasterBean> selectForStructControl(String employeeID, String evalYear, String assessorID) throws Exception {
        searchProcess("selectForStructControl", new String[]{employeeID, evalYear, assessorID});
        return getlResult();
    }
    /**
     * Same search without the employee exclusion: key order is year, then assessor.
     */
    public ArrayList<EvalMasterBean> selectForStructControlNew(String evalYear, String assessorID) throws Exception {
        searchProcess("selectForStructControlNew", new String[]{evalYear, assessorID});
        return getlResult();
    }

    //////////////////////////////////// Amend    
    public int amend(String method, ArrayList<EvalMasterBean> lEvalMasterBean) throws Exception {
        if (method.equals("I")) {
            insert(converseToArraySerializable(lEvalMasterBean));
        }
        if (method.equals("U")) {
            update(converseToArraySerializable(lEvalMasterBean));
        }
        if (method.equals("F")) {
            delete(converseToArraySerializable(lEvalMasterBean));
        }
        if (method.equals("V")) {
            save(converseToArraySerializable(lEvalMasterBean));
        }
        if (method.equals("C")) {
            clear(converseToArraySerializable(lEvalMasterBean));
        }

        return getStatus();
    }

    public int amend(String method, EvalMasterBean evalMasterBean) throws Exception {

        if (method.equals("I")) {
            insert(evalMasterBean);
        }
        if (method.equals("U")) {
            update(evalMasterBean);
        }
        if (method.equals("F")) {
            delete(evalMasterBean);
        }
        if (method.equals("V")) {
            save(evalMasterBean);
        }
        if (method.equals("C")) {
            clear(evalMasterBean);
        }

        return getStatus();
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

    public void save(EvalMasterBean evalMasterBean) throws Exception {
        saveProcess(evalMasterBean);
    }

    public void clear(EvalMasterBean evalMasterBean) throws Exception {
        clearProcess(evalMasterBean);
    }

    //////////////////////////////// Utility    
    public ArrayList<EvalMasterBean> getlResult() {
        ArrayList<EvalMasterBean> lResult = null;
        if (getlData() != null) {
            lResult = new ArrayList<EvalMasterBean>();
            for (int i = 0; i < getlData().size(); i++) {
                lResult.add((EvalMasterBean) getlData().get(i));
            }
        }
        return lResult;
    }

    /**
     * Widens the element type so the beans can go to the generic batch methods. A null list gives
     * null, not an empty list.
     */
    public ArrayList<Serializable> converseToArraySerializable(ArrayList<EvalMasterBean> lData) {
        ArrayList<Serializable> al = null;
        if (lData != null) {
            al = new ArrayList<Serializable>();
            for (int i = 0; i < lData.size(); i++) {
                al.add(lData.get(i));
            }
        }
        return al;
    }

}
