/*
 * Writes evaluation-status rows, keyed by year and process ID, to the table named at construction.
 * Each public process method taking a bean adds that bean to the inherited lData list and then
 * calls the inherited no-argument method of the same name. The prepare methods each compile one
 * SQL statement into psAmend (or psSearch), reusing the connection and table name held by the base
 * class. insert, update and delete then walk lData and bind one bean at a time into psAmend.
 */
package rte.bl.dataaccess.personnel.tlhrms.pm;

import java.sql.Connection;
import java.sql.SQLException;

import layout.bean.personnel.pm.EvalStatusBean;

public class EvalStatusAmend extends ImplementDAOAmend {

	public EvalStatusAmend(Connection conn, String tbName) {
		super(conn, tbName);
	}

	public void insertProcess(EvalStatusBean evalStatusBean) throws Exception {
		lData.add(evalStatusBean);
		insertProcess();
	}

	public void updateProcess(EvalStatusBean evalStatusBean) throws Exception {
		lData.add(evalStatusBean);
		updateProcess();
	}

	public void deleteProcess(EvalStatusBean evalStatusBean) throws Exception {
		lData.add(evalStatusBean);
		deleteProcess();
	}

	/**
	 * clear() never reads lData, so the bean queued here does not limit which rows are removed.
	 */
	public void clearProcess(EvalStatusBean evalStatusBean) throws Exception {
		lData.add(evalStatusBean);
		clearProcess();
	}

	public void prepareSearchStatement() throws SQLException {
		String sql = "SELECT * FROM `" + tbName + "` WHERE Year LIKE ?  AND ProcessID LIKE ? ";
		psSearch = conn.prepareStatement(sql);
	}

	public void prepareInsertStatement() throws SQLException {
		// Values are positional: year, process ID, start display date, a server timestamp from
		// now(), then user code. insert(EvalStatusBean) binds only the four placeholders, in that
		// order.
		String sql = "INSERT INTO `" + tbName + "` VALUES(  ? , ? , ? , now() , ?)";
		psAmend = conn.prepareStatement(sql);
	}

	public void prepareUpdateStatement() throws SQLException {
		String sql = "UPDATE `" + tbName + "`" + " SET `StartDisplayDate` =  ? , `LastUpdate` =  now()  ,`UserCode` =  ? "
				+ " WHERE  `Year` = ?  AND `ProcessID` = ? ";
		psAmend = conn.prepareStatement(sql);
	}

	public void prepareDeleteStatement() throws SQLException {
		String sql = "DELETE FROM `" + tbName + "`" + " WHERE  `Year` = ?  AND `ProcessID` = ? ";
		psAmend = conn.prepareStatement(sql);
	}

	public void prepareClearStatement() throws SQLException {
		String sql = "DELETE FROM `" + tbName + "`";
		psAmend = conn.prepareStatement(sql);
	}

	/**
	 * result starts at -1, so an empty lData leaves -1. Otherwise each bean overwrites it, and
	 * only the count from the last bean survives.
	 */
	public void insert() throws Exception {
		result = -1;
		for (int i = 0; i < lData.size(); i++) {
			result = insert((EvalStatusBean) lData.get(i));
		}
	}

	private int insert(EvalStatusBean evalStatusBean) throws Exception {
		System.out.println("evalStatusBean.show() : ");
		evalStatusBean.show();
		psAmend.setString(1, evalStatusBean.getYear());		
		// ProcessID must be numeric text. Integer.parseInt throws on null or non-digits, which
		// stops the loop before any later beans.
		psAmend.setInt(2, Integer.parseInt(evalStatusBean.getProcessID()));		
		psAmend.setDate(3, PMFnc.setDateSql(evalStatusBean.getStartDisplayDate()));
		psAmend.setString(4, evalStatusBean.getUserCode());
		return executeUpdate();
	}

	public void update() throws Exception {
		result = -1;
		for (int i = 0; i < lData.size(); i++) {
			result = update((EvalStatusBean) lData.get(i));
		}
	}

	/**
	 * Binding follows the SQL text: the SET values (date, user) come first, then the WHERE keys
	 * (year, process ID).
	 */
	private int update(EvalStatusBean evalStatusBean) throws Exception {
		psAmend.setDate(1, PMFnc.setDateSql(evalStatusBean.getStartDisplayDate()));
		psAmend.setString(2, evalStatusBean.getUserCode());
		psAmend.setString(3, evalStatusBean.getYear());
		psAmend.setInt(4, Integer.parseInt(evalStatusBean.getProcessID()));
		return executeUpdate();
	}

	public void delete() throws Exception {
		result = -1;
		for (int i = 0; i < lData.size(); i++) {
			result = delete((EvalStatusBean) lData.get(i));
		}
	}

	private int delete(EvalStatusBean evalStatusBean) throws Exception {
		// Year is parsed and bound as an int here, while insert and update bind it as a string. A
		// non-numeric year throws before any delete runs.
		psAmend.setInt(1, Integer.parseInt(evalStatusBean.getYear()));
		psAmend.setInt(2, Integer.parseInt(evalStatusBean.getProcessID()));
		return executeUpdate();
	}

	/**
	 * Runs the prepared statement once without binding anything. result becomes the number of rows
	 * it removed.
	 */
	public void clear() throws Exception {
		result = executeUpdate();
	}
}
