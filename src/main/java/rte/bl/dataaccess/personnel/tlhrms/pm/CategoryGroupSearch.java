package rte.bl.dataaccess.personnel.tlhrms.pm;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import layout.bean.personnel.pm.CategoryGroupBean;

import manit.M;

/**
 * Search side of PM_CategoryGroup. prepareStatement and doSearchProcess must use the same type
 * names.
 */
public class CategoryGroupSearch extends ImplementDAOSearch {

	public CategoryGroupSearch(Connection conn, String tableName) {
		super(conn, tableName);
	}

	/*** SQL queries **/
    @Override
	protected void prepareStatement(String type) {
		// The case labels must match the names CategoryGroupDAO passes. An unknown type leaves sql
		// empty.
		switch (type) {
		case "selectAll":
			sql = sqlSelectAll();
			break;
		case "selectByKey":
			sql = sqlSelectByKey();
			break;
		default:
			sql = "";
		}
	}
	
	//select * from table
	protected String sqlSelectAll() {
		return "SELECT * FROM `" + tableName + "`";
	}
	
	//select * from table where CategoryGroupID like ?
	protected String sqlSelectByKey() {
		return "SELECT * FROM `" + tableName + "` WHERE `CategoryGroupID` LIKE ?";
	}
	
	//create psSearch for the prepared sql
    @Override
	protected void prepareSearch() throws SQLException {
		psSearch = conn.prepareStatement(sql);
	}
	
	//set psSearch parameters for the search type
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
		}
	}
	
	//set psSearch parameter
	protected void setKeySelectByKey() throws SQLException {
		// A key that M.numeric rejects binds 0 instead of throwing. For example, "3" binds 3 and
		// "x" binds 0. A null or empty key array leaves the parameter unbound.
		if (key != null && key.length > 0) {
			int CategoryGroupID = 0;
			if (M.numeric(key[0])) {
				CategoryGroupID = Integer.parseInt(key[0]);
			}
			psSearch.setInt(1, CategoryGroupID);
		}
	}
	
	//get data from rs object and add to data of ImplementDAOSearch 
    @Override
	public void addValue(ResultSet rs) {
		// Adds one CategoryGroupBean per row, built from the current row of rs.
		lData.add(new CategoryGroupBean(rs));
	}

	/**
	 * Returns the single bean loaded by the last search, or null.
	 * 
	 * @return the single CategoryGroupBean found, or null
	 */
	public CategoryGroupBean getCategoryGroupBean() {
		// Zero rows or several rows both return null.
		if (this.lData != null && this.lData.size() == 1) {
			return (CategoryGroupBean) this.lData.get(0);
		}
		return null;
	}
    
}
