/*
 * Reads process-activation rows. prepareStatement picks the SELECT text by process name and
 * prepareSearch compiles it. doSearchProcess binds the key for searchType, and addValue wraps each
 * row in a ProcessActivateBean.
 */
package rte.bl.dataaccess.personnel.pm;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import layout.bean.personnel.pm.ProcessActivateBean;

import manit.M;

public class ProcessActivateSearch extends DAOImplementSearch {
	
	public ProcessActivateSearch(Connection con,String tbName){
		super(con,tbName);
	}

	
	@Override
	protected void prepareStatement(String process) {
		switch (process) {
		case "selectAll":
			sql = sqlSelectAll();
			break;
		case "selectByKey":
			sql = sqlSelectByKey();			
			break;			
		default:
			sql = "";
			break;
		}
	}
	
	protected String sqlSelectAll() {
		return "SELECT * FROM `"+ tableName +"`";
	}

	protected String sqlSelectByKey() {
		return "SELECT * FROM `"+ tableName +"`" +
						" WHERE `ActivateID` LIKE ?";
	}

	@Override
	protected void prepareSearch() throws SQLException {
		psSearch = conn.prepareStatement(sql);
	}

	@Override
	protected void doSearchProcess() throws SQLException {
		switch (searchType) {
		case "selectAll":
			break;
		case "selectByKey":
			setKeySelectByKey();
			break;			
		default:
			sql = "";
			break;
		}

	}
	
	
	protected void setKeySelectByKey() throws SQLException {
		if(key != null && key.length > 0){
			// The key is bound as an int; text that M.numeric rejects binds 0, so "abc" looks up
			// ActivateID 0.
			psSearch.setInt(1, M.numeric(key[0]) ? Integer.parseInt(key[0]) : 0);
		}
	}
		

	@Override
	public void addValue(ResultSet rs) {
		lData.add(new ProcessActivateBean(rs));
	}

	public ProcessActivateBean getProcessActivateBean(){
		// Null unless exactly one row was read.
		if(lData != null && lData.size() == 1){
			return (ProcessActivateBean)lData.get(0);
		}else{
			return null;
		}
	}
}
