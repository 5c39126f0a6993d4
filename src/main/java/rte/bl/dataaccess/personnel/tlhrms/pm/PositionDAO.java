/*
 * Front end for the position table. setTable names the table, and checkDAOSearch and checkDAOAmend
 * build a PositionSearch and a PositionAmend on the shared connection and table. The public
 * methods route named query types and one-letter amend codes to the inherited search and process
 * methods. getlData() is recast into typed lists of PositionBean.
 */
package rte.bl.dataaccess.personnel.tlhrms.pm;

import java.io.Serializable;
import java.sql.Connection;
import java.util.ArrayList;

import layout.bean.personnel.pm.PositionBean;

public class PositionDAO extends ImplementDAO {

	public PositionDAO () {
	}

	/**
	 * Assigning conn after super(conn) makes the field handed to the helpers this connection.
	 */
	public PositionDAO (Connection conn) {
        super(conn);
        this.conn = conn;
    }

	@Override
	protected void setClassName() {
		CLASS_NAME = "PositionDAO";
	}
	
	/**
	 * Uses tbName as it stands, so it must already be set for the helper to target the position
	 * table.
	 */
	@Override
	public void checkDAOSearch () {

		daoSearch = new PositionSearch(conn,tbName);
	
    }
	
	@Override
    public void checkDAOAmend () {
    	
    	daoAmend = new PositionAmend(conn,tbName);
    	
    }
    
    @Override
	public void setTable () {
		
		tbName = "position";	
	}
    
    /**
     * Exact, case-sensitive dispatch: unknown names return null, and a null name throws
     * NullPointerException.
     */
    public ArrayList<PositionBean> search (String method, ArrayList<?> key) throws Exception {

    	if (method.equals("selectByKey")) {

            return selectByKey(key);
        } else if (method.equals("selectAll")) {

            return selectAll();
        } else if (method.equals("selectByLengthLevel")) {

            return selectByLengthLevel(key);
        }
        
        return null;
    }

    /**
     * selectByLengthLevel passes key[0] and key[1] on as minLevel and maxLevel, so it needs two
     * elements. selectByKey needs one, and selectAll ignores key.
     */
    public ArrayList<PositionBean> search (String method, String[] key) throws Exception {

        if (method.equals("selectByKey")) {

            return selectByKey(key[0]);
        } else if (method.equals("selectAll")) {

            return selectAll();
        } else if (method.equals("selectByLengthLevel")) {

            return selectByLengthLevel(key[0], key[1]);
        }
        
        return null;
    }

    public ArrayList<PositionBean> selectByKey (ArrayList<?> key) throws Exception {
    	
        searchProcessMany("selectByKey", (ArrayList) key);
        return getlResult();
    }
    
    public ArrayList<PositionBean> selectByLengthLevel (ArrayList<?> key) throws Exception {
        
    	searchProcessMany("selectByLengthLevel", (ArrayList) key);
        return getlResult();
    }

    public ArrayList<PositionBean> selectAll () throws Exception {

        searchProcess("selectAll", null);
        return getlResult();
    }

    public ArrayList<PositionBean> selectByKey (String key) throws Exception {

        searchProcess("selectByKey", new String[]{key});
        return getlResult();
    }

    /**
     * Only a single matching row yields a bean. With LIKE matching, zero or several rows both give
     * null.
     */
    public PositionBean getByKey (String key) throws Exception {

        PositionBean bean = null;

        searchProcess("selectByKey", new String[]{key});

        ArrayList rows = getlData();

        if (rows != null && rows.size() == 1) {
        	bean = (PositionBean) rows.get(0);
        }
        
        return bean;
    }
    
    /**
     * Both bounds go to the search helper as a two-element key array, in minLevel, maxLevel order.
     */
    public ArrayList<PositionBean> selectByLengthLevel (String minLevel, String maxLevel) throws Exception {

        searchProcess("selectByLengthLevel", new String[]{minLevel,maxLevel});
        return getlResult();
    }
    
    /**
     * Separate ifs on the exact codes I, U, D and C. Other codes change nothing and return the
     * current getResult(). The bean is unused for C, which runs the inherited clear().
     */
    public int amend (String amendType, PositionBean data) throws Exception {
        
    	if (amendType.equals("I")) {

            insert(data);
        }

        if (amendType.equals("U")) {

            update(data);
        }

        if (amendType.equals("D")) {

            delete(data);
        }

        if (amendType.equals("C")) {

            clear();
        }
        
        return getResult();
    }
    
    public void insert (PositionBean data) throws Exception {

        insertProcess(data);
    }

    public void update (PositionBean data) throws Exception {

        updateProcess(data);
    }

    public void delete (PositionBean data) throws Exception {

        deleteProcess(data);
    }

    /**
     * Returns null when getlData() is null and an empty list when it is empty. Each element is
     * cast, and one that is not a PositionBean throws ClassCastException.
     */
    public ArrayList<PositionBean> getlResult () {
        
    	ArrayList<PositionBean> lResult = null;
        
    	if (getlData() != null) {
            lResult = new ArrayList();

            for (int i = 0; i < getlData().size(); i++) {
                lResult.add((PositionBean) getlData().get(i));
            }
        }

        return lResult;
    }
    
    /**
     * Compiles because PositionBean is Serializable; a null input gives null.
     */
    public ArrayList<Serializable> converseToArraySerializable (ArrayList<PositionBean> list) {
    	
    	ArrayList<Serializable> data = null;
    	if (list != null) {
    		data = new ArrayList<>();
    		for (int i = 0; i < list.size(); i++) {
    			data.add(list.get(i));
    		}
    	}
    	return data;
    }
}
