/*
 * Builds and binds the read queries for the evaluation-status table, filling the inherited lData
 * with one EvalStatusBean per row. prepareStatement picks the SQL text for a search type, and
 * prepareSearch compiles it into psSearch. doSearchProcess then binds whatever the inherited key
 * array supplies for that type. Binding needs psSearch, so prepareStatement and prepareSearch must
 * run before doSearchProcess.
 */
package rte.bl.dataaccess.personnel.tlhrms.pm;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import layout.bean.personnel.pm.EvalStatusBean;

import manit.M;

public class EvalStatusSearch extends ImplementDAOSearch {

	public EvalStatusSearch(Connection Conn, String tableName) {
		super(Conn, tableName);
	}

	protected void prepareStatement(String searchType) {
		switch (searchType) {
		case "selectAll":
			sql = sqlSelectAll();
			break;
		case "selectByKey":
			sql = sqlSelectByKey();
			break;
		case "selectByYear":
			sql = sqlSelectByYear();
			break;
		default:
			// An unrecognised search type leaves empty SQL.
			sql = "";
		}
	}

	protected String sqlSelectAll() {
		return "SELECT * FROM `" + tableName + "`";
	}

	protected String sqlSelectByKey() {
		// The keys are bound as ints, so no wildcard reaches these LIKE patterns and they match
		// the whole value.
		return "SELECT * FROM `" + tableName + "` WHERE `Year` LIKE ? AND `ProcessID` LIKE ?";
	}
	
	protected String sqlSelectByYear() {
		return "SELECT * FROM `" + tableName + "` WHERE `Year` LIKE ? ";
	}

	protected void prepareSearch() throws SQLException {
		psSearch = conn.prepareStatement(sql);
	}

	protected void doSearchProcess() throws SQLException {

		switch (searchType) {
		case "selectAll":
			break;
		case "selectByKey":
			setKeySelectByKey();
			break;
		case "selectByYear":
			setKeySelectByYear();
			break;
		default:
			sql = "";
		}
	}

	protected void setKeySelectByKey() throws SQLException {
		if (key != null && key.length > 1){
			// Non-numeric keys are bound as 0 rather than throwing, e.g. {"2024","x"} binds 2024
			// and 0. With fewer than two keys nothing is bound at all.
			psSearch.setInt(1,(M.numeric(key[0]) ? Integer.parseInt(key[0]) : 0));
			psSearch.setInt(2,(M.numeric(key[1]) ? Integer.parseInt(key[1]) : 0));
		}
	}
	
	protected void setKeySelectByYear() throws SQLException {
		// Same rule for one key: an empty or null key array binds nothing.
		if (key != null && key.length > 0)	psSearch.setInt(1,(M.numeric(key[0]) ? Integer.parseInt(key[0]) : 0));
	}

	public void addValue(ResultSet rs) {
		lData.add(new EvalStatusBean(rs));
	}

	/**
	 * Returns the bean only when exactly one row was read; otherwise it returns null.
	 */
	public EvalStatusBean getEvalStatusBean() {
		if (lData != null && lData.size() == 1) return (EvalStatusBean) lData.get(0);
		return null;
	}
}
