/*
 * Builds and runs the read queries for evaluation process rows. prepareStatement picks the SQL by
 * search type, and prepareSearch compiles it into psSearch. doSearchProcess binds the key array by
 * position, and addValue turns each row into an EvalProcessBean in lData.
 */
package rte.bl.dataaccess.personnel.tlhrms.pm;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import layout.bean.personnel.pm.EvalProcessBean;

import manit.M;

public class EvalProcessSearch extends ImplementDAOSearch {

	public EvalProcessSearch(Connection conn, String tableName) {
		super(conn, tableName);
	}
	// ==============================================SEARCH
	// BEGIN===========================

	// call back search string SQL
	@Override
	protected void prepareStatement(String searchType) {
		// An unknown type leaves sql empty, so the names here must match those in doSearchProcess
		// and EvalProcessDAO.
		switch (searchType) {
		case "selectAll":
			this.sql = sqlSelectAll();
			break;
		case "selectByKey":
			this.sql = sqlSelectByKey();
			break;
		case "selectByEvalMasterID":
			this.sql = sqlSelectByEvalMasterID();
			break;
		case "selectByEmpIDFormID":
			this.sql = sqlSelectByEmpIDFormID();
			break;
		default:
			this.sql = "";
		}
	}

	protected String sqlSelectAll() {
		return "SELECT * FROM `" + tableName + "`";
	}

	protected String sqlSelectByKey() {
		return "SELECT * FROM `" + tableName + "` WHERE `EvalMasterID` LIKE ? AND `ProcessID` LIKE ?";
	}

	protected String sqlSelectByEvalMasterID() {
		return "SELECT * FROM `" + tableName + "` WHERE `EvalMasterID` LIKE ? ORDER BY `ProcessID` ASC ";
	}

	protected String sqlSelectByEmpIDFormID() {
		// Uses = rather than LIKE and goes through PM_EvalMaster: parameter 1 is EmployeeID and
		// parameter 2 is FormMasterID. Processes are listed with the highest ProcessID first.
		return "SELECT * FROM `" + tableName + "` "
				+ "WHERE `EvalMasterID` IN (SELECT `EvalMasterID` FROM `PM_EvalMaster` WHERE `EmployeeID` = ? AND `FormMasterID` = ? ) ORDER BY `ProcessID` DESC ";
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
		case "selectByEvalMasterID":
			setKeySelectByEvalMasterID();
			break;
		case "selectByEmpIDFormID":
			setKeySelectByEmpIDFormID();
			break;
		default:
			this.sql = "";
		}
	}

	protected void setKeySelectByKey() throws SQLException {
		if (null != key) {
			if (key.length > 1) {
				// A non-numeric key binds as 0, so {"7", "x"} binds 7 and 0. With fewer than two
				// keys, nothing is bound.
				psSearch.setInt(1, (M.numeric(key[0]) ? Integer.parseInt(key[0]) : 0));
				psSearch.setInt(2, (M.numeric(key[1]) ? Integer.parseInt(key[1]) : 0));
			}
		}
	}

	protected void setKeySelectByEvalMasterID() throws SQLException {
		if (null != key) {
			if (key.length > 0) {
				psSearch.setInt(1, (M.numeric(key[0]) ? Integer.parseInt(key[0]) : 0));
			}
		}
	}

	protected void setKeySelectByEmpIDFormID() throws SQLException {
		if (null != key) {
			if (key.length > 1) {
				// The employee ID stays a string, while the form ID is parsed to an int, falling
				// back to 0.
				psSearch.setString(1, key[0] != null ? key[0] : "");
				psSearch.setInt(2, (M.numeric(key[1]) ? Integer.parseInt(key[1]) : 0));
			}
		}
	}

	@Override
	public void addValue(ResultSet result) {
		lData.add(new EvalProcessBean(result));
	}
	// ==============================================SEARCH
	// END===========================

	public EvalProcessBean getEvalProcessBean() {
		// Returns a bean only when exactly one row was read; otherwise it returns null.
		if (lData != null)
			if (lData.size() == 1)
				return (EvalProcessBean) lData.get(0);
		return null;
	}

}
