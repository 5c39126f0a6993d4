/*
 * Runs read-only lookups on one position-group table: all rows, rows by code, or rows whose level
 * range contains a given level. The chosen type sets sql, prepareSearch compiles it into psSearch,
 * and doSearchProcess binds key values. Each row becomes a PositionGroupBean in lData.
 */
package rte.bl.dataaccess.personnel.pm;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import layout.bean.personnel.pm.PositionGroupBean;

import manit.M;

/** 
 * <p> Title: PositionGroup Search in Database </p> 
 */
public class PositionGroupSearch extends DAOImplementSearch{

	public PositionGroupSearch(Connection conn, String tbName) {
		super(conn, tbName);
	}
	
	protected void prepareStatement(String type) {
		switch (type) {
		case "selectAll" : sql = sqlSelectAll();
			break;
		case "selectByKey" : sql = sqlSelectByKey();
			break;
		case "selectByLevel" : sql = sqlSelectByLevel();
			break;
		default: sql = "";
		break;
		}
	}
	
	protected String sqlSelectAll() {
		return "SELECT * FROM `"+tableName+"`";
	}
	
	protected String sqlSelectByKey() {
		return "SELECT * FROM `"+tableName+"` WHERE `code` LIKE ?";
	}
	
	protected String sqlSelectByLevel() {
		// Matches rows whose range includes the level. For example, level 5 matches startLevel 3
		// with endLevel 7, but not startLevel 6.
		return "SELECT * FROM `"+tableName+"` WHERE `startLevel` <= ? && `endLevel` >= ?";
	}

	@Override
	protected void prepareSearch() throws SQLException {
		psSearch = conn.prepareStatement(sql);
	}

	@Override
	protected void doSearchProcess() throws SQLException {
		switch (searchType) {
		case "selectAll" :
			break;
		// Only key[0] is read; any further key entries are ignored.
		case "selectByKey" : setKeySelectByKey();
			break;
		case "selectByLevel" : setKeySelectByLevel();
			break;
		default: sql = "";
		}
	}
	
	protected void setKeySelectByKey() throws SQLException {
		if(key != null && key.length > 0) {
			psSearch.setString(1, key[0]!=null?key[0]:"");
		}
	}
	
	protected void setKeySelectByLevel() throws SQLException {
		if(key != null && key.length > 0) {
			// The same key[0] fills both placeholders, so "5" binds 5 and 5. When M.numeric
			// rejects it, 0 is bound to both instead.
			psSearch.setInt(1, M.numeric(key[0]) ? Integer.parseInt(key[0]) : 0);
			psSearch.setInt(2, M.numeric(key[0]) ? Integer.parseInt(key[0]) : 0);
		}
	}

	@Override
	public void addValue(ResultSet rs){
		// Called once per result row; it appends and does not clear earlier entries.
		lData.add(new PositionGroupBean(rs));
	}
	
	/** This method to get PositionGroupBean
	 * @return PositionGroupBean
	 */
	public PositionGroupBean getPositionGroupBean(){
		// Exactly one match is needed. With overlapping level ranges or a wildcard code, several
		// rows match and null is returned.
		if(lData != null && lData.size() == 1) {
			return (PositionGroupBean) lData.get(0);
		}
		else return null;
	}
}
