/*
 * Data-access entry point for the PM_EvalResult table. setTable fixes the table name, and
 * checkDAOSearch and checkDAOAmend create an EvalResultSearch and an EvalResultAmend on the same
 * connection and table. Each select passes a search-type name and a String key array to the
 * inherited searchProcess, then copies the inherited lData into a typed list. Writes go through
 * the inherited insertProcess, updateProcess and deleteProcess, and their outcome is read with
 * getResult.
 */
package rte.bl.dataaccess.personnel.tlhrms.pm;

import java.io.Serializable;
import java.sql.Connection;
import java.util.ArrayList;

import layout.bean.personnel.pm.EvalResultBean;

/** DAO for EvalResult.
 */
public class EvalResultDAO extends ImplementDAO {

	/**constructor
	 * 
	 */
	public EvalResultDAO(){
	}
	/**
	 * Both the base constructor and the field receive conn, so the search and amend helpers are
	 * built on it.
	 */
	public EvalResultDAO(Connection conn){
		super(conn);
		this.conn = conn;
	}
	
	@Override
	protected void setClassName() {
		CLASS_NAME = "EvalResultDAO";		
	}
	
	@Override
	public void checkDAOSearch(){
		daoSearch = new EvalResultSearch(conn, tbName);
	}
	
	@Override
	public void checkDAOAmend(){
		daoAmend = new EvalResultAmend(conn, tbName);
	}
	
	@Override
	public void setTable(){
		// Both helper classes receive this name through tbName.
		tbName = "PM_EvalResult";
	}
	
	/**
	 * The list is cast unchecked and must hold String[] entries; type names other than the three
	 * handled here return null.
	 */
	public ArrayList<EvalResultBean> search(String type,ArrayList<?> lKey) throws Exception {
		if (type.equals("selectByKey")) {
			return selectByKey(lKey);
		} 
		
		else if (type.equals("selectAll")) {
			return selectAll();
		} 
		
		else if (type.equals("selectByMasterTopic")) {
			return selectByMasterTopic(lKey);
		} 
		
		return null;
	}
	
	/**
	 * "selectByKey" needs three keys and "selectByMasterTopic" two; the master-process and
	 * master-ID searches are reached only through their own methods.
	 */
	public ArrayList<EvalResultBean> search(String type,String[] key) throws Exception {
		if (type.equals("selectByKey")) {
			return selectByKey(key[0],key[1],key[2]);
		} 
		
		else if (type.equals("selectAll")) {
			return selectAll();
		} 
		
		else if (type.equals("selectByMasterTopic")) {
			return selectByMasterTopic(key[0],key[1]);
		} 
		
		return null;
	}
	
	public ArrayList<EvalResultBean> selectByMasterTopic(ArrayList<?> lKey) throws Exception {
		searchProcessMany("selectByMasterTopic", (ArrayList<String[]>)lKey);
		return getlResult();
	}
	
	public ArrayList<EvalResultBean> selectByKey(ArrayList<?> lKey) throws Exception {
		searchProcessMany("selectByKey", (ArrayList<String[]>)lKey);
		return getlResult();
	}
	
	public ArrayList<EvalResultBean> selectAll() throws Exception {
		searchProcess("selectAll", null);
		return getlResult();
	}
	
	public ArrayList<EvalResultBean> selectByKey(String EvalMasterID, String TopicID, String ProcessID) throws Exception {
		searchProcess("selectByKey", new String[]{EvalMasterID, TopicID, ProcessID});
		return getlResult();
	}
	
	/**
	 * Returns a bean only when exactly one row matched; zero or several matches give null.
	 */
	public EvalResultBean getByKey(String EvalMasterID, String TopicID, String ProcessID) throws Exception{
		searchProcess("selectByKey", new String[]{EvalMasterID, TopicID, ProcessID});
		ArrayList list = getlData();
		if(list!=null && list.size()==1){
			return (EvalResultBean)list.get(0);
		}
		return null;
	}
	
	public ArrayList<EvalResultBean> selectByMasterID(String EvalMasterID) throws Exception {
		searchProcess("selectByMasterID", new String[]{EvalMasterID});
		return getlResult();
	}
	
	public ArrayList<EvalResultBean> selectByMasterTopic(String EvalMasterID, String TopicID) throws Exception {
		searchProcess("selectByMasterTopic", new String[]{EvalMasterID, TopicID});
		return getlResult();
	}
	
	public ArrayList<EvalResultBean> selectByMasterProcess(String EvalMasterID, String ProcessID) throws Exception {
		searchProcess("selectByMasterProcess", new String[]{EvalMasterID, ProcessID});
		return getlResult();
	}

	
	/**switch function for amend database record
	 * 
	 * @param type
	 * @param bean : Object EvalResult
	 * @throws Exception
	 */
	public int amend(String type,EvalResultBean bean) throws Exception {
		// The checks are separate ifs, not else-ifs; an unrecognised type writes nothing and just
		// returns getResult().
		if (type.equals("I"))
			insert(bean);
		if (type.equals("U"))
			update(bean);
		if (type.equals("D"))
			delete(bean);
		if (type.equals("C"))
			clear();
		
		return getResult();
	}
	
	/**insert EvalResult's table record
	 * 
	 * 
	 * @param bean :Object EvalResult
	 * @throws Exception
	 */
	public void insert(EvalResultBean bean) throws Exception {
		insertProcess(bean);
	}

	/**update EvalResult's table record
	 * 
	 * 
	 * @param bean :Object EvalResult
	 * @throws Exception
	 */
	public void update(EvalResultBean bean) throws Exception {
		updateProcess(bean);
	}

	public void delete(EvalResultBean bean) throws Exception {
		deleteProcess(bean);
	}
	
	/**
	 * Builds a new typed list on each call; returns null only when lData is null, and an empty
	 * list when nothing matched.
	 */
	public ArrayList<EvalResultBean> getlResult() {
		if(getlData()!=null){
			ArrayList<EvalResultBean> lResult = new ArrayList<EvalResultBean>();
			for(int i=0;i<getlData().size();i++){
				lResult.add((EvalResultBean)getlData().get(i));
			}
			return lResult;
		}
		return null;
	}
	
	/**
	 * A null input gives null; otherwise the elements are copied in order into a new list.
	 */
	public ArrayList<Serializable> converseToArraySerializable(ArrayList<EvalResultBean> lData){
		ArrayList<Serializable> lResult = null;
		if(lData!=null){
			lResult = new ArrayList<Serializable>();
			for(int i=0;i<lData.size();i++){
				lResult.add(lData.get(i));
			}
		}
		return lResult;
	}
}
