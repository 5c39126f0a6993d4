/*
 * Builds and runs SELECTs on the evaluation-result table for five named search types and turns
 * each returned row into an EvalResultBean. prepareStatement picks the SQL text and prepareSearch
 * compiles whatever sql holds, so the SQL must be chosen first. doSearchProcess then binds the key
 * array to that statement according to searchType. addValue appends one bean per row to the
 * inherited lData, and getEvalResultBean reads from that list.
 */
package rte.bl.dataaccess.personnel.tlhrms.pm;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import layout.bean.personnel.pm.EvalResultBean;

import manit.M;

public class EvalResultSearch extends ImplementDAOSearch {
	
	public EvalResultSearch(Connection conn, String tbName) {
		super(conn, tbName);
	}
	
	/**prepare sql statement
	 * 
	 * @param searchType
	 */
	@Override
	protected void prepareStatement(String searchType) {
		// An unknown search type leaves sql as an empty string.
		switch (searchType) {
		case "selectAll":
			sql = sqlSelectAll();
			break;
		case "selectByKey":
			sql = sqlSelectByKey();
			break;
		case "selectByMasterTopic":
			sql = sqlSelectByMasterTopic();
			break;
		case "selectByMasterProcess":
			sql = sqlSelectByMasterProcess();
			break;
		case "selectByMasterID":
			sql = sqlSelectByMasterID();
			break;
		default:
			sql = "";
			break;	
		}
	}

	
	/**set sql statement
	 * 
	 * @return
	 */
	protected String sqlSelectAll(){
		return "SELECT * FROM `" + tableName + "`";
	}	
		
	/**
	 * All three keys are bound as integers by setKeySelectByKey.
	 */
	protected String sqlSelectByKey(){
		return "SELECT * FROM `"+tableName + "` WHERE "
		+  " `EvalMasterID` LIKE ? "
		+ " AND "
		+  " `TopicID` LIKE ? "
		+ " AND "
		+  " `ProcessID` LIKE ?"
		;
		
	}
	
	/**
	 * Rows come back sorted by ProcessID within the master and topic.
	 */
	protected String sqlSelectByMasterTopic(){
		return "SELECT * FROM `"+tableName + "` WHERE "
		+  " `EvalMasterID` LIKE ? "
		+ " AND "
		+  " `TopicID` LIKE ? "
		+ " ORDER BY "
		+  " `ProcessID` ASC "
		;
		
	}

	protected String sqlSelectByMasterProcess(){
		return "SELECT * FROM `"+tableName + "` WHERE "
		+  " `EvalMasterID` LIKE ? "
		+ " AND "
		+  " `ProcessID` LIKE ? "
		+ " ORDER BY "
		+  " `TopicID` ASC "
		;
		
	}
	
	/**
	 * Rows come back sorted by TopicID and then by ProcessID.
	 */
	protected String sqlSelectByMasterID(){
		return "SELECT * FROM `"+tableName + "` WHERE "
		+  " `EvalMasterID` LIKE ? "
		+ " ORDER BY "
		+  " `TopicID` ASC , `ProcessID` ASC"
		;
	}
	
	/**set prepared statement
	 * 
	 * @throws SQLException
	 */
	@Override
	protected void prepareSearch() throws SQLException {
		psSearch = conn.prepareStatement(sql);
	}

	
	/**set the search keys on the prepared statement
	 * 
	 * @throws SQLException
	 */
	@Override
	protected void doSearchProcess() throws SQLException {
		
		switch (searchType) {
		case "selectAll":
			// The selectAll SQL has no placeholders, so there is nothing to bind.
			break;
		case "selectByKey":
			setKeySelectByKey();
			break;
		case "selectByMasterTopic":
			setKeySelectByMasterTopic();
			break;
		case "selectByMasterProcess":
			setKeySelectByMasterProcess();
			break;
		case "selectByMasterID":
			setKeySelectByMasterID();
			break;
		default:
			sql = "";
			break;	
		}
	}
	
	protected void setKeySelectByKey() throws SQLException{
		// With fewer than three keys nothing is bound; a key that M.numeric rejects is bound as 0
		// instead of being parsed.
		if(key!=null && key.length>2){
			psSearch.setInt(1,(M.numeric(key[0]))?Integer.parseInt(key[0]):0);
			psSearch.setInt(2,(M.numeric(key[1]))?Integer.parseInt(key[1]):0);
			psSearch.setInt(3,(M.numeric(key[2]))?Integer.parseInt(key[2]):0);
		}
	}
	
	protected void setKeySelectByMasterTopic() throws SQLException{
		// Needs at least two keys: master first, then topic.
		if(key!=null && key.length>1){
			psSearch.setInt(1,(M.numeric(key[0]))?Integer.parseInt(key[0]):0);
			psSearch.setInt(2,(M.numeric(key[1]))?Integer.parseInt(key[1]):0);
		}
	}
	
	protected void setKeySelectByMasterProcess() throws SQLException{
		// Needs at least two keys: master first, then process.
		if(key!=null && key.length>1){
			psSearch.setInt(1,(M.numeric(key[0]))?Integer.parseInt(key[0]):0);
			psSearch.setInt(2,(M.numeric(key[1]))?Integer.parseInt(key[1]):0);
		}
	}
	
	protected void setKeySelectByMasterID() throws SQLException{
		if(key!=null && key.length>0){
			psSearch.setInt(1,(M.numeric(key[0]))?Integer.parseInt(key[0]):0);
		}
	}
	
	/**add resultset to lData
	 * 
	 * @param rs
	 */
	@Override
	public void addValue(ResultSet rs){
		// Adds one bean per row, in the order the ResultSet returns them.
		lData.add(new EvalResultBean(rs));
	}
	
	public EvalResultBean getEvalResultBean(){
		// Yields a bean only when exactly one row was read; none or several give null.
		if(lData!=null && lData.size()==1){
			return (EvalResultBean)lData.get(0);
		}else{
			return null;
		}
	}
}
