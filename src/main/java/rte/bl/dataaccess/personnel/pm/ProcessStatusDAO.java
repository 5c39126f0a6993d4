/*
 * Front end for the process-status table. setTable fixes the table name, and checkDAOSearch and
 * checkDAOAmend supply a ProcessStatusSearch and a ProcessStatusAmend on the shared connection to
 * the inherited search and amend flows. Lookups run with one key, or with a list of key arrays
 * through searchProcessMany, and getlResult copies the results into typed lists. amend maps a
 * one-letter code to insert, update, delete, save or clear and returns getStatus().
 */
package rte.bl.dataaccess.personnel.pm;

import java.io.Serializable;
import java.sql.Connection;
import java.util.ArrayList;

import layout.bean.personnel.pm.ProcessStatusBean;

public class ProcessStatusDAO extends DAOImplementPM {

	public ProcessStatusDAO() throws Exception {
		super();
	}

	public ProcessStatusDAO(Connection con) throws Exception {
		super(con);
		// conn is set again after super(con) so the helpers created in checkDAOSearch and
		// checkDAOAmend receive this connection.
		this.conn = con;
	}

	@Override
	public void checkDAOSearch() {
		daoSearch = new ProcessStatusSearch(conn, tbName);
	}

	@Override
	public void checkDAOAmend() {
		daoAmend = new ProcessStatusAmend(conn, tbName);
	}

	@Override
	public void setTable() {
		tbName = "PM_ProcessStatus";
	}

	public ArrayList<ProcessStatusBean> search(String process, String[] key)
			throws Exception {
		// For selectByKey, key must be non-null with at least one element; any name other than the
		// two handled returns null.
		if (process.equals("selectByKey")) {
			return selectByKey(key[0]);
		} else if (process.equals("selectAll")) {
			return selectAll();
		} else {
			return null;
		}
	}
	
	public ArrayList<ProcessStatusBean> search(String process, ArrayList<?> lKey) throws Exception {
		if (process.equals("selectByKey")) {
			// Same dispatch as above, but lKey is handed on to searchProcessMany as a list of key
			// arrays.
			return selectByKey(lKey);
		} else if (process.equals("selectAll")) {
			return selectAll();
		} else {
			return null;
		}
	}
	
	public ArrayList<ProcessStatusBean> selectAll() throws Exception {
		searchProcess("selectAll", null);
		return getlResult();
	}

	public ArrayList<ProcessStatusBean> selectByKey(String key)
			throws Exception {
		searchProcess("selectByKey", new String[] { key });
		return getlResult();
	}
	
	@SuppressWarnings("unchecked")
	public ArrayList<ProcessStatusBean> selectByKey(ArrayList<?> lKey) throws Exception {
		// Unchecked cast: lKey must really hold String arrays, or a ClassCastException surfaces once
		// its elements are read.
		searchProcessMany("selectByKey", (ArrayList<String[]>) lKey);
		return getlResult();
	}

	public ProcessStatusBean getByKey(String key) throws Exception {
		searchProcess("selectByKey", new String[] { key });
		ArrayList<Serializable> alData = getlData();
		// Returns the bean only for exactly one match; none or several give null.
		if (alData != null && alData.size() == 1)
			return (ProcessStatusBean) alData.get(0);
		else
			return null;
	}

	public int amend(String process, ArrayList<ProcessStatusBean> lItem)
			throws Exception {
		// An unknown code matches none of these checks, so nothing is written and the current
		// getStatus() is returned.
		if (process.equals("I")) {
			insert(converseToArraySerializable(lItem));
		}
		if (process.equals("U")) {
			update(converseToArraySerializable(lItem));
		}
		if (process.equals("F")) {
			delete(converseToArraySerializable(lItem));
		}
		if (process.equals("V")) {
			save(converseToArraySerializable(lItem));
		}
		if (process.equals("C")) {
			clear(converseToArraySerializable(lItem));
		}
		return getStatus();
	}

	public int amend(String process, ProcessStatusBean item) throws Exception {
		if (process.equals("I")) {
			insert(item);
		}
		if (process.equals("U")) {
			update(item);
		}
		if (process.equals("F")) {
			delete(item);
		}
		if (process.equals("V")) {
			save(item);
		}
		if (process.equals("C")) {
			clear(item);
		}
		return getStatus();
	}

	public void insert(ProcessStatusBean item) throws Exception {
		insertProcess(item);
	}

	public void update(ProcessStatusBean item) throws Exception {
		updateProcess(item);
	}

	public void delete(ProcessStatusBean item) throws Exception {
		deleteProcess(item);
	}

	public void save(ProcessStatusBean item) throws Exception {
		saveProcess(item);
	}

	public void clear(ProcessStatusBean item) throws Exception {
		clearProcess(item);
	}

	public ArrayList<ProcessStatusBean> getlResult() {
		ArrayList<ProcessStatusBean> lResult = null;
		// Each element is cast, so anything other than a ProcessStatusBean in lData throws
		// ClassCastException.
		if (getlData() != null) {
			lResult = new ArrayList<ProcessStatusBean>();
			for (int i = 0; i < getlData().size(); i++) {
				lResult.add((ProcessStatusBean) getlData().get(i));
			}
			return lResult;
		} else
			return null;
	}

	public ArrayList<Serializable> converseToArraySerializable(
			ArrayList<ProcessStatusBean> lItem) {
		ArrayList<Serializable> alData = null;
		// A null argument returns null, not an empty list.
		if (lItem != null) {
			alData = new ArrayList<Serializable>();
			for (int i = 0; i < lItem.size(); i++) {
				alData.add(lItem.get(i));
			}
		}
		return alData;
	}
}
