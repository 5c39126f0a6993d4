/*
 * Reads and writes rows of the PM_EvalTopic table as EvalTopicBean objects, with typed methods
 * layered over the inherited search and amend flow. setTable supplies the table name, and
 * checkDAOSearch and checkDAOAmend create the EvalTopicSearch and EvalTopicAmend helpers from the
 * current connection and that name. Query methods pass a mode string and key array to
 * searchProcess or searchProcessMany, then copy the rows from getlData into a typed list. Change
 * methods route through insertProcess, updateProcess and deleteProcess and report getResult, while
 * updateActiveByEvalMasterID builds and runs its own UPDATE on conn.
 */
package rte.bl.dataaccess.personnel.tlhrms.pm;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.ArrayList;

import layout.bean.personnel.pm.EvalTopicBean;

public class EvalTopicDAO extends ImplementDAO {

    public EvalTopicDAO() {
    }

    /**
     * Keeps the connection in this class's conn as well as passing it to the parent, so the
     * helpers created later receive it.
     */
    public EvalTopicDAO(Connection conn) {
        super(conn);
        this.conn = conn;
    }

    @Override
    public void checkDAOSearch() {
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
     * selectByKey forwards the list to the many-key search, so each element must be a String[].
     * Any mode other than the two names returns null, and a null mode throws NullPointerException.
     */
    public ArrayList<EvalTopicBean> search(String mode, ArrayList<?> key) throws Exception {
        if (mode.equals("selectByKey")) {
            return (selectByKey(key));
        } else if (mode.equals("selectAll")) {
            return (selectAll());
        } else {
            return (null);
        }
    }

    /**
     * selectByKey reads key[0] and key[1] directly, so a shorter array throws
     * ArrayIndexOutOfBoundsException. selectAll ignores key, so key may be null there.
     */
    public ArrayList<EvalTopicBean> search(String mode, String[] key) throws Exception {
        if (mode.equals("selectByKey")) {
            return (selectByKey(key[0], key[1]));
        } else if (mode.equals("selectAll")) {
            return (selectAll());
        } else {
            return (null);
        }
    }

    public ArrayList<EvalTopicBean> selectAll() throws Exception {
        searchProcess("selectAll", null);
        return (getlResult());
    }

    /**
     * Both IDs travel as strings, and EvalTopicSearch binds each as an int, with a value that
     * M.numeric rejects bound as 0.
     */
    public ArrayList<EvalTopicBean> selectByKey(String evalMasterID, String topicID) throws Exception {
        searchProcess("selectByKey", new String[]{evalMasterID, topicID});
        return (getlResult());
    }

    public ArrayList<EvalTopicBean> selectByKey(ArrayList<?> key) throws Exception {
        // Unchecked cast: a list holding anything but String[] elements fails only when an element
        // is read.
        searchProcessMany("selectByKey", (ArrayList<String[]>) key);
        return (getlResult());
    }

    /**
     * Returns the bean only when exactly one row matches. No match or several matches give null,
     * so two rows for the same pair yield null rather than the first row.
     */
    public EvalTopicBean getByKey(String evalMasterID, String topicID) throws Exception {
        EvalTopicBean objBean = null;
        searchProcess("selectByKey", new String[]{evalMasterID, topicID});
        ArrayList<?> lData = getlData();
        if (lData != null && lData.size() == 1) {
            objBean = (EvalTopicBean) lData.get(0);
        }
        return (objBean);
    }

    /**
     * Matches only rows whose Active column is '1', ordered by TopicID ascending, as built by
     * EvalTopicSearch.
     */
    public ArrayList<EvalTopicBean> selectByEvalMasterID(String evalMasterID) throws Exception {
        searchProcess("selectByEvalMasterID", new String[]{evalMasterID});
        return (getlResult());
    }

    /**
     * The codes are tested with separate ifs, so one operation runs for I, U, D or C. Any other
     * code changes nothing and returns whatever getResult() already holds, and C clears regardless
     * of objBean.
     */
    public int amend(String mode, EvalTopicBean objBean) throws Exception {
        if (mode.equals("I")) {
            insert(objBean);
        }
        if (mode.equals("U")) {
            update(objBean);
        }
        if (mode.equals("D")) {
            delete(objBean);
        }
        if (mode.equals("C")) {
            clear();
        }
        return (getResult());
    }

    public void insert(EvalTopicBean objBean) throws Exception {
        insertProcess(objBean);
    }

    public void update(EvalTopicBean objBean) throws Exception {
        updateProcess(objBean);
    }

    public void delete(EvalTopicBean objBean) throws Exception {
        deleteProcess(objBean);
    }
    
    public void updateActiveByEvalMasterID(String active, String evalMasterID) throws Exception {
        // result starts at -1, so a failure before executeUpdate leaves -1 rather than an earlier
        // count.
        result = -1;
        try {
            checkConnection();
            checkDAOAmend();
            // Both placeholders are bound as strings, and every topic row of the given
            // EvalMasterID receives the new Active value.
            final String SQL_UPDATE = ""
                    + "UPDATE `" + tbName + "` "
                    + "SET "
                    + " `Active` =  ?  "
                    + "WHERE "
                    + " `EvalMasterID` = ? "
                    + "";
            System.out.println("sqlUpdate : " + SQL_UPDATE);
            PreparedStatement ps = conn.prepareStatement(SQL_UPDATE);
            ps.setString(1, active);
            ps.setString(2, evalMasterID);
            // Number of topic rows changed, which is 0 when the EvalMasterID has no topics.
            result = ps.executeUpdate();
            ps.close();
        } catch (Exception e) {
            throw e;
        } finally {
            // Runs on success and on failure alike, so closeConnection happens unless isConRecive
            // is set.
            if (!isConRecive) {
                closeConnection();
            }
        }
    }

    /**
     * Copies the untyped row list into a typed one. The result is null when getlData() is null and
     * an empty list when the search found no rows.
     */
    public ArrayList<EvalTopicBean> getlResult() {
        ArrayList<EvalTopicBean> lBeans = null;
        if (getlData() != null) {
            lBeans = new ArrayList<EvalTopicBean>();
            for (int i = 0; i < getlData().size(); i++) {
                EvalTopicBean objBean = (EvalTopicBean) getlData().get(i);
                lBeans.add(objBean);
            }
        }
        return (lBeans);
    }

    /**
     * Widens the element type to Serializable for callers that need it, and a null list stays
     * null.
     */
    public ArrayList<Serializable> converseToArraySerializable(ArrayList<EvalTopicBean> beans) {
        ArrayList<Serializable> lSerializable = null;
        if (beans != null) {
            lSerializable = new ArrayList<Serializable>();
            for (int i = 0; i < beans.size(); i++) {
                lSerializable.add(beans.get(i));
            }
        }
        return (lSerializable);
    }
}
