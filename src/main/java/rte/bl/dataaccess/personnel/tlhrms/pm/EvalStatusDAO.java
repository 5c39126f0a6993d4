/*
 * Serves the PM_EvalStatus table through the inherited DAO machinery. setTable fixes the table
 * name, and checkDAOSearch and checkDAOAmend build EvalStatusSearch and EvalStatusAmend helpers on
 * the current connection and that name. Reads call the inherited searchProcess or
 * searchProcessMany with a search-type string and keys, then getlResult copies the inherited data
 * list into a typed list. Writes call the inherited insertProcess, updateProcess and
 * deleteProcess, and amend reports the inherited result code.
 */
package rte.bl.dataaccess.personnel.tlhrms.pm;

import java.io.Serializable;
import java.sql.Connection;
import java.util.ArrayList;

import layout.bean.personnel.pm.EvalStatusBean;

public class EvalStatusDAO extends ImplementDAO {

	public EvalStatusDAO() {
		super();
	}

	public EvalStatusDAO(Connection conn) {
		super(conn);
		this.conn = conn;
	}

	public void checkDAOSearch() {
		daoSearch = new EvalStatusSearch(conn, tbName);
	}

	public void checkDAOAmend() {
		daoAmend = new EvalStatusAmend(conn, tbName);
	}

	public void setTable() {
		tbName = "PM_EvalStatus";
	}

	/**
	 * Only "selectByKey" and "selectAll" are recognised; any other process string returns null.
	 * selectByYear is reachable only by calling it directly, and a null process throws.
	 */
	public ArrayList<EvalStatusBean> search(String process, ArrayList<?> lKey) throws Exception {
		if (process.equals("selectByKey")) {
			return selectByKey(lKey);
		} else if (process.equals("selectAll")) {
			return selectAll();
		}
		return null;
	}

	/**
	 * For "selectByKey", lKey needs at least two entries (year, process ID), or indexing throws.
	 */
	public ArrayList<EvalStatusBean> search(String process, String[] lKey) throws Exception {
		if (process.equals("selectByKey")) {
			return selectByKey(lKey[0], lKey[1]);
		} else if (process.equals("selectAll")) {
			return selectAll();
		}
		return null;
	}

	public ArrayList<EvalStatusBean> selectAll() throws Exception {
		searchProcess("selectAll", null);
		return getlResult();
	}

	public ArrayList<EvalStatusBean> selectByKey(String Year, String ProcessID) throws Exception {
		searchProcess("selectByKey", new String[] { Year,ProcessID });
		return getlResult();
	}

	public ArrayList<EvalStatusBean> selectByKey(ArrayList<?> lKey) throws Exception {
		// The raw cast passes the list on unchanged, and its element type is not checked here.
		searchProcessMany("selectByKey", (ArrayList)lKey);
		return getlResult();
	}

	/**
	 * Unlike selectByKey, this returns a bean only when exactly one row matched. Zero rows or
	 * several rows both give null.
	 */
	public EvalStatusBean getByKey(String Year, String ProcessID) throws Exception {
		searchProcess("selectByKey", new String[] { Year,ProcessID });
		ArrayList<?> lEvalStatusBean = getlData();
		if (lEvalStatusBean != null && lEvalStatusBean.size() == 1) return (EvalStatusBean) lEvalStatusBean.get(0);
		return null;
	}
	public ArrayList<EvalStatusBean> selectByYear(String Year) throws Exception {
		searchProcess("selectByYear", new String[] { Year });
		return getlResult();
	}
	
	/**
	 * amendType is I, U, D or C. Any other code writes nothing and just returns getResult().
	 */
	public int amend(String amendType, EvalStatusBean evalStatusBean) throws Exception {
		// The checks are separate ifs, but a single code can match at most one of them. A null
		// amendType throws.
		if (amendType.equals("I")) insert(evalStatusBean);
		if (amendType.equals("U")) update(evalStatusBean);
		if (amendType.equals("D")) delete(evalStatusBean);
		if (amendType.equals("C")) clear();
		return getResult();
	}

	public void insert(EvalStatusBean evalStatusBean) throws Exception {
		insertProcess(evalStatusBean);
	}

	public void update(EvalStatusBean evalStatusBean) throws Exception {
		updateProcess(evalStatusBean);
	}

	public void delete(EvalStatusBean evalStatusBean) throws Exception {
		deleteProcess(evalStatusBean);
	}

	/**
	 * Builds a new list on every call and returns null when the inherited data is null. Each
	 * element is cast, so a stored object of another type throws ClassCastException.
	 */
	public ArrayList<EvalStatusBean> getlResult() {
		if (getlData() != null) {
			ArrayList<EvalStatusBean> lResult = new ArrayList<EvalStatusBean>();
			for (int i = 0; i < getlData().size(); i++) {
				lResult.add((EvalStatusBean) getlData().get(i));
			}
			return lResult;
		}
		return null;
	}

	/**
	 * A null list gives null and an empty list gives an empty list. The beans themselves are
	 * added, not copied.
	 */
	public ArrayList<Serializable> converseToArraySerializable(ArrayList<EvalStatusBean> evalStatusBeans) {
		ArrayList<Serializable> lData = null;
		if (evalStatusBeans != null) {
			lData = new ArrayList<Serializable>();
			for (int i = 0; i < evalStatusBeans.size(); i++) {
				lData.add(evalStatusBeans.get(i));
			}
		}
		return lData;
	}

}
