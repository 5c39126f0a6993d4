package rte.bl.dataaccess.personnel.pm;

import java.sql.Connection;
import java.sql.SQLException;

import layout.bean.personnel.pm.PositionGroupBean;

import manit.M;

/**  
 * <p> Title: PositionGroupAmend </p>  
 */
public class PositionGroupAmend extends DAOImplementAmend{

	private PositionGroupSearch daoSearch;
	
	public PositionGroupAmend(Connection conn, String tbName) {
		super(conn, tbName);
	}
	
	/** 
	 * This method to insert PositionGroupBean
	 * @param obj
	 * @throws Exception
	 */
	public void insertProcess(PositionGroupBean obj) throws Exception{
		lData.add(obj);
		insertProcess();
	}
	
	/**
	 * This method to update PositionGroupBean
	 * @param obj
	 * @throws Exception
	 */
	public void updateProcess(PositionGroupBean obj) throws Exception{
		lData.add(obj);
		updateProcess();
	}
	
	/**
	 * This method to delete PositionGroupBean
	 * @param obj
	 * @throws Exception
	 */
	public void deleteProcess(PositionGroupBean obj) throws Exception{
		lData.add(obj);
		deleteProcess();
	}
	
	/**
	 * This method to save PositionGroupBean
	 * @param obj
	 * @throws Exception
	 */
	public void saveProcess(PositionGroupBean obj) throws Exception{
		lData.add(obj);
		saveProcess();
	}
	
	/**
	 * The method is to clear some data.
	 * 
	 * @param obj
	 * @throws Exception
	 */
	public void clearProcess(PositionGroupBean obj) throws Exception{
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
		String sql = "INSERT INTO `"+tbName+"` VALUES(  ?  , ?  ,  ?  ,  ?  ,  ?  ,  ?  ,  ?  ,  ?  ,  now() )";
		psAmend = conn.prepareStatement(sql);
	}	
	
	/**
	 * This method to prepareUpdateStatement
	 * @throws SQLException
	 */
	public void prepareUpdateStatement() throws SQLException{
		String sql = "UPDATE `"+tbName+"` SET `name` =  ?  , `nameEN` =  ?  , `startLevel` =  ?  , `endLevel` =  ?  , `active` =  ?  , `reserve` =  ?  , `updusr` =  ?  , `upddt` =  now()  WHERE  `code` = ? ";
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
			result = insert((PositionGroupBean) lData.get(i));
		}
	}
	
	/**
	 * @param obj
	 * @return int
	 * @throws Exception
	 */
	private int insert(PositionGroupBean obj) throws Exception {
		psAmend.setString(1, obj.getCode());
		psAmend.setString(2, obj.getName());
		psAmend.setString(3, obj.getNameEN());
		psAmend.setInt(4, Integer.parseInt(obj.getStartLevel()));
		psAmend.setInt(5, Integer.parseInt(obj.getEndLevel()));
		psAmend.setString(6, obj.getActive());
		psAmend.setString(7, obj.getReserve());
		psAmend.setString(8, obj.getUpdusr());
		
		return executeUpdate();
	}
	
	/**
	 * This method to update
	 * @throws Exception
	 */
	public void update() throws Exception {
		result = -1;
		for (int i = 0; i < lData.size(); i++) {
			result = update((PositionGroupBean) lData.get(i));
		}
	}
	
	/**
	 * @param bean
	 * @return int
	 * @throws Exception
	 */
	private int update(PositionGroupBean bean) throws Exception {
		psAmend.setString(1, bean.getName());
		psAmend.setString(2, bean.getNameEN());
		psAmend.setInt(3, Integer.parseInt(bean.getStartLevel()));
		psAmend.setInt(4, Integer.parseInt(bean.getEndLevel()));
		psAmend.setString(5, bean.getActive());
		psAmend.setString(6, bean.getReserve());
		psAmend.setString(7, bean.getUpdusr());
		psAmend.setString(8, bean.getCode());
		
		return executeUpdate();
	}
	
	/**
	 * This method to delete
	 * @throws Exception
	 */
	public void delete() throws Exception {
		result = -1;
		for (int i = 0; i < lData.size(); i++) {
			result = delete((PositionGroupBean) lData.get(i));
		}
	}
	
	/**
	 * @param obj
	 * @return int
	 * @throws Exception
	 */
	private int delete(PositionGroupBean obj) throws Exception {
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
			if (isExist((PositionGroupBean) lData.get(i))) {
				prepareUpdateStatement();
				result = update((PositionGroupBean) lData.get(i));
			} else {
				prepareInsertStatement();
				result = insert((PositionGroupBean) lData.get(i));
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
	private boolean isExist(PositionGroupBean obj) throws Exception{
		daoSearch = new PositionGroupSearch(conn, tbName);
		
		daoSearch.searchProcess("selectByKey");
		daoSearch.searchProcess(new String[]{obj.getCode()});
		if(daoSearch.getPositionGroupBean() == null)	return false;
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
