/*
 * Gives callers typed access to the PM_FormSetup table. Every lookup passes a search name and a
 * key array to the inherited searchProcess, and getlResult casts the collected rows to
 * FormSetupBean. Lookups come in pairs: a select form returns a list of every matching bean, and a
 * get form returns only the first match or null. Writes go through amend, which maps a one-letter
 * code to insert, update, delete, save or clear on one bean or a list, then returns getStatus. The
 * helpers are a FormSetupSearch and a FormSetupAmend built over this object's connection and table
 * name.
 */
package rte.bl.dataaccess.personnel.pm;

import java.io.Serializable;
import java.sql.Connection;
import java.util.ArrayList;

import layout.bean.personnel.pm.FormSetupBean;

// PM_FormSetup
public class FormSetupDAO extends	DAOImplementPM
{
	public FormSetupDAO() throws Exception
	{
		super();
	}

	public FormSetupDAO(Connection conn) throws Exception
	{
		super(conn);
		// checkDAOSearch and checkDAOAmend pass this.conn to the helpers they build, so the field
		// holds the connection given here.
		this.conn = conn;

	}

	@Override
	public void checkDAOSearch()
	{
		// Each call replaces daoSearch with a new helper over this.conn and the table name set by
		// setTable.
		this.daoSearch = new FormSetupSearch(this.conn, this.tbName);
	}

	@Override
	public void checkDAOAmend()
	{
		// The amend helper gets the same table name, which its save path also uses for the
		// existence lookup it runs.
		this.daoAmend = new FormSetupAmend(this.conn, this.tbName);
	}

	@Override
	public void setTable()
	{
		this.tbName = "PM_FormSetup";
	}

	
	public ArrayList<FormSetupBean> search(String kind, String[] keys) throws Exception
	{
		// Routes nine search names. keys must hold as many entries as the chosen method takes;
		// selectByEmpTypePosGroupOrgIDYear, for example, reads keys[0] to keys[3], and fewer throw
		// ArrayIndexOutOfBoundsException. selectByEmpTypeOrgIDYear and selectByCompanyYear are not
		// routed here and are reached only by direct call. Any other kind returns null, and a null
		// kind throws NullPointerException.
		if(kind.equals("selectByKey")) return selectByKey(keys[0]);
		else if(kind.equals("selectAll")) return selectAll();
		else if(kind.equals("selectByEmpYear")) return selectByEmpYear(keys[0], keys[1]);
		else if(kind.equals("selectByOrgIDYear")) return selectByOrgIDYear(keys[0], keys[1]);
		else if(kind.equals("selectByPosGroupOrgIDYear")) return selectByPosGroupOrgIDYear(keys[0], keys[1], keys[2]);
		else if(kind.equals("selectByPosGroupYear")) return selectByPosGroupYear(keys[0], keys[1]);
		else if(kind.equals("selectByEmpTypePosGroupOrgIDYear")) return selectByEmpTypePosGroupOrgIDYear(keys[0], keys[1], keys[2], keys[3]);
		else if(kind.equals("selectByEmpTypePosGroupYear")) return selectByEmpTypePosGroupYear(keys[0], keys[1], keys[2]);
		else if(kind.equals("selectByEmpTypeYear")) return selectByEmpTypeYear(keys[0], keys[1]);
		else return null;
	}

	// Search All
	public ArrayList<FormSetupBean> selectAll() throws Exception
	{
		this.searchProcess("selectAll", null);
		return getlResult();
	}


	// Search by PK
	public ArrayList<FormSetupBean> selectByKey(String pk) throws Exception
	{
		// The single key is the primary key value as passed, with no parsing at this level.
		this.searchProcess("selectByKey", new String[]{pk});
		return getlResult();
	}

	// Load by PK
	public FormSetupBean getByKey(String pk) throws Exception
	{
		// Returns the first row whenever at least one matched, unlike FormMasterTopicDAO.getByKey,
		// which needs exactly one.
		this.searchProcess("selectByKey", new String[]{pk});
		ArrayList<Serializable> r = getlData();
		if(r != null && r.size()>0) return (FormSetupBean) r.get(0);
		return null;
	}

	// SEARCH BY EMPLOYEEID YEAR----------------------------
	public ArrayList<FormSetupBean> selectByEmpYear(String employeeID, String year) throws Exception
	{
		// The key array order, employeeID then year, is the only link between these arguments and
		// the search's keys.
		this.searchProcess("selectByEmpYear", new String[]{employeeID, year});
		return getlResult();
	}

	// SEARCH BY EMPLOYEEID YEAR----------------------------
	public FormSetupBean getByEmpYear(String employeeID, String year) throws Exception
	{
		// Runs the same search as selectByEmpYear, but returns the first row or null instead of a
		// list.
		this.searchProcess("selectByEmpYear", new String[]{employeeID, year});
		ArrayList<Serializable> r = getlData();
		if(r != null && r.size()>0) return (FormSetupBean) r.get(0);
		return null;
	}

	// SEARCH BY ORGID YEAR----------------------------
	public ArrayList<FormSetupBean> selectByOrgIDYear(String organizationID, String year) throws Exception
	{
		// Two keys, in the order organizationID then year.
		this.searchProcess("selectByOrgIDYear", new String[]{organizationID, year});
		return getlResult();
	}

	// SEARCH BY ORGID YEAR----------------------------
	public FormSetupBean getByOrgIDYear(String organizationID, String year) throws Exception
	{
		// Returns the first bean of selectByOrgIDYear's result, or null when no row matched.
		this.searchProcess("selectByOrgIDYear", new String[]{organizationID, year});
		ArrayList<Serializable> r = getlData();
		if(r != null && r.size()>0) return (FormSetupBean) r.get(0);
		return null;
	}

	// SEARCH BY POSITIONGROUP YEAR----------------------------
	public ArrayList<FormSetupBean> selectByPosGroupYear(String positionGroup, String year) throws Exception
	{
		// Two keys, in the order positionGroup then year.
		this.searchProcess("selectByPosGroupYear", new String[]{positionGroup, year});
		return getlResult();
	}

	// SEARCH BY POSITIONGROUP YEAR----------------------------
	public FormSetupBean getByPosGroupYear(String positionGroup, String year) throws Exception
	{
		// Returns the first bean of selectByPosGroupYear's result, or null when nothing matched.
		this.searchProcess("selectByPosGroupYear", new String[]{positionGroup, year});
		ArrayList<Serializable> r = getlData();
		if(r != null && r.size()>0) return (FormSetupBean) r.get(0);
		return null;
	}


	// SEARCH BY POSITIONGROUP ORGID YEAR ----------------------------
	public ArrayList<FormSetupBean> selectByPosGroupOrgIDYear(String positionGroup, String organizationID, String year) throws Exception
	{
		// Three keys, in the order positionGroup, organizationID, year.
		this.searchProcess("selectByPosGroupOrgIDYear", new String[]{positionGroup, organizationID, year});
		return getlResult();
	}

	// SEARCH BY POSITIONGROUP ORGID YEAR ----------------------------
	public FormSetupBean getByPosGroupOrgIDYear(String positionGroup, String organizationID, String year) throws Exception
	{
		// Returns the first bean of selectByPosGroupOrgIDYear's result, or null when nothing
		// matched.
		this.searchProcess("selectByPosGroupOrgIDYear", new String[]{positionGroup, organizationID, year});
		ArrayList<Serializable> r = getlData();
		if(r != null && r.size()>0) return (FormSetupBean) r.get(0);
		return null;
	}

	// SEARCH BY EMPTYPECODE POSITIONGROUP ORGID YEAR ----------------------------
	public ArrayList<FormSetupBean> selectByEmpTypePosGroupOrgIDYear(String empType, String positionGroup, String organizationID, String year) throws Exception
	{
		// Four keys, the most of any search here: empType, positionGroup, organizationID, year.
		this.searchProcess("selectByEmpTypePosGroupOrgIDYear", new String[]{empType, positionGroup, organizationID, year});
		return getlResult();
	}

	// SEARCH BY EMPTYPECODE POSITIONGROUP ORGID YEAR ----------------------------
	public FormSetupBean getByEmpTypePosGroupOrgIDYear(String empType, String positionGroup, String organizationID, String year) throws Exception
	{
		// Returns the first bean of selectByEmpTypePosGroupOrgIDYear's result, or null when
		// nothing matched.
		this.searchProcess("selectByEmpTypePosGroupOrgIDYear", new String[]{empType, positionGroup, organizationID, year});
		ArrayList<Serializable> r = getlData();
		if(r != null && r.size()>0) return (FormSetupBean) r.get(0);
		return null;
	}

	// SEARCH BY EMPTYPECODE ORGID YEAR ----------------------------
	public ArrayList<FormSetupBean> selectByEmpTypeOrgIDYear(String empType, String organizationID, String year) throws Exception
	{
		// search() does not route this name, so callers must call it directly; the keys are
		// empType, organizationID, year.
		this.searchProcess("selectByEmpTypeOrgIDYear", new String[]{empType, organizationID, year});
		return getlResult();
	}

	// SEARCH BY EMPTYPECODE ORGID YEAR ----------------------------
	public FormSetupBean getByEmpTypeOrgIDYear(String empType, String organizationID, String year) throws Exception
	{
		// Returns the first bean of selectByEmpTypeOrgIDYear's result, or null when nothing
		// matched.
		this.searchProcess("selectByEmpTypeOrgIDYear", new String[]{empType, organizationID, year});
		ArrayList<Serializable> r = getlData();
		if(r != null && r.size()>0) return (FormSetupBean) r.get(0);
		return null;
	}

	// SEARCH BY EMPTYPECODE POSITIONGROUP YEAR ----------------------------
	public ArrayList<FormSetupBean> selectByEmpTypePosGroupYear(String empType, String positionGroup, String year) throws Exception
	{
		// Three keys, in the order empType, positionGroup, year.
		this.searchProcess("selectByEmpTypePosGroupYear", new String[]{empType, positionGroup, year});
		return getlResult();
	}

	// SEARCH BY EMPTYPECODE POSITIONGROUP YEAR ----------------------------
	public FormSetupBean getByEmpTypePosGroupYear(String empType, String positionGroup, String year) throws Exception
	{
		// Returns the first bean of selectByEmpTypePosGroupYear's result, or null when nothing
		// matched.
		this.searchProcess("selectByEmpTypePosGroupYear", new String[]{empType, positionGroup, year});
		ArrayList<Serializable> r = getlData();
		if(r != null && r.size()>0) return (FormSetupBean) r.get(0);
		return null;
	}

	// SEARCH BY EMPLOYEETYPE YEAR----------------------------
	public ArrayList<FormSetupBean> selectByEmpTypeYear(String empType, String year) throws Exception
	{
		// Two keys, in the order empType then year.
		this.searchProcess("selectByEmpTypeYear", new String[]{empType, year});
		return getlResult();
	}

	// SEARCH BY EMPLOYEETYPE YEAR----------------------------
	public FormSetupBean getByEmpTypeYear(String empType, String year) throws Exception
	{
		// Returns the first bean of selectByEmpTypeYear's result, or null when nothing matched.
		this.searchProcess("selectByEmpTypeYear", new String[]{empType, year});
		ArrayList<Serializable> r = getlData();
		if(r != null && r.size()>0) return (FormSetupBean) r.get(0);
		return null;
	}


	// SEARCH BY COMPANY YEAR----------------------------
	public ArrayList<FormSetupBean> selectByCompanyYear(String year) throws Exception
	{
		// search() does not route this name either, and the key array holds only the year.
		this.searchProcess("selectByCompanyYear", new String[]{year});
		return getlResult();
	}

	// SEARCH BY COMPANY YEAR----------------------------
	public FormSetupBean getByCompanyYear(String year) throws Exception
	{
		// Returns the first bean of selectByCompanyYear's result, or null when nothing matched.
		this.searchProcess("selectByCompanyYear", new String[]{year});
		ArrayList<Serializable> r = getlData();
		if(r != null && r.size()>0) return (FormSetupBean) r.get(0);
		return null;
	}


	// Amend Command Process --------------------------------
	public int amend(String action, ArrayList<FormSetupBean> l) throws Exception
	{
		// The codes differ, so at most one branch runs. An unknown code writes nothing but still
		// returns getStatus, and a null action throws NullPointerException. The beans are copied
		// into a Serializable list for the inherited list overloads.
		if(action.equals("I")) this.insert(converseToArraySerializable(l));
		if(action.equals("U")) this.update(converseToArraySerializable(l));
		if(action.equals("F")) this.delete(converseToArraySerializable(l));
		if(action.equals("V")) this.save(converseToArraySerializable(l));
		if(action.equals("C")) this.clear(converseToArraySerializable(l));
		return this.getStatus();
	}

	// Amend Command Process --------------------------------
	public int amend(String action, FormSetupBean l) throws Exception
	{
		// Single-bean form, taking the same codes as the list form.
		if(action.equals("I")) this.insert(l);
		if(action.equals("U")) this.update(l);
		if(action.equals("F")) this.delete(l);
		if(action.equals("V")) this.save(l);
		if(action.equals("C")) this.clear(l);
		return this.getStatus();
	}

    // Insert bean l
	public void insert(FormSetupBean l) throws Exception
	{
		this.insertProcess(l);
	}

    // Update bean l
	public void update(FormSetupBean l) throws Exception
	{
		this.updateProcess(l);
	}

	// Delete bean l with key
	public void delete(FormSetupBean l) throws Exception
	{
		this.deleteProcess(l);
	}

	// Save bean l
	public void save(FormSetupBean l) throws Exception
	{
		this.saveProcess(l);
	}

	// Delete All table
	public void clear(FormSetupBean l) throws Exception
	{
		this.clearProcess(l);
	}

	// GETTER Result
	public ArrayList<FormSetupBean> getlResult()
	{
		// getlData is read again on every pass, and each element is cast, so an entry of another
		// type throws ClassCastException. A null data list gives null; an empty one gives an empty
		// list.
		if(this.getlData() != null) {
			ArrayList<FormSetupBean> r = new ArrayList<FormSetupBean>();
			for(int i=0;i<this.getlData().size();i++) r.add((FormSetupBean) this.getlData().get(i));
			return r;
		}
		return null;
	}

	public ArrayList<Serializable> converseToArraySerializable(ArrayList<FormSetupBean> l)
	{
		// A null input stays null; otherwise the new list holds the same bean references in the
		// same order.
		ArrayList<Serializable> r = null;
    	if(l != null){
    		r = new ArrayList<Serializable>();
    		for(int i=0;i<l.size();i++) r.add(l.get(i));
    	}
		return r;
	}
}
