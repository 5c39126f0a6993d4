package rte.bl.dataaccess.personnel.pm;

import java.sql.Connection;
import java.sql.SQLException;

import layout.bean.personnel.pm.PositionBean;

import manit.M;

/**  
 * <p> Title: PositionAmend </p>  
 */
public class PositionAmend extends DAOImplementAmend{

	private PositionSearch daoSearch;
	
	public PositionAmend(Connection conn, String tbName) {
		super(conn, tbName);
	}
	
	/** 
	 * This method to insert PositionBean
	 * @param obj
	 * @throws Exception
	 */
	public void insertProcess(PositionBean obj) throws Exception{
		lData.add(obj);
		insertProcess();
	}
	
	/**
	 * This method to update PositionBean
	 * @param obj
	 * @throws Exception
	 */
	public void updateProcess(PositionBean obj) throws Exception{
		lData.add(obj);
		updateProcess();
	}
	
	/**
	 * This method to delete PositionBean
	 * @param obj
	 * @throws Exception
	 */
	public void deleteProcess(PositionBean obj) throws Exception{
		lData.add(obj);
		deleteProcess();
	}
	
	/**
	 * This method to save PositionBean
	 * @param obj
	 * @throws Exception
	 */
	public void saveProcess(PositionBean obj) throws Exception{
		lData.add(obj);
		saveProcess();
	}
	
	/**
	 * The method is to clear some data.
	 * 
	 * @param obj
	 * @throws Exception
	 */
	public void clearProcess(PositionBean obj) throws Exception{
		lData.add(obj);
		clearProcess();
	}
	
	/**
	 * This method to prepareSearchStatement
	 * @throws SQLException
	 */
	public void prepareSearchStatement() throws SQLException {
		String sql = "SELECT * FROM `"+tbName+"` WHERE code LIKE ? ";
		psSearch = conn.prepareStatement(sql);
	}
	
	/**
	 * This method to prepareInsertStatement
	 * @throws SQLException
	 */
	public void prepareInsertStatement() throws SQLException{
		String sql = "INSERT INTO `"+tbName+"` VALUES(  ?  , ?  ,  ?  ,  ?  ,  ?  ,  ?  ,  ?  ,  now() )";
		psAmend = conn.prepareStatement(sql);
	}	
	
	/**
	 * This method to prepareUpdateStatement
	 * @throws SQLException
	 */
	public void prepareUpdateStatement() throws SQLException{
		String sql = "UPDATE `"+tbName+"` SET `name` =  ?  , `nameEN` =  ?  , `level` =  ?  , `active` =  ?  , `reserve` =  ?  , `updusr` =  ?  , `upddt` =  now()  WHERE  `code` = ? ";
		psAmend = conn.prepareStatement(sql);
	}
	
	/**
	 * This method to prepareDeleteStatement
	 * @throws SQLException
	 */
	public void prepareDeleteStatement() throws SQLException{
		String sql = "DELETE FROM `"+tbName+"` WHERE  `code` = ? ";
		psAmend = conn.prepareStatement(sql);
	}
	
	/**
	 * This method to prepareClearStatement
	 * @throws SQLException
	 */
	public void prepareClearStatement() throws SQLException{
		String sql = "DELETE FROM `"+tbName+"`";
		psAmend = conn.prepareStatement(sql);
	}
	
	/**
	 * This method to insert
	 * @throws Exception
	 */
	public void insert() throws Exception {
		result = -1;
		for (int i = 0; i < lData.size(); i++) {
			result = insert((PositionBean) lData.get(i));
		}
	}
	
	/**
	 * @param obj
	 * @return int
	 * @throws Exception
	 */
	private int insert(PositionBean obj) throws Exception {
		psAmend.setString(1, obj.getCode());
		psAmend.setString(2, obj.getName());
		psAmend.setString(3, obj.getNameEN());
		psAmend.setString(4, obj.getLevel());
		psAmend.setString(5, obj.getActive());
		psAmend.setString(6, obj.getReserve());
		psAmend.setString(7, obj.getUpdusr());
		return executeUpdate();
	}
	
	/**
	 * This method to update
	 * @throws Exception
	 */
	public void update() throws Exception {
		result = -1;
		for (int i = 0; i < lData.size(); i++) {
			result = update((PositionBean) lData.get(i));
		}
	}
	
	/**
	 * @param bean
	 * @return int
	 * @throws Exception
	 */
	private int update(PositionBean bean) throws Exception {
		psAmend.setString(1, bean.getName());
		psAmend.setString(2, bean.getNameEN());
		psAmend.setString(3, bean.getLevel());
		psAmend.setString(4, bean.getActive());
		psAmend.setString(5, bean.getReserve());
		psAmend.setString(6, bean.getUpdusr());
		psAmend.setString(7, bean.getCode());
		return executeUpdate();
	}
	
	/**
	 * This method to delete
	 * @throws Exception
	 */
	public void delete() throws Exception {
		result = -1;
		for (int i = 0; i < lData.size(); i++) {
			result = delete((PositionBean) lData.get(i));
		}
	}
	
	/**
	 * @param obj
	 * @return int
	 * @throws Exception
	 */
	private int delete(PositionBean obj) throws Exception {
		psAmend.setString(1, obj.getCode());
		return executeUpdate();
	}
	
	/***
	 * This method to save: updates existing rows, inserts new ones
	 * @throws Exception
	 */
	public void save() throws Exception {
		result = -1;
		for (int i = 0; i < lData.size(); i++) {
			if (psAmend != null) psAmend.close();
			if (isExist((PositionBean) lData.get(i))) {
				prepareUpdateStatement();
				result = update((PositionBean) lData.get(i));
			} else {
				prepareInsertStatement();
				result = insert((PositionBean) lData.get(i));
			}
		}
	}
	
	/**
	 * The method is to clear some data.
	 * @throws Exception
	 */
	public void clear() throws Exception {
		result = executeUpdate();
	}
	
	/**
	 * @param obj
	 * @return
	 * @throws Exception
	 */
	private boolean isExist(PositionBean obj) throws Exception{
		daoSearch = new PositionSearch(conn, tbName);
		
		daoSearch.searchProcess("selectByKey");
		daoSearch.searchProcess(new String[]{obj.getCode()});
		if(daoSearch.getPositionBean() == null)	return false;
		else return true;
	}
	
	/**
	 * This method to setIntForDate, splitting a yyyyMMdd string
	 * @param date
	 * @return Integer array
	 */
	public int[] setIntForDate(String date){
		int[] dateParts = {0,0,0};
		if(!(date.trim().length() == 8 && M.numeric(date))) {
			return dateParts;
		}
		dateParts[0] = Integer.parseInt(date.substring(0,4));
		dateParts[1] = Integer.parseInt(date.substring(4,6));
		dateParts[2] = Integer.parseInt(date.substring(6,8));
		return dateParts;
	}
	
}
