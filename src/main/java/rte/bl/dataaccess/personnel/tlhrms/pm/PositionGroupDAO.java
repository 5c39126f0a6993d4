/*
 * Gives callers typed access to the positionGroup table, handing reads to a PositionGroupSearch
 * and writes to a PositionGroupAmend, which checkDAOSearch and checkDAOAmend build from the shared
 * conn and tbName fields. The search methods pass a search type and key to the inherited
 * searchProcess or searchProcessMany. getlResult then copies the rows left in getlData into a
 * typed list. amend picks insert, update, delete or clear from a one-letter code and reports
 * getResult. An unknown search type returns null, and a single-row lookup returns null when it
 * finds zero rows or several.
 */
package rte.bl.dataaccess.personnel.tlhrms.pm;

import java.io.Serializable;
import java.sql.Connection;
import java.util.ArrayList;

import layout.bean.personnel.pm.PositionGroupBean;

public class PositionGroupDAO extends ImplementDAO {

    public PositionGroupDAO() {
    }

    /**
     * Passes the connection to the base constructor and also stores it in conn, which
     * checkDAOSearch and checkDAOAmend hand to the helpers they create.
     */
    public PositionGroupDAO(Connection conn) {
        super(conn);
        this.conn = conn;
    }

    @Override
    protected void setClassName() {
        CLASS_NAME = "PositionGroupDAO";
    }

    @Override
    public void checkDAOSearch() {
        // The helper receives the conn and tbName references held at the moment of this call, so a
        // later reassignment of either field does not reach it.
        daoSearch = new PositionGroupSearch(conn, tbName);
    }

    @Override
    public void checkDAOAmend() {
        daoAmend = new PositionGroupAmend(conn, tbName);
    }

    @Override
    public void setTable() {
        tbName = "positionGroup";
    }

    /**
     * Dispatch uses exact, case-sensitive matches. A null searchType throws NullPointerException,
     * and any other unknown value returns null without querying. The list form of key goes to the
     * many-key variants.
     */
    public ArrayList<PositionGroupBean> search(String searchType, ArrayList<?> key) throws Exception {

        if (searchType.equals("selectByKey")) {
            return selectByKey(key);
        }
        if (searchType.equals("selectAll")) {
            return selectAll();
        }
        if (searchType.equals("selectByLevel")) {
            return selectByLevel(key);
        }
        return null;
    }

    /**
     * Only the needed element is read: selectByKey uses key[0] and selectByLevel uses key[1], so a
     * level search needs an array of at least two elements. selectAll ignores key entirely and
     * accepts null.
     */
    public ArrayList<PositionGroupBean> search(String searchType, String[] key) throws Exception {

        if (searchType.equals("selectByKey")) {
            return selectByKey(key[0]);
        }
        if (searchType.equals("selectAll")) {
            return selectAll();
        }
        if (searchType.equals("selectByLevel")) {
            return selectByLevel(key[1]);
        }
        return null;
    }

    public ArrayList<PositionGroupBean> selectByKey(ArrayList<?> key) throws Exception {
        searchProcessMany("selectByKey", (ArrayList<String[]>) key);
        return getlResult();
    }

    public ArrayList<PositionGroupBean> selectByLevel(ArrayList<?> key) throws Exception {
        searchProcessMany("selectByLevel", (ArrayList<String[]>) key);
        return getlResult();
    }

    public ArrayList<PositionGroupBean> selectAll() throws Exception {
        searchProcess("selectAll", null);
        return getlResult();
    }

    public ArrayList<PositionGroupBean> selectByKey(String key) throws Exception {
        searchProcess("selectByKey", new String[]{key});
        return getlResult();
    }

    /**
     * Returns the bean only when exactly one row matched. Because selectByKey uses LIKE, a key
     * such as "A%" that matches two codes yields null, just as no match does.
     */
    public PositionGroupBean getByKey(String key) throws Exception {
        searchProcess("selectByKey", new String[]{key});
        ArrayList<?> al = getlData();
        if (al != null && al.size() == 1) {
            return (PositionGroupBean) al.get(0);
        } else {
            return null;
        }
    }

    public ArrayList<PositionGroupBean> selectByLevel(String key) throws Exception {
        searchProcess("selectByLevel", new String[]{key});
        return getlResult();
    }

    /**
     * Null unless exactly one group's startLevel to endLevel range covers the level, so two
     * overlapping ranges that both contain it also give null.
     */
    public PositionGroupBean getByLevel(String key) throws Exception {
        searchProcess("selectByLevel", new String[]{key});
        ArrayList<?> al = getlData();
        if (al != null && al.size() == 1) {
            return (PositionGroupBean) al.get(0);
        } else {
            return null;
        }
    }

    /**
     * The four checks are independent ifs on the exact codes I, U, D and C. C clears without using
     * bean. An unrecognised code, or a null act, which throws NullPointerException, writes
     * nothing, and an unrecognised code goes straight to getResult().
     */
    public int amend(String act, PositionGroupBean bean) throws Exception {
        if (act.equals("I")) {
            insert(bean);
        }
        if (act.equals("U")) {
            update(bean);
        }
        if (act.equals("D")) {
            delete(bean);
        }
        if (act.equals("C")) {
            clear();
        }
        return getResult();
    }

    public void insert(PositionGroupBean bean) throws Exception {
        insertProcess(bean);
    }

    public void update(PositionGroupBean bean) throws Exception {
        updateProcess(bean);
    }

    public void delete(PositionGroupBean bean) throws Exception {
        deleteProcess(bean);
    }

    /**
     * Builds a fresh typed list by casting each element of getlData in order, so an element of
     * another type throws ClassCastException. Null data gives null, and a search that found
     * nothing gives an empty list.
     */
    public ArrayList<PositionGroupBean> getlResult() {
        if (getlData() != null) {
            ArrayList<PositionGroupBean> beans = new ArrayList<PositionGroupBean>();
            for (int i = 0; i < getlData().size(); i++) {
                beans.add((PositionGroupBean) getlData().get(i));
            }
            return beans;
        } else {
            return null;
        }
    }

    /**
     * Null in gives null out. Otherwise a new list holds the same bean references in the same
     * order, which compiles only because PositionGroupBean is Serializable.
     */
    public ArrayList<Serializable> converseToArraySerializable(ArrayList<PositionGroupBean> beans) {
        ArrayList<Serializable> lSerializable = null;
        if (beans != null) {
            lSerializable = new ArrayList();
            for (int i = 0; i < beans.size(); i++) {
                lSerializable.add(beans.get(i));
            }
        }
        return lSerializable;
    }

}
