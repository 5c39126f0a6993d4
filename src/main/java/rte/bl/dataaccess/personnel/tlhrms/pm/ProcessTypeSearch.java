/*
 * Finds process types whose ProcessID is active in PM_ProcessActivate on a given date for a given
 * scope: one employee, an organization, a position group, an employee type, combinations of these,
 * or company-wide. It also offers plain select-all and select-by-key searches. A search type
 * string drives two parallel switches: prepareStatement picks the SQL text into the shared sql
 * field, prepareSearch compiles it into psSearch, and doSearchProcess binds the key array into
 * that statement's placeholders. Matched rows arrive through addValue as ProcessTypeBean objects
 * in lData.
 */
package rte.bl.dataaccess.personnel.tlhrms.pm;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import layout.bean.personnel.pm.ProcessTypeBean;

import manit.M;

public class ProcessTypeSearch extends ImplementDAOSearch{
	
	public ProcessTypeSearch(Connection conn,String tbName) {
		super(conn,tbName);
	}
	
	/**
	 * Each search type needs a matching case here and in doSearchProcess, because the setter
	 * chosen there must bind exactly the placeholders of the SQL chosen here; an unknown type
	 * leaves sql empty.
	 */
	protected void prepareStatement(String searchType){
		switch(searchType){
			case "selectAll" : sql = sqlSelectAll();break;
			case "selectByKey" : sql = sqlSelectByKey();break;
			
			case "selectByEmpDate" : sql = sqlSelectByEmpDate(); break;
			case "selectByOrgIDDate" : sql = sqlSelectByOrgIDDate(); break;
			case "selectByPosGroupOrgIDDate" : sql = sqlSelectByPosGroupOrgIDDate(); break;
			case "selectByPosGroupDate" : sql = sqlSelectByPosGroupDate(); break;
			case "selectByEmpTypePosGroupOrgIDDate" : sql = sqlSelectByEmpTypePosGroupOrgIDDate(); break;
			case "selectByEmpTypeOrgIDDate" : sql = sqlSelectByEmpTypeOrgIDDate(); break;
			case "selectByEmpTypePosGroupDate" : sql = sqlSelectByEmpTypePosGroupDate(); break;
			case "selectByEmpTypeDate" : sql = sqlSelectByEmpTypeDate(); break;
			case "selectByCompanyDate" : sql = sqlSelectByCompanyDate(); break;
			
			default : sql = "";
		}
	}
	
	protected String sqlSelectAll(){
		return "SELECT * FROM `" + tableName + "`";
	}
	
	/**
	 * This search and sqlSelectAll read from the table name given to the constructor, while every
	 * other search uses the fixed PM_ProcessType table.
	 */
	protected String sqlSelectByKey(){
		return "SELECT * FROM `" + tableName + "` WHERE " 
		+ "`ProcessID` LIKE ?";
	}
	/**
	 * Shared date window: the first placeholder is the search date compared with StartDate, the
	 * second is the same date compared with EndDate, so a row matches when StartDate <= date <=
	 * EndDate, both ends inclusive. A date one day before StartDate gives DATEDIFF -1 and is
	 * excluded. Every date search therefore ends with two bindings of the same date.
	 */
	protected String getSqlDate(){
		return " DATEDIFF(? , `PM_ProcessActivate`.`StartDate`)  >= '0' "
			+" AND DATEDIFF(`PM_ProcessActivate`.`EndDate`,?)  >= '0' ";
	}
	
	protected String sqlSelectByEmpDate(){
		return "SELECT * FROM `PM_ProcessType` WHERE " 
		+ "`ProcessID` IN ( SELECT `ProcessID` FROM `PM_ProcessActivate` WHERE "
		+ " `PM_ProcessActivate`.`EmployeeID` LIKE ? AND "+getSqlDate() +")";
	}
	
	/**
	 * Scope queries are exclusive: each scope column not named in the search must be NULL or
	 * empty, so an activation row that sets EmployeeID is never returned by this organization
	 * search. LIKE '' matches only the empty string, and a bound value matches exactly unless it
	 * carries % or _ wildcards.
	 */
	protected String sqlSelectByOrgIDDate(){
		return "SELECT * FROM `PM_ProcessType` WHERE " 
		+ "`ProcessID` IN ( SELECT `ProcessID` FROM `PM_ProcessActivate` WHERE "
		+ " (`PM_ProcessActivate`.`EmployeeID` IS NULL "
		+ " OR `PM_ProcessActivate`.`EmployeeID` LIKE '') AND (`PM_ProcessActivate`.`EmployeeTypeCode` IS NULL "
		+ " OR `PM_ProcessActivate`.`EmployeeTypeCode` LIKE '')"
		+ " AND (`PM_ProcessActivate`.`PositionGroup` IS NULL "
		+ " OR `PM_ProcessActivate`.`PositionGroup` LIKE '') AND `PM_ProcessActivate`.`OrganizationID` LIKE ? AND "+getSqlDate() +")";
	}
	
	/**
	 * Placeholders in order: position group, organization ID, then the date twice.
	 */
	protected String sqlSelectByPosGroupOrgIDDate() {
		return "SELECT * FROM `PM_ProcessType` WHERE " 
		+ "`ProcessID` IN ( SELECT `ProcessID` FROM `PM_ProcessActivate` WHERE "
		+ " (`PM_ProcessActivate`.`EmployeeID` IS NULL "
		+ " OR `PM_ProcessActivate`.`EmployeeID` LIKE '') AND (`PM_ProcessActivate`.`EmployeeTypeCode` IS NULL"
		+ " OR `PM_ProcessActivate`.`EmployeeTypeCode` LIKE '') AND "
		+ "`PM_ProcessActivate`.`PositionGroup` LIKE ? AND `PM_ProcessActivate`.`OrganizationID` LIKE ? AND "+getSqlDate() +")";
	}
	
	protected String sqlSelectByPosGroupDate() {
		return "SELECT * FROM `PM_ProcessType` WHERE " 
		+ "`ProcessID` IN ( SELECT `ProcessID` FROM `PM_ProcessActivate` WHERE "
		+ " (`PM_ProcessActivate`.`EmployeeID` IS NULL "
		+ " OR `PM_ProcessActivate`.`EmployeeID` LIKE '') AND (`PM_ProcessActivate`.`EmployeeTypeCode` IS NULL "
		+ " OR `PM_ProcessActivate`.`EmployeeTypeCode` LIKE '') AND `PM_ProcessActivate`.`PositionGroup` LIKE ?"
		+ " AND (`PM_ProcessActivate`.`OrganizationID` IS NULL "
		+ " OR `PM_ProcessActivate`.`OrganizationID` LIKE '') AND "+getSqlDate() +")";
	}
	
	/**
	 * Placeholders in order: employee type, position group, organization ID, then the date twice,
	 * five in all.
	 */
	protected String sqlSelectByEmpTypePosGroupOrgIDDate(){
		return "SELECT * FROM `PM_ProcessType` WHERE " 
		+ "`ProcessID` IN ( SELECT `ProcessID` FROM `PM_ProcessActivate` WHERE "
		+ " (`PM_ProcessActivate`.`EmployeeID` IS NULL "
		+ " OR `PM_ProcessActivate`.`EmployeeID` LIKE '') AND `PM_ProcessActivate`.`EmployeeTypeCode` LIKE ?"
		 + " AND `PM_ProcessActivate`.`PositionGroup` LIKE ? AND `PM_ProcessActivate`.`OrganizationID` LIKE ? AND "+getSqlDate() +")";
	}
	protected String sqlSelectByEmpTypeOrgIDDate(){
		return "SELECT * FROM `PM_ProcessType` WHERE " 
		+ "`ProcessID` IN ( SELECT `ProcessID` FROM `PM_ProcessActivate` WHERE "
		+ " (`PM_ProcessActivate`.`EmployeeID` IS NULL "
		+ " OR `PM_ProcessActivate`.`EmployeeID` LIKE '') AND `PM_ProcessActivate`.`EmployeeTypeCode` LIKE ?"
		+ " AND (`PM_ProcessActivate`.`PositionGroup` IS NULL "
		+ " OR `PM_ProcessActivate`.`PositionGroup` LIKE '') AND `PM_ProcessActivate`.`OrganizationID` LIKE ? AND "+getSqlDate()+")";
	}
	protected String sqlSelectByEmpTypePosGroupDate(){
		return "SELECT * FROM `PM_ProcessType` WHERE " 
		+ "`ProcessID` IN ( SELECT `ProcessID` FROM `PM_ProcessActivate` WHERE "
		+ " (`PM_ProcessActivate`.`EmployeeID` IS NULL "
		+ " OR `PM_ProcessActivate`.`EmployeeID` LIKE '') AND `PM_ProcessActivate`.`EmployeeTypeCode` LIKE ?"
		+ " AND `PM_ProcessActivate`.`PositionGroup` LIKE ? AND (`PM_ProcessActivate`.`OrganizationID` IS NULL "
		+ " OR `PM_ProcessActivate`.`OrganizationID` LIKE '') AND "+getSqlDate()+")";
	}
	protected String sqlSelectByEmpTypeDate(){
		return "SELECT * FROM `PM_ProcessType` WHERE " 
		+ "`ProcessID` IN ( SELECT `ProcessID` FROM `PM_ProcessActivate` WHERE "
		+ " (`PM_ProcessActivate`.`EmployeeID` IS NULL "
		+ " OR `PM_ProcessActivate`.`EmployeeID` LIKE '') AND `PM_ProcessActivate`.`EmployeeTypeCode` LIKE ?"
		+ " AND (`PM_ProcessActivate`.`OrganizationID` IS NULL "
		+ " OR `PM_ProcessActivate`.`OrganizationID` LIKE '') AND (`PM_ProcessActivate`.`PositionGroup` IS NULL "
		+ " OR `PM_ProcessActivate`.`PositionGroup` LIKE '') " 
		+" AND "+getSqlDate()+")";
	}
	/**
	 * Company-wide scope: every scope column must be NULL or empty, so the only placeholders are
	 * the two copies of the date.
	 */
	protected String sqlSelectByCompanyDate(){		
		return "SELECT * FROM `PM_ProcessType` WHERE " 
		+ "`ProcessID` IN ( SELECT `ProcessID` FROM `PM_ProcessActivate` WHERE "
		+ " (`PM_ProcessActivate`.`EmployeeID` IS NULL "
		+ " OR `PM_ProcessActivate`.`EmployeeID` LIKE '') AND (`PM_ProcessActivate`.`EmployeeTypeCode` IS NULL "
		+ " OR `PM_ProcessActivate`.`EmployeeTypeCode` LIKE '')"
		+" AND (`PM_ProcessActivate`.`OrganizationID` IS NULL "
		+" OR `PM_ProcessActivate`.`OrganizationID` LIKE '') AND (`PM_ProcessActivate`.`PositionGroup` IS NULL "
		+" OR `PM_ProcessActivate`.`PositionGroup` LIKE '') AND "+getSqlDate()+")";
	}
	
	@Override
	protected void prepareSearch() throws SQLException {
		psSearch = conn.prepareStatement(sql);
	}
	
	@Override
	protected void doSearchProcess() throws SQLException {
		// selectAll has no placeholders, so nothing is bound; the other cases bind in the position
		// order of the SQL picked by prepareStatement.
		switch(searchType){
			case "selectAll" : break;
			case "selectByKey" : setKeySelectByKey();break;
			case "selectByEmpDate" : setKeySelectByEmpDate(); break;
			case "selectByOrgIDDate" : setKeySelectByOrgIDDate(); break;
			case "selectByPosGroupOrgIDDate" : setKeySelectByPosGroupOrgIDDate(); break;
			case "selectByPosGroupDate" : setKeySelectByPosGroupDate(); break;
			case "selectByEmpTypePosGroupOrgIDDate" : setKeySelectByEmpTypePosGroupOrgIDDate(); break;
			case "selectByEmpTypePosGroupDate" : setKeySelectByEmpTypePosGroupDate(); break;
			case "selectByEmpTypeOrgIDDate" : setKeySelectByEmpTypeOrgIDDate(); break;
			case "selectByCompanyDate" : setKeySelectByCompanyDate(); break;
			case "selectByEmpTypeDate" : setKeySelectByEmpTypeDate(); break;
			default : sql = "";
		}
	}
	
	/**
	 * Binds the first key as an integer, and a key that M.numeric rejects is bound as 0; with a
	 * null or empty key array nothing is bound.
	 */
	protected void setKeySelectByKey() throws SQLException{
		if(key != null){
			if(key.length > 0){
				psSearch.setInt(1,M.numeric(key[0]) ? Integer.parseInt(key[0])  :0);
			}
		}
	}
	/**
	 * Expects key = {employeeID, date}; with fewer than two elements nothing is bound. A null
	 * employee ID is bound as an empty string, which under LIKE matches only empty EmployeeID
	 * values.
	 */
	protected void setKeySelectByEmpDate() throws SQLException{
		if(key != null){
			if(key.length > 1){
				psSearch.setString(1,key[0] != null ? key[0] :"");
				psSearch.setDate(2, PMFnc.setDateSql(key[1]));
				psSearch.setDate(3, PMFnc.setDateSql(key[1]));
			}
		}
	}
	
	/**
	 * Expects key = {organizationID, date}.
	 */
	protected void setKeySelectByOrgIDDate() throws SQLException{
		if(key != null){
			if(key.length > 1){
				psSearch.setString(1,key[0] != null ? key[0] :"");
				psSearch.setDate(2, PMFnc.setDateSql(key[1]));
				psSearch.setDate(3, PMFnc.setDateSql(key[1]));
			}
		}
	}
	
	/**
	 * Expects key = {positionGroup, organizationID, date}; the counter i walks positions 1 to 4,
	 * so the date lands in 3 and 4.
	 */
	protected void setKeySelectByPosGroupOrgIDDate() throws SQLException{
		int i=0;
		if(key != null){
			if(key.length > 2){
				psSearch.setString(++i,key[0] != null ? key[0] :"");
				psSearch.setString(++i,key[1] != null ? key[1] :"");
				psSearch.setDate(++i, PMFnc.setDateSql(key[2]));
				psSearch.setDate(++i, PMFnc.setDateSql(key[2]));
			}
		}
	}
	/**
	 * Expects key = {positionGroup, date}.
	 */
	protected void setKeySelectByPosGroupDate() throws SQLException{
		if(key != null){
			if(key.length > 1){
				psSearch.setString(1,key[0] != null ? key[0] :"");
				psSearch.setDate(2, PMFnc.setDateSql(key[1]));
				psSearch.setDate(3, PMFnc.setDateSql(key[1]));
			}
		}
	}
	
	/**
	 * Expects key = {employeeType, positionGroup, organizationID, date}, so at least four elements
	 * are needed.
	 */
	protected void setKeySelectByEmpTypePosGroupOrgIDDate() throws SQLException{
		if(key != null){
			if(key.length > 3){
				psSearch.setString(1,key[0] != null ? key[0] :"");
				psSearch.setString(2,key[1] != null ? key[1] :"");
				psSearch.setString(3,key[2] != null ? key[2] :"");
				psSearch.setDate(4, PMFnc.setDateSql(key[3]));
				psSearch.setDate(5, PMFnc.setDateSql(key[3]));
			}
		}
	}
	/**
	 * Expects key = {employeeType, positionGroup, date}.
	 */
	protected void setKeySelectByEmpTypePosGroupDate() throws SQLException{
		if(key != null){
			if(key.length > 2){
				psSearch.setString(1,key[0] != null ? key[0] :"");
				psSearch.setString(2,key[1] != null ? key[1] :"");
				psSearch.setDate(3, PMFnc.setDateSql(key[2]));
				psSearch.setDate(4, PMFnc.setDateSql(key[2]));
			}
		}
	}
	
	/**
	 * Expects key = {employeeType, organizationID, date}, matching the order of the LIKE clauses
	 * in sqlSelectByEmpTypeOrgIDDate.
	 */
	protected void setKeySelectByEmpTypeOrgIDDate() throws SQLException{
		if(key != null){
			if(key.length > 2){
				psSearch.setString(1,key[0] != null ? key[0] :"");
				psSearch.setString(2,key[1] != null ? key[1] :"");
				psSearch.setDate(3, PMFnc.setDateSql(key[2]));
				psSearch.setDate(4, PMFnc.setDateSql(key[2]));
			}
		}
	}
	
	/**
	 * Expects key = {date}; the single date fills both window placeholders.
	 */
	protected void setKeySelectByCompanyDate() throws SQLException{
		if(key != null){
			if(key.length > 0){
				psSearch.setDate(1, PMFnc.setDateSql(key[0]));
				psSearch.setDate(2, PMFnc.setDateSql(key[0]));
			}
		}
	}
	
	
	/**
	 * Expects key = {employeeType, date}.
	 */
	protected void setKeySelectByEmpTypeDate() throws SQLException{
		if(key != null){
			if(key.length > 1){
				psSearch.setString(1,key[0] != null ? key[0] :"");
				psSearch.setDate(2, PMFnc.setDateSql(key[1]));
				psSearch.setDate(3, PMFnc.setDateSql(key[1]));
			}
		}
	}

	@Override
	public void addValue(ResultSet rs) {
		lData.add(new ProcessTypeBean(rs));
	}

	/**
	 * Returns the bean only when the search produced exactly one row; zero rows and several rows
	 * both give null, so callers cannot tell those cases apart.
	 */
	public ProcessTypeBean getProcessTypeBean() {
		if(lData != null && lData.size() ==1){
			return (ProcessTypeBean) lData.get(0);
		}else{
			return null;
		}
		
	}
	

}
