/*
 * Builds and runs the read queries for evaluation master rows, each chosen by a search type name.
 * prepareStatement turns the name into SQL text in sql, prepareSearch compiles that text into
 * psSearch, and doSearchProcess binds values from the key array by position, so for one search the
 * three must run in that order. addValue turns each row read into an EvalMasterBean collected in
 * lData, and getEvalMasterBean returns a single result from that list.
 */
package rte.bl.dataaccess.personnel.tlhrms.pm;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import layout.bean.personnel.pm.EvalMasterBean;

import manit.M;

public class EvalMasterSearch extends ImplementDAOSearch {

	public EvalMasterSearch(Connection conn, String tableName) {
		super(conn, tableName);
	}
	// ==============================================SEARCH
	// BEGIN===========================

	// call back search string SQL
	@Override
	protected void prepareStatement(String searchType) {
		// Maps each search type to its SQL text. An unrecognised type leaves sql empty, so callers
		// must use one of these exact names, which doSearchProcess matches to the same binding
		// helpers.
		switch (searchType) {
		case "selectAll":
			this.sql = sqlSelectAll();
			break;
		case "selectByKey":
			this.sql = sqlSelectByKey();
			break;
		case "selectByFormMasterAndEmpID":
			this.sql = sqlSelectByFormMasterAndEmpID();
			break;
		case "selectByEmpIDAndYear":
			this.sql = sqlSelectByEmpIDAndYear();
			break;
		case "selectByEmpID":
			this.sql = sqlSelectByEmpID();
			break;
		case "selectLastUpdate":
			this.sql = sqlSelectLastUpdate();
			break;
		case "selectForStructControl":
			this.sql = sqlSelectForStructControl();
			break;
		case "selectForStructControlNew":
			this.sql = sqlSelectForStructControlNew();
			break;
		default:
			this.sql = "";
		}
	}

	protected String sqlSelectAll() {
		return "SELECT * FROM `" + tableName + "`";
	}

	protected String sqlSelectByKey() {
		return "SELECT * FROM `" + tableName + "` WHERE `EvalMasterID` LIKE ?";
	}

	protected String sqlSelectByFormMasterAndEmpID() {
		// Parameter 1 is the employee and parameter 2 the form master, so the key array is
		// {employeeID, formMasterID}. Rows come newest first, and the larger EvalMasterID wins a
		// tie.
		return "SELECT * FROM `" + tableName + "` WHERE `EmployeeID` LIKE ? AND `FormMasterID` LIKE ? ORDER BY `LastUpdate` "
				+ "DESC  , `EvalMasterID` DESC ";
	}

	protected String sqlSelectByEmpIDAndYear() {
		// The year filter goes through PM_FormMaster, so only evaluations whose form belongs to
		// the given EvalYear are returned.
		return "SELECT * FROM `" + tableName + "` WHERE `EmployeeID` LIKE ? AND "
				+ "FormMasterID IN (SELECT `FormMasterID` FROM `PM_FormMaster` WHERE EvalYear LIKE ? ) ";
	}

	protected String sqlSelectByEmpID() {
		return "SELECT * FROM `" + tableName + "` WHERE `EmployeeID` LIKE ? ";
	}

	protected String sqlSelectLastUpdate() {
		// Returns at most one row: the most recently updated evaluation, with the highest
		// EvalMasterID winning a tie.
		return "SELECT * FROM `" + tableName + "` ORDER BY `LastUpdate` DESC  , `EvalMasterID` DESC LIMIT 1";
	}
	protected String sqlSelectForStructControl() {
		// Reads PM_EvalMaster by name rather than tableName. Keeps evaluations of the given year
		// that have a PM_EvalProcess row for the assignee and drops employees whose ID matches the
		// regular expression in parameter 1. GROUP BY EmployeeID leaves one row per employee.
		return "SELECT *  FROM `PM_EvalMaster`  WHERE `EmployeeID` NOT REGEXP ? AND "
				+ "`FormMasterID` IN (SELECT `FormMasterID` FROM PM_FormMaster WHERE `EvalYear` LIKE ?) "
				+ "AND `EvalMasterID` IN (SELECT `EvalMasterID` FROM PM_EvalProcess WHERE `AssigneeID` LIKE ?)  "
				+ "GROUP BY `EmployeeID` ORDER BY EvalMasterID ";
	}
	protected String sqlSelectForStructControlNew() {
		// Same as sqlSelectForStructControl without the employee exclusion, so it takes only two
		// parameters: year, then assignee.
		return "SELECT *  FROM `PM_EvalMaster`  WHERE `FormMasterID` IN (SELECT `FormMasterID` FROM PM_FormMaster WHERE `EvalYear` LIKE ?) "
				+ "AND `EvalMasterID` IN (SELECT `EvalMasterID` FROM PM_EvalProcess WHERE `AssigneeID` LIKE ?)  "
				+ "GROUP BY `EmployeeID` ORDER BY EvalMasterID ";
	}
	
	@Override
	protected void prepareSearch() throws SQLException {
		// Compiles whatever prepareStatement left in sql, so it must run after that method and
		// before the setKey helpers bind psSearch.
		psSearch = conn.prepareStatement(sql);
	}

	@Override
	protected void doSearchProcess() throws SQLException {
		// selectAll and selectLastUpdate have no placeholders, so nothing is bound for them.
		switch (searchType) {
		case "selectAll":
			break;
		case "selectByKey":
			setKeySelectByKey();
			break;
		case "selectByFormMasterAndEmpID":
			setKeySelectByFormMasterAndEmpID();
			break;
		case "selectByEmpIDAndYear":
			setKeySelectByEmpIDAndYear();
			break;
		case "selectByEmpID":
			setKeySelectByEmpID();
			break;
		case "selectLastUpdate":
			break;
		case "selectForStructControl":
			setKeySelectForStructControl();
			break;
		case "selectForStructControlNew":
			setKeySelectForStructControlNew();
			break;
		default:
			this.sql = "";
		}
	}

	protected void setKeySelectByKey() throws SQLException {
		if (null != key) {
			if (key.length > 0) {
				// A non-numeric key is bound as 0 rather than failing. For example, key {"12"}
				// binds 12, while key {"x"} binds 0. If key is null or empty, nothing is bound.
				psSearch.setInt(1, (M.numeric(key[0]) ? Integer.parseInt(key[0]) : 0));
			}
		}
	}

	protected void setKeySelectByFormMasterAndEmpID() throws SQLException {
		if (null != key) {
			if (key.length > 1) {
				psSearch.setString(1, key[0] != null ? key[0] : "");
				psSearch.setInt(2, (M.numeric(key[1]) ? Integer.parseInt(key[1]) : 0));
			}
		}
	}

	protected void setKeySelectByEmpIDAndYear() throws SQLException {
		if (null != key) {
			if (key.length > 1) {
				psSearch.setInt(1, (M.numeric(key[0]) ? Integer.parseInt(key[0]) : 0));
				psSearch.setInt(2, (M.numeric(key[1]) ? Integer.parseInt(key[1]) : 0));
			}
		}
	}

	protected void setKeySelectByEmpID() throws SQLException {
		if (null != key) {
			if (key.length > 0) {
				psSearch.setInt(1, (M.numeric(key[0]) ? Integer.parseInt(key[0]) : 0));
			}
		}
	}

	protected void setKeySelectForStructControl() throws SQLException {
		if (null != key) {
			// Needs all three keys, in the order {exclusion regex, year, assignee}; with fewer, no
			// parameter is bound.
			if (key.length > 2) {
				psSearch.setString(1, key[0] != null ? key[0] : "");
				psSearch.setInt(2, (M.numeric(key[1]) ? Integer.parseInt(key[1]) : 0));
				psSearch.setString(3, key[2] != null ? key[2] : "");
				
			}
		}
	}
	protected void setKeySelectForStructControlNew() throws SQLException {
		if (null != key) {
			if (key.length > 1) {
				// Key order here is {year, assignee}, one position earlier than in
				// selectForStructControl.
				psSearch.setInt(1, (M.numeric(key[0]) ? Integer.parseInt(key[0]) : 0));
				psSearch.setString(2, key[1] != null ? key[1] : "");
				
			}
		}
	}

	@Override
	public void addValue(ResultSet result) {
		lData.add(new EvalMasterBean(result));
	}

	// ==============================================SEARCH
	// END===========================
	public EvalMasterBean getEvalMasterBean() {
		// Returns a bean only when the search produced exactly one row; zero or several rows give
		// null.
		if (lData != null)
			if (lData.size() == 1)
				return (EvalMasterBean) lData.get(0);
		return null;
	}

}
