/*
 * Writes evaluation process rows: insert, update and delete by the composite key EvalMasterID plus
 * ProcessID, and clear of the whole table. Each public *Process(bean) method appends the bean to
 * the shared lData list and then calls the inherited no-argument method of the same name. The
 * prepare*Statement methods put the SQL for one kind of change into psAmend. insert, update and
 * delete then walk lData, binding each bean to psAmend and running it, and keep the count in
 * result.
 */
package rte.bl.dataaccess.personnel.tlhrms.pm;

import java.sql.Connection;
import java.sql.SQLException;

import layout.bean.personnel.pm.EvalProcessBean;

import manit.M;

public class EvalProcessAmend extends ImplementDAOAmend {

	public EvalProcessAmend(Connection conn, String tbName) {
		super(conn, tbName);
	}

	// ==============================================AMEND
	// BEGIN========================
	public void insertProcess(EvalProcessBean objBean) throws Exception {
		lData.add(objBean);
		insertProcess();
	}

	public void updateProcess(EvalProcessBean objBean) throws Exception {
		lData.add(objBean);
		updateProcess();
	}

	public void deleteProcess(EvalProcessBean objBean) throws Exception {
		lData.add(objBean);
		deleteProcess();
	}
	
	public void saveProcess(EvalProcessBean objBean) throws Exception {
		lData.add(objBean);
		saveProcess();
	}
	
	public void clearProcess(EvalProcessBean objBean) throws Exception {
		lData.add(objBean);
		clearProcess();
	}

	@Override
	public void prepareSearchStatement() throws SQLException {
		// Looks up one process row by its composite key of EvalMasterID and ProcessID.
		String strSQLSearch = "SELECT * FROM `" + tbName + "` WHERE EvalMasterID LIKE ? " + " AND ProcessID LIKE ? ";
		psSearch = conn.prepareStatement(strSQLSearch);
	}

	@Override
	public void prepareInsertStatement() throws SQLException {
		// No column list is given, so the fourteen placeholders plus now() must follow the table's
		// column order exactly. LastUpdate is always set from the database clock, not from the
		// bean.
		String strSQLAmend = "INSERT INTO `" + tbName + "` VALUES(" + "  ?  "// EvalMasterID
				+ ",  ?  "// ProcessID
				+ ",  ?  "// EmployeeDate
				+ ",  ?  "// AssessorID
				+ ",  ?  "// AssessDate
				+ ",  ?  "// AssigneeID
				+ ",  ?  "// AssigneeDate
				+ ",  ?  "// ApproverID
				+ ",  ?  "// ApproveDate
				+ ",  ?  "// StatusID
				+ ",  ?  "// EmployeeComment
				+ ",   ?  "// AssessComment
				+ ",  ?  "// ApproveComment
				+ ",  now()  "// LastUpdate
				+ ",  ? )";// UserCode

		psAmend = conn.prepareStatement(strSQLAmend);
	}

	@Override
	public void prepareUpdateStatement() throws SQLException {
		// Eleven data columns and UserCode take placeholders 1 to 12, and the composite key comes
		// last as 13 and 14, so the binding order in update(EvalProcessBean) must match.
		String strSQLAmend = "UPDATE `" + tbName + "` SET " + "`EmployeeDate` =  ?  , "// EmployeeDate
				+ "`AssessorID` =  ?  , "// AssessorID
				+ "`AssessDate` =  ? , "// AssessDate
				+ "`AssigneeID` =  ?  , "// AssigneeID
				+ "`AssigneeDate` =  ?  , "// AssigneeDate
				+ "`ApproverID` =  ?  , "// ApproverID
				+ "`ApproveDate` =  ?  , "// ApproveDate
				+ "`StatusID` =  ?  , "// StatusID
				+ "`EmployeeComment` =  ?  , "// EmployeeComment
				+ "`AssessComment` =  ?  , "// AssessComment
				+ "`ApproveComment` =  ?  , "// ApproveComment
				+ "`LastUpdate` =  now()  , "// LastUpdate
				+ "`UserCode` =  ?  "// UserCode
				+ "WHERE  `EvalMasterID` = ?  "// EvalMasterID
				+ "AND `ProcessID` = ? ";// ProcessID
		psAmend = conn.prepareStatement(strSQLAmend);
	}

	@Override
	public void prepareDeleteStatement() throws SQLException {
		String strSQLAmend = "DELETE FROM `" + tbName + "` WHERE "
				+ " `EvalMasterID` = ?  "// EvalMasterID
				+ "AND `ProcessID` = ? ";// ProcessID
		psAmend = conn.prepareStatement(strSQLAmend);
	}

	@Override
	public void prepareClearStatement() throws SQLException {
		// Deletes every row of the table, since there is no WHERE clause.
		String strSQLAmend = "DELETE FROM `" + tbName + "`";
		psAmend = conn.prepareStatement(strSQLAmend);
	}

	@Override
	public void insert() throws Exception {
		// result starts at -1, so an empty lData reports -1; with several beans, only the last
		// executeUpdate count is kept.
		result = -1;
		for (int i = 0; i < lData.size(); i++) {
			result = insert((EvalProcessBean) lData.get(i));
		}
	}

	private int insert(EvalProcessBean evalprocess) throws Exception {
		evalprocess.show();
		// EvalMasterID and ProcessID must be numeric strings, or Integer.parseInt throws
		// NumberFormatException and the remaining beans are not written.
		psAmend.setInt(1, Integer.parseInt(evalprocess.getEvalMasterID()));
		psAmend.setInt(2, Integer.parseInt(evalprocess.getProcessID()));
		psAmend.setDate(3, PMFnc.setDateSql(evalprocess.getEmployeeDate()));
		psAmend.setString(4, evalprocess.getAssessorID());
		psAmend.setDate(5, PMFnc.setDateSql(evalprocess.getAssessDate()));
		psAmend.setString(6, evalprocess.getAssigneeID());
		psAmend.setDate(7, PMFnc.setDateSql(evalprocess.getAssigneeDate()));
		psAmend.setString(8, evalprocess.getApproverID());
		psAmend.setDate(9, PMFnc.setDateSql(evalprocess.getApproveDate()));
		// StatusID must be non-null. A non-numeric status such as "open" is stored as 1, while " 3
		// " is trimmed and stored as 3.
		psAmend.setInt(10,
				M.numeric(evalprocess.getStatusID().trim()) ? Integer.parseInt(evalprocess.getStatusID().trim()) : 1);
		psAmend.setString(11, evalprocess.getEmployeeComment());
		psAmend.setString(12, evalprocess.getAssessComment());
		psAmend.setString(13, evalprocess.getApproveComment());
		// Placeholder 14 is UserCode, because LastUpdate, the column before it, is filled by now()
		// in the SQL.
		psAmend.setString(14, evalprocess.getUserCode());
		return executeUpdate();
	}

	@Override
	public void update() throws Exception {
		result = -1;
		for (int i = 0; i < lData.size(); i++) {
			result = update((EvalProcessBean) lData.get(i));
		}

	}

	private int update(EvalProcessBean evalprocess) throws Exception {

		System.out.println("1EvalProcessAmend update(EvalProcessBean evalprocess)");
		evalprocess.show();
		// Binds in the same order as the SET clause, starting with EmployeeDate; the key is not
		// among these values.
		psAmend.setDate(1, PMFnc.setDateSql(evalprocess.getEmployeeDate()));
		psAmend.setString(2, evalprocess.getAssessorID());
		psAmend.setDate(3, PMFnc.setDateSql(evalprocess.getAssessDate()));
		psAmend.setString(4, evalprocess.getAssigneeID());
		psAmend.setDate(5, PMFnc.setDateSql(evalprocess.getAssigneeDate()));
		psAmend.setString(6, evalprocess.getApproverID());
		psAmend.setDate(7, PMFnc.setDateSql(evalprocess.getApproveDate()));
		psAmend.setInt(8, M.numeric(evalprocess.getStatusID().trim()) ? Integer.parseInt(evalprocess.getStatusID().trim()) : 1);
		psAmend.setString(9, evalprocess.getEmployeeComment());
		psAmend.setString(10, evalprocess.getAssessComment());
		psAmend.setString(11, evalprocess.getApproveComment());
		psAmend.setString(12, evalprocess.getUserCode());

		// The key values go last because the WHERE clause follows the SET clause; an update that
		// matches no row returns a count of 0.
		psAmend.setInt(13, Integer.parseInt(evalprocess.getEvalMasterID()));
		psAmend.setInt(14, Integer.parseInt(evalprocess.getProcessID()));
		System.out.println("2EvalProcessAmend update(EvalProcessBean evalprocess)");
		evalprocess.show();
		return executeUpdate();
	}

	@Override
	public void delete() throws Exception {
		// Deletes each queued bean by its composite key; as with insert, result keeps only the
		// last count, or -1 when nothing is queued.
		result = -1;
		for (int i = 0; i < lData.size(); i++) {
			result = delete((EvalProcessBean) lData.get(i));
		}
	}

	private int delete(EvalProcessBean evalprocess) throws Exception {
		psAmend.setInt(1, Integer.parseInt(evalprocess.getEvalMasterID()));
		psAmend.setInt(2, Integer.parseInt(evalprocess.getProcessID()));
		return executeUpdate();
	}

	@Override
	public void clear() throws Exception {
		// Runs the unconditioned DELETE from prepareClearStatement, so that statement must be
		// prepared first; lData is not read here.
		result = executeUpdate();
	}

}
