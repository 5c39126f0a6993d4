/*
 * Reads rows of a position table through the inherited search flow. prepareStatement picks one of
 * three SELECT texts by process name, and prepareSearch compiles it on the shared connection.
 * doSearchProcess binds the key values chosen by searchType, and addValue turns each result row
 * into a PositionBean collected in lData.
 */
package rte.bl.dataaccess.personnel.pm;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import layout.bean.personnel.pm.PositionBean;

public class PositionSearch extends DAOImplementSearch {
	
	public PositionSearch(Connection con,String tbName){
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
		case "selectByLengthLevel":
			sql = sqlSelectByLengthLevel();			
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
						" WHERE `code` LIKE ?";
	}
	
	protected String sqlSelectByLengthLevel() {
		// Both bounds are inclusive, so key {"1","3"} matches rows whose level lies from 1 through
		// 3.
		return "SELECT * FROM `"+ tableName +"`" +
						" WHERE `level` >= ? AND `level` <= ? ";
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
		case "selectByLengthLevel":
			setKeySelectByLengthLevel();
			break;			
		default:
			sql = "";
			break;
		}

	}
	
	
	protected void setKeySelectByKey() throws SQLException {
		// The key goes to LIKE as given, so any % or _ in it acts as a wildcard; a null first key
		// binds an empty string.
		if(key != null && key.length > 0){
			psSearch.setString(1, key[0] != null ? key[0] : "");
		}
	}
	
	protected void setKeySelectByLengthLevel() throws SQLException {
		// With fewer than two keys nothing is bound here, and both bounds stay unset.
		if(key != null && key.length > 1){
			psSearch.setString(1, key[0] != null ? key[0] : "");
			psSearch.setString(2, key[1] != null ? key[1] : "");
		}
	}
		

	@Override
	public void addValue(ResultSet rs) {
		lData.add(new PositionBean(rs));
	}

	public PositionBean getPositionBean(){
		// Returns a bean only when exactly one row was read; zero or several rows give null.
		if(lData != null && lData.size() == 1){
			return (PositionBean)lData.get(0);
		}else{
			return null;
		}
	}
}
