/*
 * Runs read-only lookups on one organize table and collects each returned row as an OrganizeBean
 * in lData. A search type first picks the SQL text into sql. prepareSearch then compiles whatever
 * sql holds into psSearch, so the type must be chosen first. doSearchProcess then binds key values
 * into that statement according to searchType.
 */
package rte.bl.dataaccess.personnel.pm;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import layout.bean.personnel.pm.OrganizeBean;

/** 
 * <p> Title: Organize Search in Database </p> 
 */
public class OrganizeSearch extends DAOImplementSearch{

	public OrganizeSearch(Connection conn, String tbName) {
		super(conn, tbName);
	}
	
	protected void prepareStatement(String type) {
		switch (type) {
		case "selectAll" :
			sql = sqlSelectAll();
			break;
		case "selectByKey" :
			sql = sqlSelectByKey();
			break;
		case "selectByCodeActive" :
			sql = sqlSelectByCodeActive();
			break;
		default:
			// An unknown type sets sql to an empty string instead of keeping earlier statement
			// text.
			sql = "";
			break;
		}
	}
	
	protected String sqlSelectAll(){
		return "SELECT * FROM `"+tableName+"`";
	}
	
	protected String sqlSelectByKey(){
		// The key is bound as a LIKE pattern, so a key containing % or _ can match several rows.
		return "SELECT * FROM `"+tableName+"` WHERE `id` LIKE ?";
	}
	
	protected String sqlSelectByCodeActive(){
		// Only code is a placeholder; active is compared to the literal 'Y', so inactive rows are
		// never returned.
		return "SELECT * FROM `"+tableName+"` WHERE `code` LIKE ? AND `active` LIKE 'Y' ";
	}

	@Override
	protected void prepareSearch() throws SQLException {
		psSearch = conn.prepareStatement(sql);
	}

	@Override
	protected void doSearchProcess() throws SQLException {
		// selectAll binds nothing because its SQL has no placeholder.
		switch (searchType) {
		case "selectAll" :
			break;
		case "selectByKey" :
			setKeySelectByKey();
			break;
		case "selectByCodeActive" :
			setKeySelectByCodeActive();
			break;
		default:
			sql = "";
			break;
		}
	}
	
	protected void setKeySelectByKey() throws SQLException{
		if(key != null && key.length > 0){
			// A null key[0] is bound as an empty string. A null or empty key array leaves the
			// parameter unset.
			psSearch.setString(1, key[0]!=null?key[0]:"");
		}
	}
	
	protected void setKeySelectByCodeActive() throws SQLException{
		if(key != null && key.length > 0){
			psSearch.setString(1, key[0]!=null?key[0]:"");
		}
	}

	@Override
	public void addValue(ResultSet rs){
		lData.add(new OrganizeBean(rs));
	}
	
	/** This method to get OrganizeBean when exactly one result was found
	 * @return OrganizeBean
	 */
	public OrganizeBean getOrganizeBean(){
		// Exactly one row is required; zero rows, or several rows from a wildcard key, give null.
		if(lData != null && lData.size() == 1) {
			return (OrganizeBean) lData.get(0);
		}
		else return null;
	}
}
