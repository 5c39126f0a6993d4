package rte.bl.dataaccess.personnel.pm;

import java.io.Serializable;
import java.sql.Connection;
import java.util.ArrayList;

import layout.bean.personnel.pm.PositionBean;

/**  
 * <p> Title: PositionDAO </p>  
 */
public class PositionDAO extends DAOImplementPM {
	
	public PositionDAO() throws Exception{
		super();
	}
	
	/**
	 * @param conn
	 */
	public PositionDAO(Connection conn) throws Exception {
		super(conn);
		this.conn = conn;
	}
	
	/**
	 * check DAOSearch
	 */
	public void checkDAOSearch() {
		daoSearch = new PositionSearch(conn, tbName); 
	}
	
	/**
	 * check DAOAmend
	 */
	public void checkDAOAmend() {
		daoAmend = new PositionAmend(conn, tbName);
	}
	
	/*** 
	 * Table for PositionBean
	 */
	public void setTable() {
		tbName = "position";
	}
	
	/**
	 * @param searchType
	 * @param key
	 * @return
	 * @throws Exception
	 */
	public ArrayList<PositionBean> search(String searchType, String[] key) throws Exception{
		if(searchType.equals("selectByKey")) return selectByKey(key[0]);
		else if(searchType.equals("selectAll")) return selectAll();
		else if(searchType.equals("selectByLengthLevel")) return selectByLengthLevel(key[0], key[1]);
		else return null;
	}
	
	/** This method to selectAll
	 * @return selectAll
	 * @throws Exception
	 */
	public ArrayList<PositionBean> selectAll() throws Exception{
		searchProcess("selectAll", null);
		return getlResult();
	}
	
	/** This method to selectByKey
	 * @param key
	 * @return PositionBean key
	 * @throws Exception
	 */
	public ArrayList<PositionBean> selectByKey(String key) throws Exception{
		searchProcess("selectByKey", new String[]{key});
		return getlResult();
	}
	
	/** This method to selectByKey for many keys
	 * @param lParam
	 * @return PositionBean key
	 * @throws Exception
	 */
	public ArrayList<PositionBean> selectByKey(ArrayList<String[]> lParam) throws Exception{
		searchProcessMany("selectByKey", lParam);
		return getlResult();
	}
	
	/**
	 * This method to getByKey
	 * @param key
	 * @return PositionBean
	 * @throws Exception
	 */
	public PositionBean getByKey(String key) throws Exception{
		searchProcess("selectByKey", new String[]{key});
		ArrayList ldata = getlData();
		if(ldata != null && ldata.size() == 1) return (PositionBean)ldata.get(0);
		else return null;
	}
	
	/** This method to selectByLengthLevel
	 * @param minLevel
	 * @param maxLevel
	 * @return selectByLengthLevel
	 * @throws Exception
	 */
	public ArrayList<PositionBean> selectByLengthLevel(String minLevel, String maxLevel) throws Exception{
		searchProcess("selectByLengthLevel", new String[]{minLevel, maxLevel});
		return getlResult();
	}
	
	/**
	 * This method to amend ArrayList<PositionBean>
	 * @param action
	 * @param beans
	 * @return
	 * @throws Exception
	 */
	public int amend(String action, ArrayList<PositionBean> beans) throws Exception {
		if(action.equals("I")) 		insert(converseToArraySerializable(beans));
		if(action.equals("U")) 		update(converseToArraySerializable(beans));
		if(action.equals("F")) 		delete(converseToArraySerializable(beans));
		if(action.equals("V")) 		save(converseToArraySerializable(beans));
		if(action.equals("C")) 		clear(converseToArraySerializable(beans));
		return getStatus();
	}
	
	/**
	 * This method to amend PositionBean
	 * @param action
	 * @param bean
	 * @return
	 * @throws Exception
	 */
	public int amend(String action, PositionBean bean) throws Exception {
		if(action.equals("I")) 		insert(bean);
		if(action.equals("U")) 		update(bean);
		if(action.equals("F")) 		delete(bean);
		if(action.equals("V")) 		save(bean);
		if(action.equals("C")) 		clear(bean);
		return getStatus();
	}
	
	/**
	 * This method to insert PositionBean
	 * @param obj
	 * @throws Exception
	 */
	public void insert(PositionBean obj) throws Exception{
		insertProcess(obj);
	}
	
	/**
	 * This method to update PositionBean
	 * @param obj
	 * @throws Exception
	 */
	public void update(PositionBean obj) throws Exception{
		updateProcess(obj);
	}
	
	/**
	 * This method to delete PositionBean
	 * @param obj
	 * @throws Exception
	 */
	public void delete(PositionBean obj) throws Exception{
		deleteProcess(obj);
	}
	
	/**
	 * This method to save PositionBean
	 * @param obj
	 * @throws Exception
	 */
	public void save(PositionBean obj) throws Exception{
		saveProcess(obj);
	}
	
	/**
	 * The method is to clear some data.
	 * @param obj
	 * @throws Exception
	 */
	public void clear(PositionBean obj) throws Exception{
		clearProcess(obj);
	}
	
	/** This method provideResultSearch
	 * @return ArrayList<PositionBean>
	 */
	public ArrayList<PositionBean> getlResult(){
		if(getlData() != null){
			ArrayList<PositionBean> lresult = new ArrayList<PositionBean>();
			for (int i = 0; i < getlData().size(); i++) {
				lresult.add((PositionBean) getlData().get(i));
			}
			return lresult;
		}
		return null;
	}
	
	/**
	 * The method converts the beans to a list of Serializable.
	 * @param lObj
	 * @return ArrayList<Serializable>, or null when lObj is null
	 */
	public ArrayList<Serializable> converseToArraySerializable(ArrayList<PositionBean> lObj){
		ArrayList<Serializable> lResult = null;
		if(lObj != null){
			lResult = new ArrayList<Serializable>();
			for (int i = 0; i < lObj.size(); i++) {
				lResult.add(lObj.get(i));
			}
		}
		return lResult;
	}
}
