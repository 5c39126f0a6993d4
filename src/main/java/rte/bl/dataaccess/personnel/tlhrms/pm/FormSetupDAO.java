/*
 * Reads and writes setup rows of the PM_FormSetup table, returning them as FormSetupBean objects.
 * Each lookup passes a query name with a condition array or list to the inherited searchProcess or
 * searchProcessMany, then reads the rows back from inherited state through getlData. That read
 * must therefore follow its own search on the same instance. Two string-keyed search dispatchers
 * route a query name to the typed lookups, and amend routes a one-letter flag to insert, update,
 * delete or clear. The table name and the search and amend helpers come from the hook methods this
 * class overrides.
 */
package rte.bl.dataaccess.personnel.tlhrms.pm;

import java.io.Serializable;
import java.sql.Connection;
import java.util.ArrayList;

import layout.bean.personnel.pm.FormSetupBean;

public class FormSetupDAO extends ImplementDAO {
	public FormSetupDAO() {
	}

	/**
	 * Stores the connection both through the base constructor and in the conn field, which
	 * checkDAOSearch and checkDAOAmend then hand to their helpers.
	 */
	public FormSetupDAO(Connection conn) {
		super(conn);
		this.conn = conn;
	}

	@Override
	protected void setClassName() {
		CLASS_NAME = "FormSetupDAO";
	}

	@Override
	public void checkDAOSearch() {
		// The helper receives whatever conn and tbName hold when this hook runs, so tbName needs
		// its value from setTable by then or the helper gets null.
		daoSearch = new FormSetupSearch(conn, tbName);
	}

	@Override
	public void checkDAOAmend() {
		daoAmend = new FormSetupAmend(conn, tbName);
	}

	@Override
	public void setTable() {
		// This table name reaches both the search helper and the amend helper through tbName.
		tbName = "PM_FormSetup";
	}

	@SuppressWarnings("unchecked")
	public ArrayList<FormSetupBean> search(String methodName, ArrayList<?> params) throws Exception {
		// Matches the query name exactly and case-sensitively. An unknown name returns null rather
		// than throwing, and a null methodName throws NullPointerException. The list passes
		// through unchanged, so its element count and order must match what the named query
		// expects.
		if (methodName.equals("selectByKey"))
			return selectByKey(params);
		else if (methodName.equals("selectAll"))
			return selectAll();
		else if (methodName.equals("selectByEmpYear"))
			return selectByEmpYear(params);
		else if (methodName.equals("selectByOrgIDYear"))
			return selectByOrgIDYear(params);
		else if (methodName.equals("selectByPosGroupOrgIDYear"))
			return selectByPosGroupOrgIDYear(params);
		else if (methodName.equals("selectByPosGroupYear"))
			return selectByPosGroupYear(params);
		else if (methodName.equals("selectByEmpTypePosGroupOrgIDYear"))
			return selectByEmpTypePosGroupOrgIDYear(params);
		else if (methodName.equals("selectByEmpTypePosGroupYear"))
			return selectByEmpTypePosGroupYear(params);
		else if (methodName.equals("selectByEmpTypeYear"))
			return selectByEmpTypeYear(params);
		else
			return null;
	}

	/**
	 * Reads positional arguments, so params must hold at least as many elements as the chosen
	 * lookup takes. For example, selectByPosGroupOrgIDYear reads params[0..2] as position group,
	 * org ID and year, and a two-element array there throws ArrayIndexOutOfBoundsException.
	 * selectAll never touches params, so null is accepted for it, and unknown names return null.
	 */
	public ArrayList<FormSetupBean> search(String methodName, String[] params) throws Exception {
		if (methodName.equals("selectByKey"))
			return selectByKey(params[0]);
		else if (methodName.equals("selectAll"))
			return selectAll();
		else if (methodName.equals("selectByEmpYear"))
			return selectByEmpYear(params[0], params[1]);
		else if (methodName.equals("selectByOrgIDYear"))
			return selectByOrgIDYear(params[0], params[1]);
		else if (methodName.equals("selectByPosGroupOrgIDYear"))
			return selectByPosGroupOrgIDYear(params[0], params[1], params[2]);
		else if (methodName.equals("selectByPosGroupYear"))
			return selectByPosGroupYear(params[0], params[1]);
		else if (methodName.equals("selectByEmpTypePosGroupOrgIDYear"))
			return selectByEmpTypePosGroupOrgIDYear(params[0], params[1], params[2], params[3]);
		else if (methodName.equals("selectByEmpTypePosGroupYear"))
			return selectByEmpTypePosGroupYear(params[0], params[1], params[2]);
		else if (methodName.equals("selectByEmpTypeYear"))
			return selectByEmpTypeYear(params[0], params[1]);
		else
			return null;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public ArrayList<FormSetupBean> selectByKey(ArrayList<?> keyList) throws Exception {
		// The raw cast lets the wildcard list through to searchProcessMany. Element types are not
		// checked here, so a wrong value type surfaces only inside the base search.
		searchProcessMany("selectByKey", (ArrayList) keyList);
		return getlResult();

	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public ArrayList<FormSetupBean> selectByEmpYear(ArrayList<?> keyList) throws Exception {
		searchProcessMany("selectByEmpYear", (ArrayList) keyList);
		return getlResult();

	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public ArrayList<FormSetupBean> selectByOrgIDYear(ArrayList<?> keyList) throws Exception {
		searchProcessMany("selectByOrgIDYear", (ArrayList) keyList);
		return getlResult();

	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public ArrayList<FormSetupBean> selectByPosGroupOrgIDYear(ArrayList<?> keyList) throws Exception {
		searchProcessMany("selectByPosGroupOrgIDYear", (ArrayList) keyList);
		return getlResult();

	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public ArrayList<FormSetupBean> selectByPosGroupYear(ArrayList<?> keyList) throws Exception {
		searchProcessMany("selectByPosGroupYear", (ArrayList) keyList);
		return getlResult();

	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public ArrayList<FormSetupBean> selectByEmpTypePosGroupOrgIDYear(ArrayList<?> keyList) throws Exception {
		searchProcessMany("selectByEmpTypePosGroupOrgIDYear", (ArrayList) keyList);
		return getlResult();

	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public ArrayList<FormSetupBean> selectByEmpTypePosGroupYear(ArrayList<?> keyList) throws Exception {
		searchProcessMany("selectByEmpTypePosGroupYear", (ArrayList) keyList);
		return getlResult();

	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public ArrayList<FormSetupBean> selectByEmpTypeYear(ArrayList<?> keyList) throws Exception {
		searchProcessMany("selectByEmpTypeYear", (ArrayList) keyList);
		return getlResult();

	}

	public ArrayList<FormSetupBean> selectAll() throws Exception {
		// Passes null as the condition array because this query has no filter values.
		searchProcess("selectAll", null);
		return getlResult();

	}

	public ArrayList<FormSetupBean> selectByKey(String id) throws Exception {
		// Conditions are positional: the index at which each value is stored is the order in which
		// the named query consumes it.
		String[] conds = new String[1];
		conds[0] = id;
		searchProcess("selectByKey", conds);
		return getlResult();
	}

	/**
	 * Runs the same key query as selectByKey but keeps only the first row. An empty or missing
	 * result gives null, so callers must check before use.
	 */
	public FormSetupBean getByKey(String id) throws Exception {
		String[] conds = new String[1];
		conds[0] = id;
		searchProcess("selectByKey", conds);
		ArrayList<?> bList = getlData();
		if (bList != null && bList.size() > 0)
			return (FormSetupBean) bList.get(0);
		return null;
	}

	public ArrayList<FormSetupBean> selectByEmpYear(String employeeID, String year) throws Exception {
		String[] conds = new String[2];
		conds[0] = employeeID;
		conds[1] = year;
		searchProcess("selectByEmpYear", conds);
		return getlResult();
	}

	/**
	 * For example, getByEmpYear(e, y) returns the first row that selectByEmpYear(e, y) would list,
	 * or null when none match. Any further matching rows are dropped.
	 */
	public FormSetupBean getByEmpYear(String employeeID, String year) throws Exception {
		String[] conds = new String[2];
		conds[0] = employeeID;
		conds[1] = year;
		searchProcess("selectByEmpYear", conds);
		ArrayList<?> bList = getlData();
		if (bList != null && bList.size() > 0)
			return (FormSetupBean) bList.get(0);
		return null;
	}

	public ArrayList<FormSetupBean> selectByOrgIDYear(String orgID, String year) throws Exception {
		String[] conds = new String[2];
		conds[0] = orgID;
		conds[1] = year;
		searchProcess("selectByOrgIDYear", conds);
		return getlResult();
	}

	public FormSetupBean getByOrgIDYear(String orgID, String year) throws Exception {
		String[] conds = new String[2];
		conds[0] = orgID;
		conds[1] = year;
		searchProcess("selectByOrgIDYear", conds);
		ArrayList<?> bList = getlData();
		if (bList != null && bList.size() > 0)
			return (FormSetupBean) bList.get(0);
		return null;
	}

	public ArrayList<FormSetupBean> selectByPosGroupYear(String positionGroup, String year) throws Exception {
		String[] conds = new String[2];
		conds[0] = positionGroup;
		conds[1] = year;
		searchProcess("selectByPosGroupYear", conds);
		return getlResult();
	}

	public FormSetupBean getByPosGroupYear(String positionGroup, String year) throws Exception {
		String[] conds = new String[2];
		conds[0] = positionGroup;
		conds[1] = year;
		searchProcess("selectByPosGroupYear", conds);
		ArrayList<?> bList = getlData();
		if (bList != null && bList.size() > 0)
			return (FormSetupBean) bList.get(0);
		return null;
	}

	/**
	 * The array order is position group, org ID, year. It must stay in step with the query
	 * definition, since swapped values raise no error and only filter on the wrong fields.
	 */
	public ArrayList<FormSetupBean> selectByPosGroupOrgIDYear(String positionGroup, String orgID, String year) throws Exception {
		String[] conds = new String[3];
		conds[0] = positionGroup;
		conds[1] = orgID;
		conds[2] = year;
		searchProcess("selectByPosGroupOrgIDYear", conds);
		return getlResult();
	}

	public FormSetupBean getByPosGroupOrgIDYear(String positionGroup, String orgID, String year) throws Exception {
		String[] conds = new String[3];
		conds[0] = positionGroup;
		conds[1] = orgID;
		conds[2] = year;
		searchProcess("selectByPosGroupOrgIDYear", conds);
		ArrayList<?> bList = getlData();
		if (bList != null && bList.size() > 0)
			return (FormSetupBean) bList.get(0);
		return null;
	}

	/**
	 * Four conditions in the order employee type, position group, org ID, year. The String[]
	 * dispatcher feeds params[0..3] straight into these parameters in the same order.
	 */
	public ArrayList<FormSetupBean> selectByEmpTypePosGroupOrgIDYear(String empType, String positionGroup, String orgID,
			String year) throws Exception {
		String[] conds = new String[4];
		conds[0] = empType;
		conds[1] = positionGroup;
		conds[2] = orgID;
		conds[3] = year;
		searchProcess("selectByEmpTypePosGroupOrgIDYear", conds);
		return getlResult();
	}

	public FormSetupBean getByEmpTypePosGroupOrgIDYear(String empType, String positionGroup, String orgID, String year)
			throws Exception {
		String[] conds = new String[4];
		conds[0] = empType;
		conds[1] = positionGroup;
		conds[2] = orgID;
		conds[3] = year;
		searchProcess("selectByEmpTypePosGroupOrgIDYear", conds);
		ArrayList<?> bList = getlData();
		if (bList != null && bList.size() > 0)
			return (FormSetupBean) bList.get(0);
		return null;
	}

	/**
	 * This query and selectByCompanyYear are reached only by direct calls, because neither search
	 * dispatcher lists their names.
	 */
	public ArrayList<FormSetupBean> selectByEmpTypeOrgIDYear(String empType, String orgID, String year)
			throws Exception {
		String[] conds = new String[3];
		conds[0] = empType;
		conds[1] = orgID;
		conds[2] = year;
		searchProcess("selectByEmpTypeOrgIDYear", conds);
		return getlResult();
	}

	public FormSetupBean getByEmpTypeOrgIDYear(String empType, String orgID, String year) throws Exception {
		String[] conds = new String[3];
		conds[0] = empType;
		conds[1] = orgID;
		conds[2] = year;
		searchProcess("selectByEmpTypeOrgIDYear", conds);
		ArrayList<?> bList = getlData();
		if (bList != null && bList.size() > 0)
			return (FormSetupBean) bList.get(0);
		return null;
	}

	public ArrayList<FormSetupBean> selectByEmpTypePosGroupYear(String empType, String positionGroup, String year)
			throws Exception {
		String[] conds = new String[3];
		conds[0] = empType;
		conds[1] = positionGroup;
		conds[2] = year;
		searchProcess("selectByEmpTypePosGroupYear", conds);
		return getlResult();
	}

	public FormSetupBean getByEmpTypePosGroupYear(String empType, String positionGroup, String year) throws Exception {
		String[] conds = new String[3];
		conds[0] = empType;
		conds[1] = positionGroup;
		conds[2] = year;
		searchProcess("selectByEmpTypePosGroupYear", conds);
		ArrayList<?> bList = getlData();
		if (bList != null && bList.size() > 0)
			return (FormSetupBean) bList.get(0);
		return null;
	}

	public ArrayList<FormSetupBean> selectByEmpTypeYear(String empType, String year) throws Exception {
		String[] conds = new String[2];
		conds[0] = empType;
		conds[1] = year;
		searchProcess("selectByEmpTypeYear", conds);
		return getlResult();
	}

	public FormSetupBean getByEmpTypeYear(String empType, String year) throws Exception {
		String[] conds = new String[2];
		conds[0] = empType;
		conds[1] = year;
		searchProcess("selectByEmpTypeYear", conds);
		ArrayList<?> bList = getlData();
		if (bList != null && bList.size() > 0)
			return (FormSetupBean) bList.get(0);
		return null;
	}

	/**
	 * Filters on the year alone, passing a single condition.
	 */
	public ArrayList<FormSetupBean> selectByCompanyYear(String year) throws Exception {
		String[] conds = new String[1];
		conds[0] = year;
		searchProcess("selectByCompanyYear", conds);
		return getlResult();
	}

	public FormSetupBean getByCompanyYear(String year) throws Exception {
		String[] conds = new String[1];
		conds[0] = year;
		searchProcess("selectByCompanyYear", conds);
		ArrayList<?> bList = getlData();
		if (bList != null && bList.size() > 0)
			return (FormSetupBean) bList.get(0);
		return null;
	}

	/**
	 * Each flag is tested with its own if, but one string can equal only one of I, U, D or C, so
	 * at most one action runs. Any other flag does nothing and still returns getResult(), whatever
	 * the base currently holds. A null flag throws NullPointerException.
	 */
	public int amend(String flag, FormSetupBean bean) throws Exception {
		if (flag.equals("I"))
			insert(bean);
		if (flag.equals("U"))
			update(bean);
		if (flag.equals("D"))
			delete(bean);
		if (flag.equals("C"))
			clear();

		return getResult();
	}

	@SuppressWarnings("unchecked")
	public void insert(FormSetupBean row) throws Exception {
		insertProcess(row);
	}

	@SuppressWarnings("unchecked")
	public void update(FormSetupBean row) throws Exception {
		updateProcess(row);
	}

	@SuppressWarnings("unchecked")
	public void delete(FormSetupBean row) throws Exception {
		deleteProcess(row);
	}

	/**
	 * Copies the inherited untyped rows into a new typed list, casting each element, so a row that
	 * is not a FormSetupBean throws ClassCastException. Returns null rather than an empty list
	 * when no data is held. getlData() is called again on every pass, so the loop relies on it
	 * returning the same list throughout.
	 */
	public ArrayList<FormSetupBean> getlResult() {
		if (getlData() != null) {
			ArrayList<FormSetupBean> dataList = new ArrayList<FormSetupBean>();
			for (int i = 0; i < getlData().size(); i++) {
				dataList.add((FormSetupBean) getlData().get(i));
			}
			return dataList;
		} else
			return null;
	}

	/**
	 * Widens each bean to Serializable, which compiles only because FormSetupBean is Serializable.
	 * A null input yields null and an empty one yields an empty list. The new list holds the same
	 * bean references, in the same order.
	 */
	public ArrayList<Serializable> converseToArraySerializable(ArrayList<FormSetupBean> bList) {
		ArrayList<Serializable> bListToAdd = null;
		if (bList != null) {
			bListToAdd = new ArrayList<Serializable>();
			for (int i = 0; i < bList.size(); i++) {
				bListToAdd.add(bList.get(i));
			}
		}
		return bListToAdd;
	}
}
