/*
 * Front end for the organize table. setTable names the table, and checkDAOSearch and checkDAOAmend
 * build an OrganizeSearch and an OrganizeAmend on the same connection and table. The public
 * methods pass string-named query types, or one-letter amend codes, to the inherited
 * searchProcess, searchProcessMany and insertProcess-style methods. Query rows come back through
 * getlData and are recast by getlResult into a typed list of OrganizeBean.
 */
package rte.bl.dataaccess.personnel.tlhrms.pm;

import java.io.Serializable;
import java.sql.Connection;
import java.util.ArrayList;

import layout.bean.personnel.pm.OrganizeBean;

public class OrganizeDAO extends ImplementDAO {

	public OrganizeDAO () {
	}

	/**
	 * conn is assigned again after super(conn), so the helpers built in checkDAOSearch and
	 * checkDAOAmend receive this connection.
	 */
	public OrganizeDAO (Connection conn) {
        super(conn);
        this.conn = conn;
    }

	@Override
	protected void setClassName() {
		CLASS_NAME = "OrganizeDAO";
	}
	
	/**
	 * Reads tbName as it stands, so the table name must already be set for the helper to target
	 * the organize table.
	 */
	@Override
	public void checkDAOSearch () {

		daoSearch = new OrganizeSearch(conn,tbName);
	
    }
	
	@Override
    public void checkDAOAmend () {
    	
    	daoAmend = new OrganizeAmend(conn,tbName);
    	
    }
    
    @Override
	public void setTable () {
		
		tbName = "organize";	
	}
    
    /**
     * Dispatches on the exact, case-sensitive method name. An unknown name returns null, and a
     * null name throws NullPointerException from equals.
     */
    public ArrayList<OrganizeBean> search (String method, ArrayList<?> key) throws Exception {

    	if (method.equals("selectByKey")) {

            return selectByKey(key);
        } else if (method.equals("selectAll")) {

            return selectAll();
        } else if (method.equals("selectByCodeActive")) {

            return selectByCodeActive(key);
        }
        
        return null;
    }

    /**
     * key[0] is read for selectByKey and selectByCodeActive, so key needs at least one element
     * there. selectAll ignores key, which may then be null.
     */
    public ArrayList<OrganizeBean> search (String method, String[] key) throws Exception {

        if (method.equals("selectByKey")) {

            return selectByKey(key[0]);
        } else if (method.equals("selectAll")) {

            return selectAll();
        } else if (method.equals("selectByCodeActive")) {

            return selectByCodeActive(key[0]);
        }
        
        return null;
    }

    public ArrayList<OrganizeBean> selectByKey (ArrayList<?> key) throws Exception {
    	
        searchProcessMany("selectByKey", (ArrayList) key);
        return getlResult();
    }
    
    public ArrayList<OrganizeBean> selectByCodeActive (ArrayList<?> key) throws Exception {
        
    	searchProcessMany("selectByCodeActive", (ArrayList) key);
        return getlResult();
    }

    public ArrayList<OrganizeBean> selectAll () throws Exception {

        searchProcess("selectAll", null);
        return getlResult();
    }

    public ArrayList<OrganizeBean> selectByKey (String key) throws Exception {

        searchProcess("selectByKey", new String[]{key});
        return getlResult();
    }

    /**
     * Returns a bean only when exactly one row comes back. Because the key goes through LIKE, a
     * pattern matching two rows yields null, just as no match does.
     */
    public OrganizeBean getByKey (String key) throws Exception {

        OrganizeBean bean = null;

        searchProcess("selectByKey", new String[]{key});

        ArrayList rows = getlData();

        if (rows != null && rows.size() == 1) {
        	bean = (OrganizeBean) rows.get(0);
        }
        
        return bean;
    }
    
    public ArrayList<OrganizeBean> selectByCodeActive (String code) throws Exception {

        searchProcess("selectByCodeActive", new String[]{code});
        return getlResult();
    }

    public OrganizeBean getByCodeActive (String code) throws Exception {

        OrganizeBean bean = null;

        searchProcess("selectByCodeActive", new String[]{code});

        ArrayList rows = getlData();

        if (rows != null && rows.size() == 1) {
        	bean = (OrganizeBean) rows.get(0);
        }
        
        return bean;
    }
    
    /**
     * The four checks are separate ifs on the exact codes I, U, D and C. Any other code amends
     * nothing and returns whatever getResult() already holds. For C the bean is ignored and the
     * inherited clear() runs.
     */
    public int amend (String amendType, OrganizeBean data) throws Exception {
        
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
    
    public void insert (OrganizeBean data) throws Exception {

        insertProcess(data);
    }

    public void update (OrganizeBean data) throws Exception {

        updateProcess(data);
    }

    public void delete (OrganizeBean data) throws Exception {

        deleteProcess(data);
    }

    /**
     * Copies getlData() into a new typed list, casting each element. A null source gives null and
     * an empty one gives an empty list. An element that is not an OrganizeBean throws
     * ClassCastException.
     */
    public ArrayList<OrganizeBean> getlResult () {
        
    	ArrayList<OrganizeBean> lResult = null;
        
    	if (getlData() != null) {
            lResult = new ArrayList();

            for (int i = 0; i < getlData().size(); i++) {
                lResult.add((OrganizeBean) getlData().get(i));
            }
        }

        return lResult;
    }
    
    /**
     * Adding OrganizeBean to a Serializable list compiles only because OrganizeBean is
     * Serializable. A null input returns null.
     */
    public ArrayList<Serializable> converseToArraySerializable (ArrayList<OrganizeBean> list) {
    	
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
