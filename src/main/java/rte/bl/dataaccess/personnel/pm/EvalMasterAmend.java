/*
 * Supplies the SQL and bean binding that the base amend class leaves empty, for the table named at
 * construction, with EvalMasterID as the key. Each bean is an EvalMasterBean whose ID, form ID and
 * active fields are strings, parsed to int before binding. Insert, update and delete run one
 * prepared statement over every bean in lData. Save checks each bean with a new EvalMasterSearch
 * and chooses update or insert for that bean. Clear deletes every row of the table. For the list
 * methods, result ends as the row count of the last bean's statement, or -1 when the list is
 * empty.
 */
package rte.bl.dataaccess.personnel.pm;

import java.sql.Connection;
import java.sql.SQLException;

import layout.bean.personnel.pm.EvalMasterBean;

import manit.M;

public class EvalMasterAmend extends DAOImplementAmend {
	/**
	 * This private field has the subclass type and is separate from the base class's daoSearch;
	 * only isExist sets it.
	 */
	private EvalMasterSearch daoSearch ;
	
	
	public EvalMasterAmend(Connection conn,String tbName) {
		super(conn,tbName);
	}
	
	//**************** Add Process *************************
		
	public void insertProcess(EvalMasterBean bean) throws Exception {
		lData.add(bean);
		insertProcess();
	}
	
	public void updateProcess(EvalMasterBean bean) throws Exception {
		lData.add(bean);
		updateProcess();
	}
	
	public void deleteProcess(EvalMasterBean bean) throws Exception {
		lData.add(bean);
		deleteProcess();
	}
	
	public void saveProcess(EvalMasterBean bean) throws Exception {
		lData.add(bean);
		saveProcess();
	}
	
	public void clearProcess(EvalMasterBean bean) throws Exception {
		lData.add(bean);
		clearProcess();
	}
	
	public void prepareSearchStatement() throws SQLException {
		String sql = "SELECT *" + 
				" FROM `" + tbName + "`" + 
				" WHERE"+ 
				" EvalMasterID" + 
				" LIKE ? " ;
				
		psSearch = conn.prepareStatement(sql);
	}
	
	public void prepareInsertStatement() throws SQLException {
		
		// The values follow the column list. The ninth value is always now(), so bind index 9
		// fills the tenth column.
		String sql = "INSERT INTO `" + tbName + "`" + 
				" (EvalMasterID, EmployeeID, FormMasterID, Advantage, Disadvantage, Position, OrgCode, Active, LastUpdate, UserCode) VALUES(" + 
				"  ?  ," + 
				"  ?  ," + 
				"  ?  ," + 
				"  ?  ," + 
				"  ?  ," + 
				"  ?  ," + 
				"  ?  ," + 
				"  ?  ," + 
				"  now()  ," + 
				"  ? )";
		
		psAmend = conn.prepareStatement(sql);
	}
	
	public void prepareUpdateStatement() throws SQLException {
		
		// The eight SET parameters come first and the key is the ninth, in the same order
		// update(bean) binds them.
		String sql = "UPDATE `" + tbName + "`" + 
				" SET" + 
				" `EmployeeID` =  ? " + " ," + 
				" `FormMasterID` =  ? " + " ," + 
				" `Advantage` =  ? " + " ," + 
				" `Disadvantage` =  ? " + " ," + 
				" `Position` =  ? " + " ," + 
				" `OrgCode` =  ? " + " ," + 
				" `Active` =  ? " + " ," + 

				" `LastUpdate` =  now() " + " ," + 
				" `UserCode` =  ? " +
				" WHERE " + 
				" `EvalMasterID` = ? ";
				
		psAmend = conn.prepareStatement(sql);
	}
	
	public void prepareDeleteStatement() throws SQLException {

		String sql = "DELETE FROM `" + tbName + "`" + 
				" WHERE " + 
				" `EvalMasterID` = ? ";
		
		psAmend = conn.prepareStatement(sql);
	}
	
	public void prepareClearStatement() throws SQLException {

		// There is no WHERE clause and no parameter, so clear() removes every row of the table
		// whatever lData holds.
		String sql = "DELETE FROM `" + tbName + "`";
		
		psAmend = conn.prepareStatement(sql);
	}
	
	// **************** Value *************************
	
	public void insert() throws Exception {
		result = -1;
		for(int i=0;i<lData.size();i++) {
			// The cast throws ClassCastException if lData holds any other Serializable type.
			result = insert((EvalMasterBean) lData.get(i));
		}
	}

	private int insert(EvalMasterBean bean) throws Exception {

		// parseInt throws NumberFormatException for a null, empty or non-numeric ID, form ID or
		// active value, before the statement runs.
		psAmend.setInt(1,Integer.parseInt(bean.getEvalMasterID()));
		psAmend.setString(2,bean.getEmployeeID());
		psAmend.setInt(3,Integer.parseInt(bean.getFormMasterID()));
		psAmend.setString(4,bean.getAdvantage());
		psAmend.setString(5,bean.getDisadvantage());
		psAmend.setString(6,bean.getPosition());
		psAmend.setString(7,bean.getOrgCode());
		psAmend.setInt(8,Integer.parseInt(bean.getActive()));
		psAmend.setString(9,bean.getUserCode());
		
		return executeUpdate();
	}
	
	public void update() throws Exception {
		result = -1;
		for(int i=0;i<lData.size();i++) {
			result = update((EvalMasterBean) lData.get(i));
		}
	}

	private int update(EvalMasterBean bean) throws Exception {

		psAmend.setString(1,bean.getEmployeeID());
		psAmend.setInt(2,Integer.parseInt(bean.getFormMasterID()));
		psAmend.setString(3,bean.getAdvantage());
		psAmend.setString(4,bean.getDisadvantage());
		psAmend.setString(5,bean.getPosition());
		psAmend.setString(6,bean.getOrgCode());
		psAmend.setInt(7,Integer.parseInt(bean.getActive()));
		psAmend.setString(8,bean.getUserCode());

		psAmend.setInt(9,Integer.parseInt(bean.getEvalMasterID()));
		
		return executeUpdate();
	}
	
	public void delete() throws Exception {
		result = -1;
		for(int i=0;i<lData.size();i++) {
			result = delete((EvalMasterBean) lData.get(i));
		}
	}

	private int delete(EvalMasterBean bean) throws Exception {

		psAmend.setInt(1,Integer.parseInt(bean.getEvalMasterID()));
		
		return executeUpdate();
	}
	
	public void save() throws Exception {
		result = -1;
		for(int i=0;i<lData.size();i++) {
			// The statement prepared by doProcess is closed first, because each bean may need a
			// different statement; the next prepare call replaces psAmend.
			if (psAmend != null) psAmend.close();
			// The existence test runs for each bean, so one list can mix updates of existing IDs
			// with inserts of new ones.
			if(isExist((EvalMasterBean) lData.get(i))) {
				prepareUpdateStatement();
				result = update((EvalMasterBean) lData.get(i));
			}else {
				prepareInsertStatement();
				result = insert((EvalMasterBean) lData.get(i));
			}
		}
	}
	
	public void clear() throws Exception {
		// This runs the DELETE prepared for C, and result becomes the number of rows removed.
		result = executeUpdate();
	}
	
	// ********* checking ***************
	
	private boolean isExist(EvalMasterBean bean) throws Exception {
		// The search helper is made anew for every bean, on the same connection and table.
		daoSearch = new EvalMasterSearch(conn,tbName);
		daoSearch.searchProcess("selectByKey");
		daoSearch.searchProcess(new String[] {bean.getEvalMasterID()});
		// The ID counts as existing when the selectByKey search produced a bean for it.
		if(daoSearch.getEvalMasterBean() == null) {
			return false;
		}else {
			return true;
		}
	}
	
	// ****************** other *************************
	
	public int[] setIntForDate(String date) {
		// Splits an 8-digit string into 4, 2 and 2 digits, so "12345678" gives {1234, 56, 78}. Any
		// other string gives {0, 0, 0}.
		int[] dateParts = {0,0,0};
		// A null date throws NullPointerException here. The length is checked after trimming, but
		// the substrings below read the untrimmed string.
		if(!(date.trim().length() == 8 && M.numeric(date))) {
			return dateParts;
		}
				
		dateParts[0] = Integer.parseInt(date.substring(0,4));
		dateParts[1] = Integer.parseInt(date.substring(4,6));
		dateParts[2] = Integer.parseInt(date.substring(6,8));
		
		return dateParts;
	}
	

}
