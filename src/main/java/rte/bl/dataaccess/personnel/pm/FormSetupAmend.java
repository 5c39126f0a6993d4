/*
 * Writes FormSetupBean rows to the form-setup table through one prepared statement, psAmend. Each
 * public *Process(bean) method queues the bean in lData and then runs the inherited no-argument
 * process. The prepare*Statement methods compile the SQL that the bean loops execute. insert,
 * update, delete and save walk every bean in lData and keep the last executeUpdate count in
 * result. save picks UPDATE or INSERT per bean after a fresh FormSetupSearch lookup on the same
 * connection.
 */
package rte.bl.dataaccess.personnel.pm;

import java.sql.Connection;
import java.sql.SQLException;

import layout.bean.personnel.pm.FormSetupBean;

import manit.M;

public class FormSetupAmend extends DAOImplementAmend
{
	/**
	 * Replaced by a new helper on every isExist call; it shares this object's connection and table
	 * name.
	 */
	private FormSetupSearch	daoSearch;
	
	public FormSetupAmend(Connection conn, String tbName)
	{
		super(conn, tbName);
	}

	// Insert and add bean to Container
	public void insertProcess(FormSetupBean l) throws Exception {
		// The bean goes into lData before the process runs, because insert() reads its input only
		// from lData.
		lData.add(l);
		insertProcess();
	}

	// Update and add bean to Container
	public void updateProcess(FormSetupBean l) throws Exception {
		lData.add(l);
		updateProcess();
	}

	// Delete and add bean to Container
	public void deleteProcess(FormSetupBean l) throws Exception {
		lData.add(l);
		deleteProcess();
	}

	// Save and add bean to Container
	public void saveProcess(FormSetupBean l) throws Exception {
		lData.add(l);
		saveProcess();
	}

	// Clear table
	public void clearProcess(FormSetupBean l) throws Exception {
		lData.add(l);
		clearProcess();
	}

	@Override
	public void prepareSearchStatement() throws SQLException
	{
		String sql = "SELECT * FROM `"+ tbName + "` WHERE FormSetupID LIKE ? ";
		psSearch = conn.prepareStatement(sql);
	}

	@Override
	public void prepareInsertStatement() throws SQLException
	{
		// Columns are matched by position: placeholders 1 to 7 fill the first seven, now() fills
		// the eighth, and placeholder 8 (UserCode) fills the ninth.
		String sql = "INSERT INTO `"+ tbName + "` VALUES(  ?  ,  ?  ,  ?  ,  ?  ,  ?  ,  ?  ,  ?  ,  now()  ,  ? )";
		psAmend = conn.prepareStatement(sql);
	}

	@Override
	public void prepareUpdateStatement() throws SQLException
	{
		// LastUpdate is set by now() in the database, and the key FormSetupID is the last
		// placeholder, bound at index 8.
		String sql = "UPDATE `"+ tbName + "` " +
					 "SET `FormMasterID` =  ?  , `Active` =  ?  , `EmployeeTypeCode` =  ?  , `PositionGroup` =  ?  , `OrganizationID` =  ?  , `EmployeeID` =  ?  , `LastUpdate` =  now()  , `UserCode` =  ? " +
					 " WHERE  `FormSetupID` = ? ";
		psAmend = conn.prepareStatement(sql);
	}

	@Override
	public void prepareDeleteStatement() throws SQLException
	{
		String sql = "DELETE FROM `"+ tbName + "` WHERE  `FormSetupID` = ? ";
		psAmend = conn.prepareStatement(sql);
	}

	@Override
	public void prepareClearStatement() throws SQLException
	{
		// No WHERE and no placeholders, so clear() runs it without binding anything and every row
		// is removed.
		String sql = "DELETE FROM `"+ tbName + "`";
		psAmend = conn.prepareStatement(sql);
	}


	// Insert
	@Override
	public void insert() throws Exception
	{
		// result stays -1 when lData is empty; otherwise it holds the row count of the last bean
		// only.
		result = -1;
		for(int i=0;i<lData.size();i++) result = insert((FormSetupBean) lData.get(i));
	}

	private int insert(FormSetupBean l) throws Exception
	{
										// FormSetupID, FormMasterID and Active must parse as ints;
										// a null or non-numeric value throws NumberFormatException
										// before the statement runs.
										psAmend.setInt(1, Integer.parseInt(l.getFormSetupID()));
										psAmend.setInt(2, Integer.parseInt(l.getFormMasterID()));
										psAmend.setInt(3, Integer.parseInt(l.getActive()));
										psAmend.setString(4, l.getEmployeeTypeCode());
										psAmend.setString(5, l.getPositionGroup());
										psAmend.setString(6, l.getOrganizationID());
										psAmend.setString(7, l.getEmployeeID());
										psAmend.setString(8, l.getUserCode());
		return executeUpdate();
	}

	// Update
	@Override
	public void update() throws Exception
	{
		result = -1;
		for(int i=0;i<lData.size();i++) result = update((FormSetupBean) lData.get(i));
	}

	private int update(FormSetupBean l) throws Exception
	{
										psAmend.setInt(1, Integer.parseInt(l.getFormMasterID()));
										psAmend.setInt(2, Integer.parseInt(l.getActive()));
										psAmend.setString(3, l.getEmployeeTypeCode());
										psAmend.setString(4, l.getPositionGroup());
										psAmend.setString(5, l.getOrganizationID());
										psAmend.setString(6, l.getEmployeeID());
										psAmend.setString(7, l.getUserCode());
										// The key is bound last to fill the WHERE placeholder that
										// follows the seven SET placeholders.
										psAmend.setInt(8, Integer.parseInt(l.getFormSetupID()));
		return executeUpdate();
	}

	// Delete
	@Override
	public void delete() throws Exception
	{
		result = -1;
		for(int i=0;i<lData.size();i++) result = delete((FormSetupBean) lData.get(i));
	}

	private int delete(FormSetupBean l) throws Exception
	{
		 								psAmend.setInt(1, Integer.parseInt(l.getFormSetupID()));
		 return executeUpdate();
	}

	// Save: update when the bean exists, otherwise insert
	@Override
	public void save() throws Exception
	{
		result = -1;
		for(int i=0;i<lData.size();i++)
		{
			// The statement is closed and prepared again for each bean, because consecutive beans
			// can need different SQL. For example, an existing bean followed by a new one runs
			// UPDATE and then INSERT.
			if (psAmend != null) psAmend.close();
			if(isExist((FormSetupBean) lData.get(i))) {
				prepareUpdateStatement();
				result = update((FormSetupBean) lData.get(i));
			}
			else {
				prepareInsertStatement();
				result = insert((FormSetupBean) lData.get(i));
			}
		}
	}

	// Clear
	@Override
	public void clear() throws Exception
	{
		result = executeUpdate();
	}

	// Check existing
	private boolean isExist(FormSetupBean l) throws Exception
	{
		// The search helper is made anew for every existence check.
		daoSearch = new FormSetupSearch(conn, tbName);
		daoSearch.searchProcess("selectByKey");
		daoSearch.searchProcess(new String[]{l.getFormSetupID()});
		if(daoSearch.getFormSetupBean() == null) return false;
		return true;
	}


	// +++++++++++++++ Additional method +++++++++++++++++++++
	// Split a yyyyMMdd string into year, month and day
	public int[] setIntForDate(String s)
	{
		// Returns {0,0,0} unless the trimmed string has 8 characters and M.numeric(s) returns
		// true; otherwise "12345678" gives {1234, 56, 78}. The substrings are cut from s
		// untrimmed, and a null s throws NullPointerException.
		int[] r = new int[]{0,0,0};
		if(!(s.trim().length()==8 && M.numeric(s))) {
			return r;
		}
		r[0] = Integer.parseInt(s.substring(0,4));
		r[1] = Integer.parseInt(s.substring(4,6));
		r[2] = Integer.parseInt(s.substring(6,8));
		return r;
	}
}
