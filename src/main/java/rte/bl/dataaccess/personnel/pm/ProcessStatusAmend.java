/*
 * Writes process-status rows (StatusID, StatusName, Active, server time, UserCode) to the table
 * named at construction. Each public *Process method adds its bean to lData and hands off to the
 * inherited flow. The prepare*Statement methods compile psAmend, and insert, update, delete, save
 * and clear bind each bean in lData to it. save looks each StatusID up through a new
 * ProcessStatusSearch and picks UPDATE or INSERT accordingly.
 */
package rte.bl.dataaccess.personnel.pm;

import java.sql.Connection;
import java.sql.SQLException;

import layout.bean.personnel.pm.ProcessStatusBean;

import manit.M;

public class ProcessStatusAmend extends DAOImplementAmend {

	private ProcessStatusSearch daoSearch;

	public ProcessStatusAmend(Connection con, String tbName) {
		super(con, tbName);
	}

	public void insertProcess(ProcessStatusBean item) throws Exception {
		lData.add(item);
		insertProcess();
	}

	public void updateProcess(ProcessStatusBean item) throws Exception {
		lData.add(item);
		updateProcess();
	}

	public void deleteProcess(ProcessStatusBean item) throws Exception {
		lData.add(item);
		deleteProcess();
	}

	public void saveProcess(ProcessStatusBean item) throws Exception {
		lData.add(item);
		saveProcess();
	}

	public void clearProcess(ProcessStatusBean item) throws Exception {
		lData.add(item);
		clearProcess();
	}

	@Override
	public void prepareSearchStatement() throws SQLException {
		// This search compares StatusID with LIKE, while update and delete match it with =.
		String sql = "SELECT * FROM `" + tbName + "` WHERE StatusID LIKE ? ";
		psSearch = conn.prepareStatement(sql);
	}

	@Override
	public void prepareInsertStatement() throws SQLException {
		// The fourth value comes from the server clock, so there are only four placeholders and
		// UserCode is bound at index 4.
		String sql = "INSERT INTO `" + tbName + "`" + " VALUES(" + "  ?  "
				+ ",  ?  " + ",  ?  " + ",   now()  " + ",  ? )";
		psAmend = conn.prepareStatement(sql);
	}

	@Override
	public void prepareUpdateStatement() throws SQLException {
		String sql = "UPDATE `" + tbName + "`" + " SET" + " `StatusName` =  ?  "
				+ ", `Active` =  ?  " + ", `LastUpdate` =  now()  "
				+ ", `UserCode` =  ?  " + "WHERE " + " `StatusID` = ? ";
		psAmend = conn.prepareStatement(sql);
	}

	@Override
	public void prepareDeleteStatement() throws SQLException {
		String sql = "DELETE FROM `" + tbName + "`" + " WHERE "
				+ " `StatusID` = ? ";
		psAmend = conn.prepareStatement(sql);
	}

	@Override
	public void prepareClearStatement() throws SQLException {
		String sql = "TRUNCATE TABLE `" + tbName + "`";
		psAmend = conn.prepareStatement(sql);
	}

	@Override
	public void insert() throws Exception {
		// After the loop result holds the count from the last bean only; -1 means lData was empty.
		result = -1;
		for (int i = 0; i < lData.size(); i++) {
			result = insert((ProcessStatusBean) lData.get(i));
		}
	}

	private int insert(ProcessStatusBean item) throws Exception {
		// StatusID and Active must be integer text, or Integer.parseInt throws
		// NumberFormatException and the statement is not run.
		psAmend.setInt(1, Integer.parseInt(item.getStatusID()));
		psAmend.setString(2, item.getStatusName());
		psAmend.setInt(3, Integer.parseInt(item.getActive()));
		psAmend.setString(4, item.getUserCode());
		return executeUpdate();
	}

	@Override
	public void update() throws Exception {
		result = -1;
		for (int i = 0; i < lData.size(); i++) {
			result = update((ProcessStatusBean) lData.get(i));
		}
	}

	private int update(ProcessStatusBean item) throws Exception {
		psAmend.setString(1, item.getStatusName());
		psAmend.setInt(2, Integer.parseInt(item.getActive()));
		psAmend.setString(3, item.getUserCode());
		// StatusID is bound last to fill the WHERE placeholder.
		psAmend.setInt(4, Integer.parseInt(item.getStatusID()));
		return executeUpdate();
	}

	@Override
	public void delete() throws Exception {
		result = -1;
		for (int i = 0; i < lData.size(); i++) {
			result = delete((ProcessStatusBean) lData.get(i));
		}
	}

	private int delete(ProcessStatusBean item) throws Exception {
		psAmend.setInt(1, Integer.parseInt(item.getStatusID()));
		return executeUpdate();
	}

	@Override
	public void save() throws Exception {
		result = -1;
		for (int i = 0; i < lData.size(); i++) {
			// The statement is closed and prepared again for each bean because consecutive beans
			// may switch between the UPDATE and INSERT statements.
			if (psAmend != null) psAmend.close();
			if (isExist((ProcessStatusBean) lData.get(i))) {
				this.prepareUpdateStatement();
				result = update((ProcessStatusBean) lData.get(i));
			} else {
				this.prepareInsertStatement();
				result = insert((ProcessStatusBean) lData.get(i));
			}
		}

	}

	@Override
	public void clear() throws Exception {
		// Nothing is bound, so the bean handed to clearProcess does not restrict what is removed.
		result = executeUpdate();
	}

	/**
	 * The search object is made anew for every item checked.
	 */
	private boolean isExist(ProcessStatusBean item) throws Exception {
		daoSearch = new ProcessStatusSearch(conn, tbName);
		daoSearch.searchProcess("selectByKey");
		daoSearch.searchProcess(new String[] { item.getStatusID() });
		// A bean counts as existing only when exactly one row matches; zero or several matches
		// lead to INSERT.
		if (daoSearch.getProcessStatusBean() == null)
			return false;
		else
			return true;
	}

	/**
	 * Splits yyyyMMdd into year, month and day, e.g. "20001231" gives {2000, 12, 31}. Input
	 * whose trimmed length is not 8, or that M.numeric rejects, gives {0, 0, 0}.
	 */
	public int[] setIntForDate(String dateText) {
		int dateParts[] = { 0, 0, 0 };

		if (!(dateText.trim().length() == 8 && M.numeric(dateText))) {
			return dateParts;
		}
		dateParts[0] = Integer.parseInt(dateText.substring(0, 4));
		dateParts[1] = Integer.parseInt(dateText.substring(4, 6));
		dateParts[2] = Integer.parseInt(dateText.substring(6, 8));

		return dateParts;
	}

}
