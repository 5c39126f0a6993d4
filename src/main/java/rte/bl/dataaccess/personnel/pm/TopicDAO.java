/*
 * Gives typed access to the PM_Topic table by naming the table, building a TopicSearch for reads
 * and a TopicAmend for writes on its connection, and routing named requests to the inherited
 * search and amend processes. Reads pass a search type such as selectByKey to searchProcess or
 * searchProcessMany, then copy what getlData holds into TopicBean lists. Writes choose an
 * inherited process from a one-letter action code and report getStatus.
 */
package rte.bl.dataaccess.personnel.pm;

import java.io.Serializable;
import java.sql.Connection;
import java.util.ArrayList;

import layout.bean.personnel.pm.TopicBean;

public class TopicDAO extends DAOImplementPM {

    public TopicDAO() throws Exception {
        super();
    }

    public TopicDAO(Connection conn) throws Exception {
        super(conn);
        this.conn = conn;
    }

    @Override
    public void checkDAOSearch() {
        // Passes whatever tbName holds at call time, so setTable must already have run or the
        // search object gets a null table name.
        this.daoSearch = new TopicSearch(conn, this.tbName);
    }

    @Override
    public void checkDAOAmend() {
        this.daoAmend = new TopicAmend(conn, this.tbName);
    }

    @Override
    public void setTable() {
        this.tbName = "PM_Topic";
    }

    /**
     * Search Topic by function name
     */
    public ArrayList<TopicBean> search(String function, String[] params) throws Exception {
        // For selectByKey, params must hold at least one element. Any function name other than the
        // two matched here returns null without a query.
        if (function.equals("selectByKey")) {
            return selectByKey(params[0]);
        } else if (function.equals("selectAll")) {
            return selectAll();
        }
        return null;
    }

    /**
     * Get all Topic
     */
    public ArrayList<TopicBean> selectAll() throws Exception {
        searchProcess("selectAll", null);
        return getlResult();
    }

    /**
     * Get a Topic by key
     */
    public ArrayList<TopicBean> selectByKey(String key) throws Exception {
        // TopicSearch parses the key and binds it with setInt, using 0 when M.numeric rejects it:
        // "12" searches TopicID 12 and "abc" searches 0.
        searchProcess("selectByKey", new String[]{key});
        return getlResult();
    }

    public ArrayList<TopicBean> selectByKey(ArrayList<String[]> lKey) throws Exception {
        searchProcessMany("selectByKey", lKey);
        return getlResult();
    }

    /**
     * Get the Topic by key, only when exactly one record matches
     */
    public TopicBean getByKey(String key) throws Exception {
        searchProcess("selectByKey", new String[]{key});
        ArrayList<?> list = getlData();
        // Zero rows, several rows or a null list all give null, so a caller cannot tell no match
        // from a multi-row match.
        if (list != null && list.size() == 1) {
            return (TopicBean) list.get(0);
        }
        return null;
    }

    
    /**
     * TopicSearch binds no parameter for selectLastTopicID, so the keys in lKey do not change the
     * query.
     */
    public ArrayList<TopicBean> selectLastTopicID(ArrayList<String[]> lKey) throws Exception {
        searchProcessMany("selectLastTopicID", lKey);
        return getlResult();
    }

    /**
     * Get the Topic with the highest TopicID
     */
    
    public TopicBean getLastTopicID() throws Exception {
        // The query orders by TopicID descending with LIMIT 1, so null comes back only when no row
        // was found or the list is null.
        searchProcess("selectLastTopicID", null);
        ArrayList<?> list = getlData();
        if(list != null && list.size() == 1) {
            return (TopicBean) list.get(0);
        }
        return null;
    }
    
    public int amend(String action, ArrayList<TopicBean> list) throws Exception {
        if (action.equals("I")) {
            insert(converseToArraySerializable(list));
        }
        if (action.equals("U")) {
            update(converseToArraySerializable(list));
        }
        if (action.equals("F")) {
            delete(converseToArraySerializable(list));
        }
        if (action.equals("V")) {
            save(converseToArraySerializable(list));
        }
        if (action.equals("C")) {
            clear(converseToArraySerializable(list));
        }
        return getStatus();
    }

    public int amend(String action, TopicBean obj) throws Exception {
        if (action.equals("I")) {
            insert(obj);
        }
        if (action.equals("U")) {
            update(obj);
        }
        if (action.equals("F")) {
            delete(obj);
        }
        if (action.equals("V")) {
            save(obj);
        }
        if (action.equals("C")) {
            clear(obj);
        }
        return getStatus();
    }

    /**
     * insert Topic
     */
    public void insert(TopicBean obj) throws Exception {
        insertProcess(obj);
    }

    /**
     * update Topic
     */
    public void update(TopicBean obj) throws Exception {
        updateProcess(obj);
    }

    /**
     * delete Topic
     */
    public void delete(TopicBean obj) throws Exception {
        deleteProcess(obj);
    }

    /**
     * save the checking data
     */
    public void save(TopicBean obj) throws Exception {
        saveProcess(obj);
    }

    /**
     * clear Topic
     */
    public void clear(TopicBean obj) throws Exception {
        clearProcess(obj);
    }

    public ArrayList<TopicBean> getlResult() {
        if (getlData() != null) {
            ArrayList<TopicBean> list = new ArrayList<TopicBean>();
            for (int i = 0; i < getlData().size(); i++) {
                // The cast throws ClassCastException if the inherited data list holds anything
                // other than TopicBean.
                list.add((TopicBean) getlData().get(i));
            }
            return list;
        }
        return null;
    }

    /**
     * Adding each TopicBean to a list of Serializable compiles only because TopicBean is
     * Serializable. A null list gives null and an empty list gives an empty one.
     */
    public ArrayList<Serializable> converseToArraySerializable(ArrayList<TopicBean> list) {
        ArrayList<Serializable> lSerializable;
        if (list == null) {
            lSerializable = null;
        } else {
            lSerializable = new ArrayList<Serializable>();
            for (int i = 0; i < list.size(); i++) {
                lSerializable.add(list.get(i));
            }
        }
        return lSerializable;
    }
}
