/*
 * Gives callers typed access to PM_ProcessStatus rows. search and getByKey pass a type name and
 * keys to the inherited searchProcess or searchProcessMany, and getlResult then copies the
 * inherited getlData list into an ArrayList of ProcessStatusBean. amend takes a single-letter mode
 * and a bean, routes it to the inherited insertProcess, updateProcess, deleteProcess or clear, and
 * returns getResult. setTable fixes the table name that checkDAOSearch and checkDAOAmend pass to
 * the helpers along with conn.
 */
package rte.bl.dataaccess.personnel.tlhrms.pm;

import java.io.Serializable;
import java.sql.Connection;
import java.util.ArrayList;

import layout.bean.personnel.pm.ProcessStatusBean;

/**
 * DAO for the PM_ProcessStatus table. Searches and amendments go to helper objects that
 * checkDAOSearch and checkDAOAmend create anew for every call.
 */
public class ProcessStatusDAO extends ImplementDAO{
	public ProcessStatusDAO(){super();}
	public ProcessStatusDAO(Connection connection){
		super(connection);	
	}
	protected void setClassName(){
		CLASS_NAME = "ProcessStatusDAO";
	}
	public void setTable(){
		tbName = "PM_ProcessStatus";
	}
	
	public void checkDAOSearch(){
		daoSearch = new ProcessStatusSearch(conn, tbName);
	}
	public void checkDAOAmend(){
		daoAmend = new ProcessStatusAmend(conn, tbName);
	}
//	search
	public ArrayList<ProcessStatusBean> search(String searchType, ArrayList<?> keys) throws Exception{
		// An unknown type name falls through to null. A null searchType throws
		// NullPointerException, because equals is called on it.
		if(searchType.equals("selectByKey")){
			return selectByKey(keys);
		} else if(searchType.equals("selectAll")){
			return selectAll();
		}
		return null;
	}
	
	public ArrayList<ProcessStatusBean> search(String searchType, String keys[]) throws Exception{
		if(searchType.equals("selectByKey")){
			// Only keys[0] is read, so an empty array throws ArrayIndexOutOfBoundsException and
			// any extra entries are ignored.
			return selectByKey(keys[0]);
		} else if(searchType.equals("selectAll")){
			return selectAll();
		}
		return null;
	}
	
	public ArrayList<ProcessStatusBean> selectAll() throws Exception{
		searchProcess("selectAll",null);
		return getlResult();
	}
	public ArrayList<ProcessStatusBean> selectByKey(String key) throws Exception{
		searchProcess("selectByKey",new String[]{key});
		return getlResult();
	}
	public ArrayList<ProcessStatusBean> selectByKey(ArrayList<?> keys) throws Exception{
		searchProcessMany("selectByKey",(ArrayList) keys);
		return getlResult();
	}
	public ProcessStatusBean getByKey(String key) throws Exception{
		searchProcess("selectByKey",new String[]{key});
		ArrayList ds = getlData();
		// Exactly one row is required here, so both no match and two matches give null.
		if(ds != null && ds.size() == 1){
			return (ProcessStatusBean)ds.get(0);
		}		
		return null;
	}
//	amend
	public int amend(String mode, ProcessStatusBean bean) throws Exception {
		// The modes are tested one after another without else. A mode other than I, U, D or C
		// changes nothing here, and the inherited result is still returned.
		if (mode.equals("I"))
			insert(bean);
		if (mode.equals("U"))
			update(bean);
		if (mode.equals("D"))
			delete(bean);
		if (mode.equals("C"))
			clear();
		return getResult();
	}
	public void insert(ProcessStatusBean bean) throws Exception {
		insertProcess(bean);
	}
	public void update(ProcessStatusBean bean) throws Exception {
		updateProcess(bean);
	}
	public void delete(ProcessStatusBean bean) throws Exception {
		deleteProcess(bean);
	}
	
	public ArrayList<ProcessStatusBean> getlResult() {
		// Returns null when there is no data list, otherwise a new list. Each element is cast, so
		// an element of another type would throw ClassCastException.
		if (getlData() != null) {
			ArrayList<ProcessStatusBean> al = new ArrayList<ProcessStatusBean>();
			for (int i = 0; i < getlData().size(); i++){
				al.add((ProcessStatusBean) getlData().get(i));
			}
			return al;
		} else
			return null;
	}
	
	/**
	 * Compiles only because ProcessStatusBean is Serializable. A null input gives null, and only
	 * bean references go into the new list.
	 */
	public ArrayList<Serializable> converseToArraySerializable(ArrayList<ProcessStatusBean> objs){
		ArrayList<Serializable> alResult = null;
		if (objs != null) {
			alResult = new ArrayList<Serializable>();
			for (int i = 0; i < objs.size(); i++) {
				alResult.add(objs.get(i));
			}
		}
		return alResult;
	}
}
