/*
 * Writes process-activation rows to the table named at construction. Each public *Process method
 * adds its bean to the shared lData list and hands off to the inherited flow. The
 * prepare*Statement methods compile psAmend, and insert, update, delete, save and clear walk
 * lData, binding each bean to it. save chooses UPDATE or INSERT per bean by looking its ActivateID
 * up through a fresh ProcessActivateSearch. Date text from the beans becomes SQL dates through
 * getDateBydate.
 */
package rte.bl.dataaccess.personnel.pm;

import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;

import layout.bean.personnel.pm.ProcessActivateBean;

import manit.M;

import utility.support.DateInfo;

public class ProcessActivateAmend extends DAOImplementAmend{
	
	private ProcessActivateSearch daoSearch;
	
	public ProcessActivateAmend(Connection con,String tbName){
		super(con,tbName);
	}

	public void insertProcess(ProcessActivateBean item)throws Exception{
		lData.add(item);		
		insertProcess();
	}
	
	public void updateProcess(ProcessActivateBean item)throws Exception{
		lData.add(item);
		updateProcess();
	}
	
	public void deleteProcess(ProcessActivateBean item)throws Exception{
		lData.add(item);
		deleteProcess();
	}
	
	public void saveProcess(ProcessActivateBean item)throws Exception{
		lData.add(item);
		saveProcess();
	}
	
	public void clearProcess(ProcessActivateBean item)throws Exception{
		lData.add(item);
		clearProcess();
	}

	
	@Override
	public void prepareSearchStatement() throws SQLException{
		String sql ="SELECT * FROM `"+tbName +"` WHERE ActivateID LIKE ? ";
		psSearch = conn.prepareStatement(sql);
	}
	

	@Override
	public void prepareInsertStatement() throws SQLException{
		// Values are positional, so their order must match the table's columns: ActivateID,
		// ProcessID, Year, EmployeeTypeCode, PositionGroup, OrganizationID, EmployeeID, StartDate,
		// EndDate, the server time, then UserCode.
		String sql="INSERT INTO `"+tbName +"`" +
				" VALUES(" +
				"  ?  " +
				", ?  " +
				",  ?  " +
				",  ?  " +
				",  ?  " +
				",  ?  " +
				",  ?  " +
				",  ?  " +
				",  ?  " +
				",  now()  " +
				",  ? )";
		psAmend = conn.prepareStatement(sql);
	}

	@Override
	public void prepareUpdateStatement() throws SQLException{
		String sql= "UPDATE `"+tbName+"`" +
				" SET" +
				" `ProcessID` =  ?  " +
				", `Year` =  ?  " +
				", `EmployeeTypeCode` =  ?  " +
				", `PositionGroup` =  ?  " +
				", `OrganizationID` =  ?  " +
				", `EmployeeID` =  ?  " +
				", `StartDate` =  ?  " +
				", `EndDate` =  ?  " +
				", `LastUpdate` =  now()  " +
				", `UserCode` =  ?  " +
				"WHERE " +
				" `ActivateID` = ? ";
		psAmend = conn.prepareStatement(sql);
	}

	@Override
	public void prepareDeleteStatement() throws SQLException{
		String sql="DELETE FROM `"+ tbName +"`" +
				" WHERE " +
				" `ActivateID` = ? ";
		psAmend = conn.prepareStatement(sql);
	}

	@Override
	public void prepareClearStatement() throws SQLException{
		String sql="TRUNCATE TABLE  `"+tbName+"`";
		psAmend = conn.prepareStatement(sql);
	}
		

	@Override
	public void insert() throws Exception {
		// After the loop result holds the row count of the last bean only; an empty lData leaves
		// it at -1.
		result = -1;
		for(int i =0;i<lData.size();i++) {
			result = insert((ProcessActivateBean)lData.get(i));
		}
	}
	
	private int insert(ProcessActivateBean item) throws Exception {		
			// ActivateID and ProcessID must be integer text; anything else makes Integer.parseInt
			// throw NumberFormatException before the row is sent.
			psAmend.setInt(1, Integer.parseInt(item.getActivateID()));
			psAmend.setInt(2, Integer.parseInt(item.getProcessID()));
			psAmend.setString(3,item.getYear());
			psAmend.setString(4,item.getEmployeeTypeCode());
			psAmend.setString(5,item.getPositionGroup());
			psAmend.setString(6,item.getOrganizationID());
			psAmend.setString(7,item.getEmployeeID());
			// A date that getDateBydate cannot read is bound as null.
			psAmend.setDate(8, getDateBydate(item.getStartDate()));
			psAmend.setDate(9,getDateBydate(item.getEndDate()));
			psAmend.setString(10,item.getUserCode());
		return executeUpdate();
	}

	@Override
	public void update() throws Exception {
		result = -1;
		for(int i =0;i<lData.size();i++) {
			result = update((ProcessActivateBean)lData.get(i));
		}
	}
	
	private int update(ProcessActivateBean item) throws Exception {
			psAmend.setInt(1, Integer.parseInt(item.getProcessID()));
			psAmend.setString(2,item.getYear());
			psAmend.setString(3,item.getEmployeeTypeCode());
			psAmend.setString(4,item.getPositionGroup());
			psAmend.setString(5,item.getOrganizationID());
			psAmend.setString(6,item.getEmployeeID());
			psAmend.setDate(7,getDateBydate(item.getStartDate()));
			psAmend.setDate(8,getDateBydate(item.getEndDate()));
			psAmend.setString(9,item.getUserCode());
			// ActivateID comes last because it fills the WHERE placeholder after the nine SET
			// values.
			psAmend.setInt(10, Integer.parseInt(item.getActivateID()));
		return executeUpdate();
	}

	@Override
	public void delete() throws Exception {
		result = -1;
		for(int i =0;i<lData.size();i++) {
			result = delete((ProcessActivateBean)lData.get(i));
		}
	}
	
	private int delete(ProcessActivateBean item) throws Exception {		
			psAmend.setInt(1, Integer.parseInt(item.getActivateID()));
		return executeUpdate();
	}
	
	@Override
	public void save() throws Exception {
		result = -1;
		for(int i =0;i<lData.size();i++) {
			// The previous statement is closed first because each bean may need a different one:
			// an existing ActivateID gets the UPDATE text and a new one gets the INSERT text.
			if (psAmend != null) psAmend.close();
			if(isExist((ProcessActivateBean)lData.get(i))){
				this.prepareUpdateStatement();
				result = update((ProcessActivateBean)lData.get(i));
			}else{
				this.prepareInsertStatement();
				result = insert((ProcessActivateBean)lData.get(i));
			}
		}
		
	}

	@Override
	public void clear() throws Exception {
		// No parameters are bound, so the bean passed to clearProcess does not limit what the
		// statement removes.
		result = executeUpdate();
	}
	

	/**
	 * The search object is made anew for every item.
	 */
	private boolean isExist(ProcessActivateBean item) throws Exception{
		// Only exactly one matching row counts as existing; zero rows, or several rows matched by
		// the LIKE, return false and send the bean to INSERT.
		daoSearch = new ProcessActivateSearch(conn, tbName);
		daoSearch.searchProcess("selectByKey");
		daoSearch.searchProcess(new String[]{ item.getActivateID() });
		if(daoSearch.getProcessActivateBean() == null) return false;
		else return true;
	}
	
	

	/**
	 * Splits yyyyMMdd into year, month and day, e.g. "20001231" gives {2000, 12, 31}. Input
	 * whose trimmed length is not 8, or that M.numeric rejects, gives {0, 0, 0}.
	 */
	public int[] setIntForDate(String dateText){
		int dateParts[]={0,0,0};
		
		if(!(dateText.trim().length() == 8 && M.numeric(dateText))){
			return dateParts;
		}
		dateParts[0] = Integer.parseInt(dateText.substring(0	, 4));
		dateParts[1] = Integer.parseInt(dateText.substring(4	, 6));
		dateParts[2] = Integer.parseInt(dateText.substring(6	, 8));
		
		return dateParts;
	}
	
	
	// Converts a Buddhist-era yyyyMMdd date (or a formatted one) to a SQL date in the Gregorian year.
	private java.sql.Date getDateBydate (String sDate){
		// Text longer than 8 characters after trimming is first passed through
		// DateInfo.unformatDate; a null argument throws NullPointerException here.
		if(sDate.trim().length() > 8){
			sDate = DateInfo.unformatDate(sDate);
		}
		// Anything that is not 8 numeric characters at this point yields null rather than an
		// exception.
		if(M.numeric(sDate) && sDate.length() == 8){
			System.out.println("getDateBydate : "+sDate);	
			
			String sd ="0000-00-00";
			
			if(sDate.trim().length() == 8){
				// Only the year part goes through M.subnum with "543"; month and day are copied as
				// they stand, so "25431231" keeps "-12-31" after the converted year.
				sd = M.subnum(sDate.substring(0	, 4),"543") +'-'+ sDate.substring(4	, 6) +'-'+ sDate.substring(6	, 8) ;	
			}
			
				
				System.out.println("isDate : "+sd);	
				
				System.out.println("getDateSql return Date" +Date.valueOf(sd));	
			// Date.valueOf throws IllegalArgumentException when the assembled text is not in
			// yyyy-mm-dd form.
			return Date.valueOf(sd);
		}else{
			return null;
		}
	}
		

}
