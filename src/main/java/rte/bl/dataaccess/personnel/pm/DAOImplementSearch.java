/*
 * Runs one SELECT per key. searchProcess(String) stores the search type. searchProcess(String[])
 * stores the key, calls the prepareStatement hook for that type, compiles sql, lets
 * doSearchProcess bind parameters, and passes each result row to addValue. All of these hooks are
 * empty here, so a subclass must set sql and handle the rows. Results belong in lData, which the
 * constructor creates and this class never clears.
 */
package rte.bl.dataaccess.personnel.pm;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

public class DAOImplementSearch {
	public String tableName;
	public Connection conn;
	public  String sql;
	protected String[] key;
	protected String searchType;
	protected ArrayList<Serializable> lData;

	protected PreparedStatement psSearch;

	public DAOImplementSearch(Connection conn , String tableName) {
		// lData has no initializer, so this test is always true and each new instance starts with
		// an empty list.
		if(lData == null) {
			lData = new ArrayList<Serializable>();
		}
		this.conn = conn;
		setTableName(tableName);
	}
	
	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	
	
	public ArrayList<Serializable> getlData() {
		return lData;
	}

	public void setlData(ArrayList<Serializable> lData) {
		this.lData = lData;
	}

	// ********************************************

	public void searchProcess(String searchType) throws Exception {
		this.searchType = searchType;
	}

	// ************** Select *****************
	
	public void searchProcess(String[] key) throws Exception {
		this.key = key;
		try {
			try {
				searchOneProcess(searchType);
				selectBySql();
			}catch(Exception e) {
				throw e;
			}
		}catch(Throwable e) {
			throw e;
		}
	}
	
	public void setSearchType(String searchType) {
		this.searchType = searchType;
	}

	protected void searchOneProcess(String searchType) {
		prepareStatement(searchType);
	}
	

	protected void selectBySql() throws SQLException, Exception {
		System.out.println("sql search : " + sql);
		// sql must already be set by the prepareStatement hook, because prepareSearch compiles
		// whatever the field holds.
		prepareSearch();
		doSearchProcess();
		ResultSet rs = psSearch.executeQuery();
		while(rs.next()) addValue(rs);
		rs.close();
		psSearch.close();
	}
	
	// ************* Value *********************
	
	public void addValue(ResultSet rs) {

	}

	// ************* Statement *********************
	
	protected void prepareSearch() throws SQLException {
		psSearch = conn.prepareStatement(sql);
	}
	
	protected void doSearchProcess() throws SQLException {
	}

	protected void prepareStatement(String searchType){
	}
	
}
