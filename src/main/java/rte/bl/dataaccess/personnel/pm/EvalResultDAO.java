/*
 * Reads and writes rows of the PM_EvalResult table as EvalResultBean objects. Each select method
 * passes a search-type name and its key strings to the inherited searchProcess, then copies the
 * rows left in getlData into a typed list. The amend methods pick an inherited write process by a
 * one-letter type and report getStatus. Searching and writing go through EvalResultSearch and
 * EvalResultAmend, which are made with this DAO's conn and tbName.
 */
package rte.bl.dataaccess.personnel.pm;

import java.io.Serializable;
import java.sql.Connection;
import java.util.ArrayList;

import layout.bean.personnel.pm.EvalResultBean;

public class EvalResultDAO extends DAOImplementPM {

    public EvalResultDAO() throws Exception {
    }

    public EvalResultDAO(Connection conn) throws Exception {
        super(conn);
        this.conn = conn;
    }

    @Override
    public void checkDAOSearch() {
        // The helper receives conn and tbName as they are at this moment, so both should be set
        // before this runs.
        daoSearch = new EvalResultSearch(conn, tbName);
    }

    @Override
    public void checkDAOAmend() {
        daoAmend = new EvalResultAmend(conn, tbName);
    }

    @Override
    public void setTable() {
        // This is the table name the helpers put into their SQL.
        tbName = "PM_" + "EvalResult";
    }

    public ArrayList<EvalResultBean> search(String searchType, String[] key) throws Exception {
        // Routes only three select types: selectByKey needs three key entries and
        // selectByMasterTopic needs two. Any other type, including selectByMasterID and
        // selectByMasterProcess, returns null.
        if (searchType.equals("selectByKey")) {
            return (selectByKey(key[0], key[1], key[2]));
        } else if (searchType.equals("selectAll")) {
            return (selectAll());
        } else if (searchType.equals("selectByMasterTopic")) {
            return (selectByMasterTopic(key[0], key[1]));
        }
        return null;
    }

    public ArrayList<EvalResultBean> selectAll() throws Exception {
        searchProcess("selectAll", null);
        return (getlResult());
    }

    /**
     * EvalResultSearch binds the three IDs as integers, and an ID that M.numeric rejects is bound
     * as 0.
     */
    public ArrayList<EvalResultBean> selectByKey(String evalMasterID, String topicID, String processID) throws Exception {
        searchProcess("selectByKey", new String[]{evalMasterID, topicID, processID});
        return (getlResult());
    }

    /**
     * Returns a bean only when exactly one row matches. Zero rows or several rows give null.
     */
    public EvalResultBean getByKey(String evalMasterID, String topicID, String processID) throws Exception {
        searchProcess("selectByKey", new String[]{evalMasterID, topicID, processID});
        ArrayList lData = getlData();
        if (lData != null && lData.size() == 1) {
            return (EvalResultBean) lData.get(0);
        }
        return null;
    }

    public ArrayList<EvalResultBean> selectByMasterID(String evalMasterID) throws Exception {
        searchProcess("selectByMasterID", new String[]{evalMasterID});
        return (getlResult());
    }

    public ArrayList<EvalResultBean> selectByMasterTopic(String evalMasterID, String topicID) throws Exception {
        searchProcess("selectByMasterTopic", new String[]{evalMasterID, topicID});
        return (getlResult());
    }

    public ArrayList<EvalResultBean> selectByMasterProcess(String evalMasterID, String processID) throws Exception {
        searchProcess("selectByMasterProcess", new String[]{evalMasterID, processID});
        return (getlResult());
    }

    public int amend(String amendType, ArrayList<EvalResultBean> lData) throws Exception {
        if (amendType.equals("I")) {
            insert(converseToArraySerializable(lData));
        }
        if (amendType.equals("U")) {
            update(converseToArraySerializable(lData));
        }
        if (amendType.equals("F")) {
            delete(converseToArraySerializable(lData));
        }
        if (amendType.equals("V")) {
            save(converseToArraySerializable(lData));
        }
        if (amendType.equals("C")) {
            clear(converseToArraySerializable(lData));
        }
        return getStatus();
    }

    /**
     * Uses the same letter codes as the list version, applied to a single bean.
     */
    public int amend(String amendType, EvalResultBean evalResultBean) throws Exception {
        if (amendType.equals("I")) {
            insert(evalResultBean);
        }
        if (amendType.equals("U")) {
            update(evalResultBean);
        }
        if (amendType.equals("F")) {
            delete(evalResultBean);
        }
        if (amendType.equals("V")) {
            save(evalResultBean);
        }
        if (amendType.equals("C")) {
            clear(evalResultBean);
        }
        return getStatus();
    }

    public void insert(EvalResultBean evalResultBean) throws Exception {
        insertProcess(evalResultBean);
    }

    public void update(EvalResultBean evalResultBean) throws Exception {
        updateProcess(evalResultBean);
    }

    public void delete(EvalResultBean evalResultBean) throws Exception {
        deleteProcess(evalResultBean);
    }

    public void save(EvalResultBean evalResultBean) throws Exception {
        saveProcess(evalResultBean);
    }

    public void clear(EvalResultBean evalResultBean) throws Exception {
        clearProcess(evalResultBean);
    }

    /**
     * Returns null when getlData is null; otherwise returns a fresh list of the same rows. Each
     * element must be an EvalResultBean, or the cast throws.
     */
    public ArrayList<EvalResultBean> getlResult() {
        if (this.getlData() != null) {
            ArrayList<EvalResultBean> lResult = new ArrayList();
            for (int i = 0; i < this.getlData().size(); i++) {
                lResult.add((EvalResultBean) this.getlData().get(i));
            }
            return lResult;
        }
        return null;
    }

    /**
     * Returns null for a null list; otherwise returns a new list holding the same bean references.
     */
    public ArrayList<Serializable> converseToArraySerializable(ArrayList<EvalResultBean> lData) {
        ArrayList<Serializable> lSerializable = null;
        if (lData != null) {
            lSerializable = new ArrayList<>();
            for (int i = 0; i < lData.size(); i++) {
                lSerializable.add(lData.get(i));
            }
        }
        return (lSerializable);
    }

}
