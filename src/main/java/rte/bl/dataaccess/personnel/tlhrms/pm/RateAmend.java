/*
 * Writes rows of a rate table from RateBean objects, holding one prepared statement at a time in
 * psAmend. The public per-bean methods queue the bean in lData and hand off to the inherited
 * no-argument process. The insert, update and delete loops then go over lData, binding each bean
 * into the statement built by the matching prepare method.
 */
package rte.bl.dataaccess.personnel.tlhrms.pm;

import java.sql.Connection;
import java.sql.SQLException;

import layout.bean.personnel.pm.RateBean;

public class RateAmend extends ImplementDAOAmend{

	public RateAmend(Connection conn,String tbName) {
		super(conn,tbName);
	}
	
	public void insertProcess(RateBean rateBean) throws Exception{
		lData.add(rateBean);
		insertProcess();
	}
	public void updateProcess(RateBean rateBean) throws Exception{
		lData.add(rateBean);
		updateProcess();
	}
	public void deleteProcess(RateBean rateBean) throws Exception{
		lData.add(rateBean);
		deleteProcess();
	}
	public void clearProcess(RateBean rateBean) throws Exception{
		lData.add(rateBean);
		clearProcess();
	}
	
	public void prepareSearchStatement() throws SQLException{
		String sqlSelectByKey = "SELECT * FROM `" + tbName + "` WHERE RateID LIKE ? ";
		psSearch = conn.prepareStatement(sqlSelectByKey);
	}
	public void prepareInsertStatement() throws SQLException{
		// Values are positional, so the table's columns must run RateID, Active, LastUpdate,
		// UserCode; now() fills LastUpdate.
		String sqlInsert = "INSERT INTO `" + tbName + "` VALUES( "
		+ " ?  ,  ?  ,  now()  ,  ? )";
		psAmend = conn.prepareStatement(sqlInsert);
	}
	public void prepareUpdateStatement() throws SQLException{
		String sqlUpdate = "UPDATE `" + tbName + "` SET `Active` = "
		+ " ?  , `LastUpdate` =  now()  , `UserCode` = "
		+ " ?  WHERE "
		+ " `RateID` = ? ";
		psAmend = conn.prepareStatement(sqlUpdate);
	}
	public void prepareDeleteStatement() throws SQLException{
		String sqlDelete = "DELETE FROM `" + tbName + "` WHERE "
		+ " `RateID` = ? ";
		psAmend = conn.prepareStatement(sqlDelete);
	}
	// Deletes all rows right away; clear() then resets the auto increment
	public void prepareClearStatement() throws SQLException{
		String deleteAll = "DELETE FROM `"+ tbName +"`;";
		psAmend = conn.prepareStatement(deleteAll);
		executeUpdate();
		psAmend.close();
		String alterAIColumn = "ALTER TABLE `"+ tbName +"` AUTO_INCREMENT =1;";
		psAmend = conn.prepareStatement(alterAIColumn);
	}
	
//	Insert table 
	public void insert() throws Exception{
		// result ends as the count from the last bean only, or stays -1 when lData is empty.
		result = -1;
		for(int i=0;i<lData.size();i++){
			result = insert((RateBean)lData.get(i));
		}
	}
	private int insert(RateBean rateBean) throws Exception{
		int i = 0;
		// RateID and Active go through Integer.parseInt, so a null or non-numeric value throws
		// NumberFormatException before the statement runs.
		psAmend.setInt(++i, Integer.parseInt(rateBean.getRateID()));//RateID
		psAmend.setInt(++i, Integer.parseInt(rateBean.getActive()));//Active
		psAmend.setString(++i, rateBean.getUserCode());//UserCode
		return executeUpdate();
	}
	
//	Update table
	public void update() throws Exception{
		result = -1;
		for(int i=0;i<lData.size();i++){
			result = update((RateBean)lData.get(i));
		}
	}
	private int update(RateBean rateBean) throws Exception{
		int j=0;
		// Bound in SQL order: the two SET values first, then RateID for the WHERE clause.
		psAmend.setInt(++j, Integer.parseInt(rateBean.getActive()));//Active
		psAmend.setString(++j, rateBean.getUserCode());//UserCode
		psAmend.setInt(++j, Integer.parseInt(rateBean.getRateID()));//RateID
		return executeUpdate();
	}
//	Delete table
	public void delete() throws Exception{
		result = -1;
		for(int i=0;i<lData.size();i++){
			result = delete((RateBean)lData.get(i));
		}
	}
	private int delete(RateBean rateBean) throws Exception{
		psAmend.setInt(1, Integer.parseInt(rateBean.getRateID()));
		return executeUpdate();
	}
	public void clear() throws Exception{
		// Must follow prepareClearStatement, since only then does psAmend hold the ALTER
		// statement.
		result = executeUpdate();
	}
	
}
