/*
 * Gives callers one entry point for the PM_EvalProcess table. setTable, checkDAOSearch and
 * checkDAOAmend supply the table name and build the EvalProcessSearch and EvalProcessAmend helpers
 * on the same connection. The search methods pass a search type name and a String key array to
 * searchProcess and then copy the rows into a typed list. amend maps a one-letter code to insert,
 * update, delete or clear. The search type names used here must match those EvalProcessSearch
 * recognises.
 */
package rte.bl.dataaccess.personnel.tlhrms.pm;

import java.io.Serializable;
import java.sql.Connection;
import java.util.ArrayList;

import layout.bean.personnel.pm.EvalProcessBean;

public class EvalProcessDAO extends ImplementDAO {

	// ==============================================INIT
	// BEGIN===========================
	public EvalProcessDAO() {
	}

	public EvalProcessDAO(Connection conn) {
		super(conn);
		this.conn = conn;
	}

	@Override
	protected void setClassName() {
		this.CLASS_NAME = "EvalProcessDAO";
	}

	@Override
	public void checkDAOSearch() {
		daoSearch = new EvalProcessSearch(conn, tbName);
	}

	@Override
	public void checkDAOAmend() {
		daoAmend = new EvalProcessAmend(conn, tbName);
	}

	@Override
	public void setTable() {
		tbName = "PM_EvalProcess";
	}

	// ==============================================INIT
	// END===========================

	// ==============================================SEARCH
	// BEGIN===========================
	public ArrayList<EvalProcessBean> search(String searchType, ArrayList<?> lData) throws Exception {
		// Only selectByKey and selectAll are dispatched; any other type returns null without
		// querying.
		if (searchType.equals("selectByKey"))
			return selectByKey(lData);
		else if (searchType.equals("selectAll"))
			return selectAll();
		return null;
	}

	public ArrayList<EvalProcessBean> search(String searchType, String[] key) throws Exception {
		// For selectByKey, key must hold at least two elements, {evalMasterID, processID}, or
		// key[1] throws ArrayIndexOutOfBoundsException.
		if (searchType.equals("selectByKey"))
			return selectByKey(key[0], key[1]);
		else if (searchType.equals("selectAll"))
			return selectAll();
		return null;
	}

	public ArrayList<EvalProcessBean> selectAll() throws Exception {
		searchProcess("selectAll", null);
		return getlResult();
	}

	public ArrayList<EvalProcessBean> selectByKey(ArrayList<?> lKey) throws Exception {
		// Each list element must be a String[] key pair. The cast is unchecked, so an element of
		// the wrong type fails only when it is used.
		searchProcessMany("selectByKey", (ArrayList<String[]>) lKey);
		return getlResult();
	}

	public ArrayList<EvalProcessBean> selectByKey(String evalMasterID, String processID) throws Exception {
		searchProcess("selectByKey", new String[] { evalMasterID, processID });
		return getlResult();
	}

	public EvalProcessBean getByKey(String evalMasterID, String processID) throws Exception {
		// Returns the bean only for exactly one match; no match or several matches give null.
		searchProcess("selectByKey", new String[] { evalMasterID, processID });
		ArrayList<?> lData = getlData();
		if (null != lData) {
			if (lData.size() == 1) {
				return (EvalProcessBean) lData.get(0);
			}
		}
		return null;
	}

	public ArrayList<EvalProcessBean> selectByEvalMasterID(String evalMasterID) throws Exception {
		searchProcess("selectByEvalMasterID", new String[] { evalMasterID });
		return getlResult();
	}

	public ArrayList<EvalProcessBean> selectByEmpIDFormID(String empID, String evalFormID) throws Exception {
		// The search binds empID as text and evalFormID as a number, and returns that employee's
		// processes for the form with the highest ProcessID first.
		searchProcess("selectByEmpIDFormID", new String[] { empID, evalFormID });
		return getlResult();
	}

	// ==============================================SEARCH
	// END===========================

	// ==============================================AMEND
	// BEGIN===========================

	public int amend(String amendType, EvalProcessBean objBean) throws Exception {
		// Each code is tested separately, so only one of I, U, D or C acts. An unknown code
		// changes nothing and returns whatever getResult() currently holds.
		if (amendType.equals("I"))
			insert(objBean);
		if (amendType.equals("U"))
			update(objBean);
		if (amendType.equals("D"))
			delete(objBean);
		if (amendType.equals("C"))
			this.clear();
		return getResult();
	}

	public void insert(EvalProcessBean evalprocess) throws Exception {
		insertProcess(evalprocess);
	}

	public void update(EvalProcessBean evalprocess) throws Exception {
		updateProcess(evalprocess);
	}

	public void delete(EvalProcessBean evalprocess) throws Exception {
		deleteProcess(evalprocess);
	}

	// ==============================================AMEND
	// END===========================

	// ==============================================METHOD
	// BEGIN===========================
	public ArrayList<EvalProcessBean> getlResult() {
		// Copies getlData() into a typed list, casting each element to EvalProcessBean. It returns
		// null rather than an empty list when no data is set.
		if (getlData() != null) {
			ArrayList<EvalProcessBean> listS = new ArrayList<EvalProcessBean>();
			for (int i = 0; i < getlData().size(); i++) {
				listS.add((EvalProcessBean) getlData().get(i));
			}
			return listS;
		} else
			return null;
	}

	// ==============================================METHOD
	// END===========================
	public ArrayList<Serializable> converseToArraySerializable(ArrayList<EvalProcessBean> arrayList) {
		// A null input gives null; otherwise each bean is added to a new list in the same order.
		ArrayList<Serializable> lResult = null;
		if (null != arrayList) {
			lResult = new ArrayList<Serializable>();
			for (int i = 0; i < arrayList.size(); i++) {
				lResult.add(arrayList.get(i));
			}
		}
		return lResult;
	}
}
