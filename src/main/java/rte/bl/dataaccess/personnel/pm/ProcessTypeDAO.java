/*
 * Gives callers a typed interface to the PM_ProcessType table. Reads go through searchProcess with
 * a named search type and a key array. Writes are handed to the inherited Process methods, and
 * checkDAOAmend supplies a ProcessTypeAmend for them. Each select method returns every matched row
 * as a new typed list, while each get method returns a single bean or null. amend maps a
 * one-letter code to the write to run and reports getStatus.
 */
package rte.bl.dataaccess.personnel.pm;

import java.io.Serializable;
import java.sql.Connection;
import java.util.ArrayList;

import layout.bean.personnel.pm.ProcessTypeBean;

public class ProcessTypeDAO extends DAOImplementPM {

	public ProcessTypeDAO() throws Exception {
		super();
	}

	public ProcessTypeDAO(Connection conn) throws Exception {
		super(conn);
		// Stores the given connection in the inherited field that checkDAOSearch and checkDAOAmend
		// pass to the helpers they build.
		this.conn = conn;

	}

	@Override
	public void checkDAOSearch() {
		daoSearch = new ProcessTypeSearch(conn, tbName);
	}

	@Override
	public void checkDAOAmend() {
		daoAmend = new ProcessTypeAmend(conn, tbName);

	}

	@Override
	public void setTable() {
		// Both helpers are created with this name, so it must be set before checkDAOSearch or
		// checkDAOAmend runs.
		tbName = "PM_ProcessType";

	}

	public ArrayList<ProcessTypeBean> search(String type, String[] data) throws Exception {
		// Only four search types are dispatched here; any other type, including the other by-date
		// lookups below, returns null. type must be non-null. data must hold as many entries as
		// the chosen type reads: one for selectByKey, two for selectByEmpDate and three for
		// selectByPosGroupOrgIDDate. selectAll ignores data.
		if (type.equals("selectByKey"))
			return selectByKey(data[0]);
		if (type.equals("selectAll"))
			return selectAll();
		if (type.equals("selectByEmpDate"))
            return selectByEmpDate(data[0], data[1]);
		if (type.equals("selectByPosGroupOrgIDDate"))
			return selectByPosGroupOrgIDDate(data[0], data[1], data[2]);
		return null;
	}// search

	public ArrayList<ProcessTypeBean> selectAll() throws Exception {
		// A full read has no parameters, so the key array is null.
		searchProcess("selectAll", null);
		return this.getlResult();
	}

    public ArrayList<ProcessTypeBean> selectByKey(String _ProcessID) throws Exception
    {
        searchProcess("selectByKey", new String[] { _ProcessID });
        return this.getlResult();
    }

    public ProcessTypeBean getByKey(String _ProcessID) throws Exception
    {
        // Unlike the other get methods, this returns a bean only when exactly one row matched;
        // none or several give null.
        searchProcess("selectByKey", new String[] { _ProcessID });
        ArrayList alTmp = this.getlData();
        if (alTmp != null && alTmp.size() == 1) return (ProcessTypeBean) alTmp.get(0);
        return null;
    }

    public ArrayList<ProcessTypeBean> selectByEmpDate(String _employeeID, String _date) throws Exception
    {
        searchProcess("selectByEmpDate", new String[] { _employeeID, _date });
        return this.getlResult();
    }

    public ProcessTypeBean getByEmpDate(String _employeeID, String _date) throws Exception
    {
        searchProcess("selectByEmpDate", new String[] { _employeeID, _date });
        ArrayList alTmp = this.getlData();
        if (alTmp != null && alTmp.size() > 0)
        {
            // When several rows match, the first one in the order the search returned is taken and
            // the rest are dropped.
            return (ProcessTypeBean) alTmp.get(0);
        }
        return null;
    }

	public ArrayList<ProcessTypeBean> selectByOrgIDDate(String _orgID, String _date) throws Exception 
	{
		searchProcess("selectByOrgIDDate", new String[] { _orgID, _date });
		return this.getlResult();
	}

	public ProcessTypeBean getByOrgIDDate(String _orgID, String _date) throws Exception 
	{
		searchProcess("selectByOrgIDDate", new String[] { _orgID, _date });
		ArrayList alTmp = this.getlData();
		if (alTmp != null && alTmp.size() > 0) 
		{
			return (ProcessTypeBean) alTmp.get(0);
		}
		return null;
	}// getByOrgIDDate
	
	public ArrayList<ProcessTypeBean> selectByPosGroupOrgIDDate(String _empPositionGroupID, String _orgID, String _date) throws Exception 
	{
		searchProcess("selectByPosGroupOrgIDDate", new String[] { _empPositionGroupID, _orgID, _date });
		return this.getlResult();
	}
	
	public ProcessTypeBean getByPosGroupOrgIDDate(String _empPositionGroupID, String _orgID, String _date) throws Exception 
	{
		searchProcess("selectByPosGroupOrgIDDate", new String[] { _empPositionGroupID, _orgID, _date });
		ArrayList alTmp = this.getlData();
		if (alTmp != null && alTmp.size() > 0) 
		{
			return (ProcessTypeBean) alTmp.get(0);
		}
		return null;
	}// getByPosGroupOrgIDDate

	public ArrayList<ProcessTypeBean> selectByPosGroupDate(String _empPositionGroupID, String _date) throws Exception
	{
		searchProcess("selectByPosGroupDate", new String[] { _empPositionGroupID, _date });
		return this.getlResult();
	}
	
	public ProcessTypeBean getByPosGroupDate(String _empPositionGroupID, String _date) throws Exception
	{
		searchProcess("selectByPosGroupDate", new String[] { _empPositionGroupID, _date });
		ArrayList alTmp = this.getlData();
		if (alTmp != null && alTmp.size() > 0)
		{
			return (ProcessTypeBean) alTmp.get(0);
		}
		return null;
	}// getByPosGroupDate
	
	/**
	 * Keys go into the array in order: employee type, position group, org ID, date.
	 */
	public ArrayList<ProcessTypeBean> selectByEmpTypePosGroupOrgIDDate(String _empTypeCode, String _empPositionGroupID, String _orgID, String _date) throws Exception 
	{
		searchProcess("selectByEmpTypePosGroupOrgIDDate", new String[] { _empTypeCode, _empPositionGroupID, _orgID, _date });
		return this.getlResult();
	}
	
	public ProcessTypeBean getByEmpTypePosGroupOrgIDDate(String _empTypeCode, String _empPositionGroupID, String _orgID, String _date) throws Exception 
	{
		searchProcess("selectByEmpTypePosGroupOrgIDDate", new String[] { _empTypeCode, _empPositionGroupID, _orgID, _date });
		ArrayList alTmp = this.getlData();
		if (alTmp != null && alTmp.size() > 0) 
		{
			return (ProcessTypeBean) alTmp.get(0);
		}
		return null;
	}// getByEmpTypePosGroupOrgIDDate
	
	public ArrayList<ProcessTypeBean> selectByEmpTypeOrgIDDate(String _empTypeCode, String _orgID, String _date) throws Exception
	{
		searchProcess("selectByEmpTypeOrgIDDate", new String[] { _empTypeCode, _orgID, _date });
		return this.getlResult();
	}
	
	public ProcessTypeBean getByEmpTypeOrgIDDate(String _empTypeCode, String _orgID, String _date) throws Exception
	{
		searchProcess("selectByEmpTypeOrgIDDate", new String[] { _empTypeCode, _orgID, _date });
		ArrayList alTmp = this.getlData();
		if (alTmp != null && alTmp.size() > 0)
		{
			return (ProcessTypeBean) alTmp.get(0);
		}
		return null;
	}// getByEmpTypeOrgIDDate
	
	public ArrayList<ProcessTypeBean> selectByEmpTypePosGroupDate(String _empTypeCode, String _empPositionGroupID, String _date) throws Exception
	{
		searchProcess("selectByEmpTypePosGroupDate", new String[] { _empTypeCode, _empPositionGroupID, _date });
		return this.getlResult();
	}
	
	public ProcessTypeBean getByEmpTypePosGroupDate(String _empTypeCode, String _empPositionGroupID, String _date) throws Exception
	{
		searchProcess("selectByEmpTypePosGroupDate", new String[] { _empTypeCode, _empPositionGroupID, _date });
		ArrayList alTmp = this.getlData();
		if (alTmp != null && alTmp.size() > 0)
		{
			return (ProcessTypeBean) alTmp.get(0);
		}
		return null;
	}// getByEmpTypePosGroupDate
	
	public ArrayList<ProcessTypeBean> selectByEmpTypeDate(String _empTypeCode, String _date) throws Exception
	{
		searchProcess("selectByEmpTypeDate", new String[] { _empTypeCode, _date });
		return this.getlResult();
	}
	
	public ProcessTypeBean getByEmpTypeDate(String _empTypeCode, String _date) throws Exception
	{
		searchProcess("selectByEmpTypeDate", new String[] { _empTypeCode, _date });
		ArrayList alTmp = this.getlData();
		if (alTmp != null && alTmp.size() > 0)
		{
			return (ProcessTypeBean) alTmp.get(0);
		}
		return null;
	}// getByEmpTypeDate
	
	public ArrayList<ProcessTypeBean> selectByCompanyDate(String _date) throws Exception
	{
		searchProcess("selectByCompanyDate", new String[] { _date });
		return this.getlResult();
	}
	
	/**
	 * Runs the same search as selectByCompanyDate with a one-element key holding only the date,
	 * then returns the first row or null.
	 */
	public ProcessTypeBean getCompanyDate(String _date) throws Exception
	{
		searchProcess("selectByCompanyDate", new String[] { _date });
		ArrayList alTmp = this.getlData();
		if (alTmp != null && alTmp.size() > 0)
		{
			return (ProcessTypeBean) alTmp.get(0);
		}
		return null;
	}// getCompanyDate
	
	public int amend(String type, ArrayList<ProcessTypeBean> al) throws Exception {
		if (type.equals("I"))
			this.insert(converseToArraySerializable(al));
		if (type.equals("U"))
			this.update(converseToArraySerializable(al));
		if (type.equals("F"))
			this.delete(converseToArraySerializable(al));
		if (type.equals("V"))
			this.save(converseToArraySerializable(al));
		if (type.equals("C"))
			this.clear(converseToArraySerializable(al));
		return this.getStatus();
	}

	/**
	 * Uses the same one-letter codes as the list form, but hands a single bean to the matching
	 * wrapper below.
	 */
	public int amend(String type, ProcessTypeBean bean) throws Exception {
		if (type.equals("I"))
			this.insert(bean);
		if (type.equals("U"))
			this.update(bean);
		if (type.equals("F"))
			this.delete(bean);
		if (type.equals("V"))
			this.save(bean);
		if (type.equals("C"))
			this.clear(bean);
		return this.getStatus();
	}// amend

	/**
	 * Each wrapper passes the bean to the inherited method of the matching name.
	 */
	public void insert(ProcessTypeBean bean) throws Exception {
		insertProcess(bean);
	}

	public void update(ProcessTypeBean bean) throws Exception {
		updateProcess(bean);
	}

	public void delete(ProcessTypeBean bean) throws Exception {
		deleteProcess(bean);
	}

	public void save(ProcessTypeBean bean) throws Exception {
		saveProcess(bean);
	}

	public void clear(ProcessTypeBean bean) throws Exception {
		clearProcess(bean);
	}

	public ArrayList<ProcessTypeBean> getlResult() {
		if (getlData() != null) {
			// Builds a fresh list on each call, so adding or removing entries in it does not
			// change lData. A null lData gives null rather than an empty list. Any entry that is
			// not a ProcessTypeBean makes the cast throw ClassCastException.
			ArrayList<ProcessTypeBean> alTmp = new ArrayList<ProcessTypeBean>();
			for (int i = 0; i < getlData().size(); i++) {
				alTmp.add((ProcessTypeBean) getlData().get(i));
			}// for
			return alTmp;
		}// if
		return null;
	}
	
	public ArrayList<Serializable> converseToArraySerializable(ArrayList<ProcessTypeBean> arrayProcessTypeBean)
	{
		// Null input gives null, not an empty list. Otherwise the entries are copied across by
		// reference, in order.
		ArrayList<Serializable> lSerializable = null;
		if (arrayProcessTypeBean != null)
		{
			lSerializable = new ArrayList<Serializable>();
			for (int i=0; i<arrayProcessTypeBean.size(); i++)
				lSerializable.add(arrayProcessTypeBean.get(i));
		}// if
		return lSerializable;
	}// converseToArraySerializable
}
