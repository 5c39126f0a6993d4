package rte.bl.dataaccess.personnel.pm;

import java.io.Serializable;
import java.sql.Connection;
import java.util.ArrayList;

import layout.bean.personnel.pm.PositionGroupBean;

/**  
 * <p> Title: PositionGroupDAO </p>  
 */
public class PositionGroupDAO extends DAOImplementPM {
	
	public PositionGroupDAO() throws Exception{
		super();
	}
	
	/**
	 * @param conn
	 */
	public PositionGroupDAO(Connection conn) throws Exception {
		super(conn);
		this.conn = conn;
	}
	
	/**
	 * check DAOSearch
	 */
	public void checkDAOSearch() {
		daoSearch = new PositionGroupSearch(conn, tbName); 
	}
	
	/**
	 * check DAOAmend
	 */
	public void checkDAOAmend() {
		daoAmend = new PositionGroupAmend(conn, tbName);
	}
	
	/*** 
	 * Table for PositionGroupBean
	 */
	public void setTable() {
		tbName = "positionGroup";
	}
	
	/**
	 * @param searchType
	 * @param key
	 * @return
	 * @throws Exception
	 */
	public ArrayList<PositionGroupBean> search(String searchType, String[] key) throws Exception{
		if(searchType.equals("selectByKey")) return selectByKey(key[0]);
		else if(searchType.equals("selectAll")) return selectAll();
		else if(searchType.equals("selectByLevel")) return selectByLevel(key[1]);
		else return null;
	}
	
	/** This method to selectAll
	 * @return selectAll
	 * @throws Exception
	 */
	public ArrayList<PositionGroupBean> selectAll() throws Exception{
		searchProcess("selectAll", null);
		return getlResult();
	}
	
	/** This method to selectByKey
	 * @param key
	 * @return PositionGroupBean key
	 * @throws Exception
	 */
	public ArrayList<PositionGroupBean> selectByKey(String key) throws Exception{
		searchProcess("selectByKey", new String[]{key});
		return getlResult();
	}
	
	/**
	 * This method to getByKey
	 * @param key
	 * @return PositionGroupBean
	 * @throws Exception
	 */
	public PositionGroupBean getByKey(String key) throws Exception{
		searchProcess("selectByKey", new String[]{key});
		ArrayList ldata = getlData();
		if(ldata != null && ldata.size() == 1) return (PositionGroupBean)ldata.get(0);
		else return null;
	}
	
	/** This method to selectByLevel
	 * @param level
	 * @return selectByLevel
	 * @throws Exception
	 */
	public ArrayList<PositionGroupBean> selectByLevel(String level) throws Exception{
		searchProcess("selectByLevel", new String[]{level});
		return getlResult();
	}
	
	/**
	 * This method to getByLevel
	 * @param level
	 * @return PositionGroupBean
	 * @throws Exception
	 */
	public PositionGroupBean getByLevel(String level) throws Exception{
		searchProcess("selectByLevel", new String[]{level});
		ArrayList ldata = getlData();
		if(ldata != null && ldata.size() == 1) return (PositionGroupBean)ldata.get(0);
		else return null;
	}
	
	/**
	 * This method to amend ArrayList<PositionGroupBean>
	 * @param action
	 * @param beans
	 * @return
	 * @throws Exception
	 */
	public int amend(String action, ArrayList<PositionGroupBean> beans) throws Exception {
		if(action.equals("I")) 		insert(converseToArraySerializable(beans));
		if(action.equals("U")) 		update(converseToArraySerializable(beans));
		if(action.equals("F")) 		delete(converseToArraySerializable(beans));
		if(action.equals("V")) 		save(converseToArraySerializable(beans));
		if(action.equals("C")) 		clear(converseToArraySerializable(beans));
		return getStatus();
	}
	
	/**
	 * This method to amend PositionGroupBean
	 * @param action
	 * @param bean
	 * @return
	 * @throws Exception
	 */
	public int amend(String action, PositionGroupBean bean) throws Exception {
		if(action.equals("I")) 		insert(bean);
		if(action.equals("U")) 		update(bean);
		if(action.equals("F")) 		delete(bean);
		if(action.equals("V")) 		save(bean);
		if(action.equals("C")) 		clear(bean);
		return getStatus();
	}
	
	/**
	 * This method to insert PositionGroupBean
	 * @param bean
	 * @throws Exception
	 */
	public void insert(PositionGroupBean bean) throws Exception {
		insertProcess(bean);
	}
	
	/**
	 * This method to update PositionGroupBean
	 * @param bean
	 * @throws Exception
	 */
	public void update(PositionGroupBean bean) throws Exception {
		updateProcess(bean);
	}
	
	/**
	 * This method to delete PositionGroupBean
	 * @param bean
	 * @throws Exception
	 */
	public void delete(PositionGroupBean bean) throws Exception {
		deleteProcess(bean);
	}
	
	/**
	 * This method to save PositionGroupBean
	 * @param bean
	 * @throws Exception
	 */
	public void save(PositionGroupBean bean) throws Exception {
		saveProcess(bean);
	}
	
	/**
	 * The method is to clear some data.
	 * @param bean
	 * @throws Exception
	 */
	public void clear(PositionGroupBean bean) throws Exception {
		clearProcess(bean);
	}
	
	/** This method provideResultSearch
	 * @return ArrayList<PositionGroupBean>
	 */
	public ArrayList<PositionGroupBean> getlResult(){
		if(getlData() != null){
			ArrayList<PositionGroupBean> lresult = new ArrayList<PositionGroupBean>();
			for (int i = 0; i < getlData().size(); i++) {
				lresult.add((PositionGroupBean) getlData().get(i));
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
	public ArrayList<Serializable> converseToArraySerializable(ArrayList<PositionGroupBean> lObj){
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
