/*
 * Reads and writes the PM_EvalTopic table. Searches and single-row writes are delegated to the
 * superclass processes, which use EvalTopicSearch and EvalTopicAmend built on this DAO's
 * connection and table name. getlResult turns the superclass's untyped lData into typed
 * EvalTopicBeans after a search. Setting Active for a whole master is done with its own UPDATE
 * statement.
 */
package rte.bl.dataaccess.personnel.pm;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.ArrayList;

import layout.bean.personnel.pm.EvalTopicBean;

public class EvalTopicDAO extends DAOImplementPM {

    public EvalTopicDAO() throws Exception {
        super();
    }

    /**
     * The connection goes both to the superclass constructor and to the conn field.
     */
    public EvalTopicDAO(Connection conn) throws Exception {
        super(conn);
        this.conn = conn;
    }

    @Override
    public void checkDAOSearch() {
        // Built on the current conn and tbName, so tbName must already be set by setTable.
        daoSearch = new EvalTopicSearch(conn, tbName);
    }

    @Override
    public void checkDAOAmend() {
        daoAmend = new EvalTopicAmend(conn, tbName);
    }

    @Override
    public void setTable() {
        tbName = "PM_EvalTopic";
    }

    /**
     * "selectByKey" reads key[0] and key[1], so key needs at least two elements; any other type
     * returns null.
     */
    public ArrayList<EvalTopicBean> search(String searchType, String[] key) throws Exception {
        if (searchType.equals("selectByKey")) {
            return selectByKey(key[0], key[1]);
        }
        if (searchType.equals("selectAll")) {
            return selectAll();
        }

        return null;
    }

    public ArrayList<EvalTopicBean> selectAll() throws Exception {
        searchProcess("selectAll", null);
        return getlResult();
    }

    public ArrayList<EvalTopicBean> selectByKey(String EvalMasterID, String TopicID) throws Exception {
        searchProcess("selectByKey", new String[]{EvalMasterID, TopicID});
        return getlResult();
    }

    /**
     * Returns a bean only when exactly one row matches; zero or several rows give null.
     */
    public EvalTopicBean getByKey(String EvalMasterID, String TopicID) throws Exception {
        searchProcess("selectByKey", new String[]{EvalMasterID, TopicID});
        ArrayList<?> lData = getlData();
        if (lData != null && lData.size() == 1) {
            return (EvalTopicBean) lData.get(0);
        }
        return null;
    }

    public ArrayList<EvalTopicBean> selectByEvalMasterID(String EvalMasterID) throws Exception {
        searchProcess("selectByEvalMasterID", new String[]{EvalMasterID});
        return getlResult();
    }

    /**
     * The codes are distinct, so at most one write runs; an unrecognized code writes nothing and
     * still returns getStatus().
     */
    public int amend(String amendType, ArrayList<EvalTopicBean> lData) throws Exception {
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

    public int amend(String amendType, EvalTopicBean data) throws Exception {
        if (amendType.equals("I")) {
            insert(data);
        }
        if (amendType.equals("U")) {
            update(data);
        }
        if (amendType.equals("F")) {
            delete(data);
        }
        if (amendType.equals("V")) {
            save(data);
        }
        if (amendType.equals("C")) {
            clear(data);
        }
        return getStatus();
    }

    public void insert(EvalTopicBean data) throws Exception {
        insertProcess(data);
    }

    public void update(EvalTopicBean data) throws Exception {
        updateProcess(data);
    }

    public void delete(EvalTopicBean data) throws Exception {
        deleteProcess(data);
    }

    public void save(EvalTopicBean data) throws Exception {
        saveProcess(data);
    }

    public void clear(EvalTopicBean data) throws Exception {
        clearProcess(data);
    }

    /**
     * Runs its own UPDATE instead of the amend helper, so it can match every row of one
     * EvalMasterID. result holds the affected row count, and a connection opened here is closed
     * even when the update throws; one that was already open, such as a caller's, stays open.
     */
    public void updateActiveByEvalMasterID(String active, String EvalMasterID) throws Exception {
        result = -1;
        boolean isOpened = conn == null;
        try {
            checkConnection();
            checkDAOAmend();

            String sqlUpdate = "UPDATE `" + tbName + "` SET  `Active` =  ?  WHERE  `EvalMasterID` = ? ";
            System.out.println("sqlUpdate : " + sqlUpdate);
            PreparedStatement psUpdate = conn.prepareStatement(sqlUpdate);
            psUpdate.setString(1, active);
            psUpdate.setString(2, EvalMasterID);
            // Holds the number of rows changed, 0 when no row has this EvalMasterID.
            result = psUpdate.executeUpdate();
            psUpdate.close();
        } catch (Exception e) {
            throw e;
        } finally {
            if (isOpened) {
                closeConnection();
            }
        }
    }

    /**
     * Null when the last search left no data list; each element is cast, so a non-EvalTopicBean
     * element would throw ClassCastException.
     */
    public ArrayList<EvalTopicBean> getlResult() {
        ArrayList<EvalTopicBean> lResult = null;
        if (getlData() != null) {
            lResult = new ArrayList<>();
            for (int i = 0; i < getlData().size(); i++) {
                lResult.add((EvalTopicBean) getlData().get(i));
            }
        }
        return lResult;
    }

    /**
     * Copies element by element into a Serializable-typed list; null stays null and an empty list
     * stays empty.
     */
    public ArrayList<Serializable> converseToArraySerializable(ArrayList<EvalTopicBean> lData) {
        ArrayList<Serializable> lResult = null;
        if (lData != null) {
            lResult = new ArrayList<>();
            for (int i = 0; i < lData.size(); i++) {
                lResult.add(lData.get(i));
            }
        }
        return lResult;
    }
}
