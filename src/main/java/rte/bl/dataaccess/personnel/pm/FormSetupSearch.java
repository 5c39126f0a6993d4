/*
 * Builds and binds read queries over a form-setup table and turns each result row into a
 * FormSetupBean. A search name picks one SQL text in prepareStatement, and prepareSearch compiles
 * that text. doSearchProcess then binds the key array to the placeholders for the same name, so
 * the two switches must stay in step. Apart from selectAll and selectByKey, every query keeps only
 * rows with Active '1' whose FormMasterID belongs to a PM_FormMaster row of the requested
 * EvalYear. Of those year queries, all but selectByEmpYear also require each scope column that is
 * not a filter (EmployeeID, PositionGroup, OrganizationID, EmployeeTypeCode) to be null or empty,
 * so a setup made for one scope is not returned for another.
 */
package rte.bl.dataaccess.personnel.pm;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import layout.bean.personnel.pm.FormSetupBean;

import manit.M;

import utility.personnel.support.ZArray;

public class FormSetupSearch extends DAOImplementSearch{

	public FormSetupSearch(Connection cn,String tb) {
		super(cn,tb);
	}

	@Override
	protected void prepareStatement(String searchType) {
		// Each name here must also be handled in doSearchProcess, which binds the parameters for
		// the text chosen here.
		switch(searchType){
			case "selectAll"                           	  	:
				sql = sqlSelectAll(); 
				break;
			case "selectByKey"                  	  	:
				sql = sqlSelectByKey(); 
				break;
			case "selectByEmpYear"                  	:
				sql = sqlSelectByEmpYear(); 
				break;
			case "selectByOrgIDYear"                  	:
				sql = sqlSelectByOrgIDYear(); 
				break;
			case "selectByPosGroupOrgIDYear"           	:
				sql = sqlSelectByPosGroupOrgIDYear(); 
				break;
			case "selectByPosGroupYear"         	   	:
				sql = sqlSelectByPosGroupYear(); 
				break;
			case "selectByEmpTypePosGroupOrgIDYear"  	:
				sql = sqlSelectByEmpTypePosGroupOrgIDYear(); 
				break;
			case "selectByEmpTypePosGroupYear"  		:
				sql = sqlSelectByEmpTypePosGroupYear(); 
				break;
			case "selectByEmpTypeYear" 			  		:
				sql = sqlSelectByEmpTypeYear(); 
				break;
			case "selectByEmpTypeOrgIDYear"           	:
				sql = sqlSelectByEmpTypeOrgIDYear(); 
				break;
			case "selectByCompanyYear" 			  		:
				sql = sqlSelectByCompanyYear(); 
				break;
			default 										:
				sql = ""; 
				break;
		}
		// Writes the search type to standard output, then passes a non-null key to ZArray.show.
		System.out.println("test key : "+searchType+"|");
		if(key != null){
			ZArray.show(key);
		}else{
			System.out.println("key == null");
		}

	}

	protected String sqlSelectAll(){
		return "SELECT * FROM `"+tableName+"`";
	}

	protected String sqlSelectByKey(){
		// setKeySelectByKey binds the one placeholder as an integer, so no wildcard pattern can
		// reach this LIKE.
		return "SELECT * FROM `"+tableName+"` WHERE `FormSetupID` LIKE ? " ;
	}

	/**
	 * Unlike the other year queries, this one leaves the other scope columns unconstrained, so it
	 * returns an employee's active setups whatever their organization, group or type.
	 * Placeholders: EmployeeID, then EvalYear.
	 */
	protected String sqlSelectByEmpYear(){
		StringBuilder sb = new StringBuilder();
		sb.append("SELECT * FROM `").append(tableName).append("` ");
		sb.append("WHERE `Active` LIKE '1' ");
		sb.append(" AND  `EmployeeID` LIKE ? ");
		sb.append(" AND `FormMasterID` IN ");
		// A setup belongs to a year only through its FormMasterID, so the year is matched in
		// PM_FormMaster rather than in this table.
		sb.append("(SELECT `FormMasterID` FROM `PM_FormMaster` WHERE `EvalYear` = ?  ) ");
		sb.append("ORDER BY `Active` DESC ");
		return sb.toString();
	}

	/**
	 * Placeholders are OrganizationID, then EvalYear. Rows that name a position group, an employee
	 * or an employee type are excluded.
	 */
	protected String sqlSelectByOrgIDYear(){
		StringBuilder sb = new StringBuilder();
		sb.append("SELECT * FROM `").append(tableName).append("` ");
		sb.append("WHERE  `Active` LIKE '1'  ");
		sb.append(" AND `OrganizationID` LIKE ? ");
		// Both NULL and an empty string count as an unset scope here.
		sb.append(" AND (`PositionGroup` IS NULL OR `PositionGroup` LIKE '' )");
		sb.append(" AND (`EmployeeID` IS NULL OR `EmployeeID` LIKE '' )");
		sb.append(" AND (`EmployeeTypeCode` IS NULL OR `EmployeeTypeCode` LIKE '' ) ");
		sb.append(" AND `FormMasterID` IN ");
		sb.append("(SELECT `FormMasterID` FROM `PM_FormMaster` WHERE `EvalYear` = ?  ) ");
		sb.append(" ORDER BY `Active` DESC ");
		return sb.toString();
	}

	/**
	 * Placeholders are PositionGroup, OrganizationID, then EvalYear. Employee and employee type
	 * must be unset.
	 */
	protected String sqlSelectByPosGroupOrgIDYear(){
		StringBuilder sb = new StringBuilder();
		sb.append("SELECT * FROM `").append(tableName).append("` ");
		sb.append("WHERE  `Active` LIKE '1'  ");
		sb.append(" AND `PositionGroup` LIKE ? ");
		sb.append(" AND `OrganizationID` LIKE ? ");
		sb.append(" AND (`EmployeeID` IS NULL OR `EmployeeID` LIKE '' )");
		sb.append(" AND (`EmployeeTypeCode` IS NULL OR `EmployeeTypeCode` LIKE '' )");
		sb.append(" AND `FormMasterID` IN ");
		sb.append("(SELECT `FormMasterID` FROM `PM_FormMaster` WHERE `EvalYear` = ?  ) ");
		sb.append(" ORDER BY `Active` DESC ");
		return sb.toString();
	}

	/**
	 * Placeholders are PositionGroup, then EvalYear. The organization must be unset, so
	 * organization-specific group setups are left out.
	 */
	protected String sqlSelectByPosGroupYear(){
		StringBuilder sb = new StringBuilder();
		sb.append("SELECT * FROM `").append(tableName).append("` ");
		sb.append("WHERE  `Active` LIKE '1'   ");
		sb.append(" AND `PositionGroup` LIKE ? ");
		sb.append(" AND (`OrganizationID` IS NULL  OR `OrganizationID` LIKE '')");
		sb.append(" AND (`EmployeeID` IS NULL OR `EmployeeID` LIKE '' )");
		sb.append(" AND (`EmployeeTypeCode` IS NULL  OR `EmployeeTypeCode` LIKE '')");
		sb.append(" AND `FormMasterID` IN ");
		sb.append("(SELECT `FormMasterID` FROM `PM_FormMaster` WHERE `EvalYear` = ?  ) ");
		sb.append(" ORDER BY `Active` DESC ");
		return sb.toString();
	}

	/**
	 * Placeholders are EmployeeTypeCode, PositionGroup, OrganizationID, then EvalYear. Only
	 * EmployeeID must be unset.
	 */
	protected String sqlSelectByEmpTypePosGroupOrgIDYear(){
		StringBuilder sb = new StringBuilder();
		sb.append("SELECT * FROM `").append(tableName).append("` ");
		sb.append("WHERE  `Active` LIKE '1'   ");
		sb.append(" AND `EmployeeTypeCode` LIKE ? ");
		sb.append(" AND `PositionGroup` LIKE ?  ");
		sb.append(" AND `OrganizationID` LIKE ? ");
		sb.append(" AND (`EmployeeID` IS NULL OR `EmployeeID` LIKE '' )");
		sb.append("AND `FormMasterID` IN ");
		sb.append("(SELECT `FormMasterID` FROM `PM_FormMaster` WHERE `EvalYear` = ?  )");
		sb.append(" ORDER BY `Active` DESC ");
		return sb.toString();
	}

	/**
	 * Placeholders are EmployeeTypeCode, PositionGroup, then EvalYear. Employee and organization
	 * must be unset.
	 */
	protected String sqlSelectByEmpTypePosGroupYear(){
		StringBuilder sb = new StringBuilder();
		sb.append("SELECT * FROM `").append(tableName).append("` ");
		sb.append("WHERE  `Active` LIKE '1'  ");
		sb.append(" AND `EmployeeTypeCode` LIKE ? ");
		sb.append(" AND `PositionGroup` LIKE ?  ");
		sb.append(" AND (`EmployeeID` IS NULL OR `EmployeeID` LIKE '' )");
		sb.append(" AND (`OrganizationID` IS NULL  OR `OrganizationID` LIKE '')");
		sb.append("AND `FormMasterID` IN ");
		sb.append("(SELECT `FormMasterID` FROM `PM_FormMaster` WHERE `EvalYear` = ?  )");
		sb.append(" ORDER BY `Active` DESC ");
		return sb.toString();
	}	

	/**
	 * Placeholders are EmployeeTypeCode, then EvalYear. The other three scope columns must be
	 * unset.
	 */
	protected String sqlSelectByEmpTypeYear(){
		StringBuilder sb = new StringBuilder();
		sb.append("SELECT * FROM `").append(tableName).append("` ");
		sb.append("WHERE  `Active` LIKE '1'  ");
		sb.append(" AND `EmployeeTypeCode` LIKE ? ");
		sb.append(" AND (`EmployeeID` IS NULL OR `EmployeeID` LIKE '' )");
		sb.append(" AND (`PositionGroup` IS NULL  OR `PositionGroup` LIKE '')");
		sb.append(" AND (`OrganizationID` IS NULL  OR `OrganizationID` LIKE '')");
		sb.append(" AND `FormMasterID` IN ");
		sb.append("(SELECT `FormMasterID` FROM `PM_FormMaster` WHERE `EvalYear` = ?  )");
		sb.append(" ORDER BY `Active` DESC ");
		return sb.toString();
	}

	/**
	 * Placeholders are EmployeeTypeCode, OrganizationID, then EvalYear. The PositionGroup test
	 * between them binds nothing, so the second key element goes to OrganizationID.
	 */
	protected String sqlSelectByEmpTypeOrgIDYear(){
		StringBuilder sb = new StringBuilder();
		sb.append("SELECT * FROM `").append(tableName).append("` ");
		sb.append("WHERE  `Active` LIKE '1'  ");
		sb.append(" AND `EmployeeTypeCode` LIKE ? ");
		sb.append(" AND (`PositionGroup` IS NULL  OR `PositionGroup` LIKE '')");
		sb.append(" AND `OrganizationID` LIKE ? ");
		sb.append(" AND (`EmployeeID` IS NULL OR `EmployeeID` LIKE '' )");
		sb.append(" AND `FormMasterID` IN ");
		sb.append("(SELECT `FormMasterID` FROM `PM_FormMaster` WHERE `EvalYear` = ?  )");
		sb.append(" ORDER BY `Active` DESC ");
		return sb.toString();
	}

	/**
	 * Only EvalYear is bound. It matches setups with no scope column set at all.
	 */
	protected String sqlSelectByCompanyYear(){
		StringBuilder sb = new StringBuilder();
		sb.append("SELECT * FROM `").append(tableName).append("` ");
		sb.append("WHERE  `Active` LIKE '1'  ");
		sb.append(" AND (`EmployeeTypeCode` IS NULL  OR `EmployeeTypeCode` LIKE '')");
		sb.append(" AND (`PositionGroup` IS NULL  OR `PositionGroup` LIKE '')");
		sb.append(" AND (`OrganizationID` IS NULL  OR `OrganizationID` LIKE '')");
		sb.append(" AND (`EmployeeID` IS NULL OR `EmployeeID` LIKE '' )");
		sb.append(" AND `FormMasterID` IN ");
		sb.append("(SELECT `FormMasterID` FROM `PM_FormMaster` WHERE `EvalYear` = ?  )");
		sb.append(" ORDER BY `Active` DESC ");
		return sb.toString();
	}

	@Override
	protected void prepareSearch()throws SQLException{
		// Compiles whatever text prepareStatement last stored in sql, so that step must have run
		// first.
		psSearch = conn.prepareStatement(sql);
	}

	@Override
	protected void doSearchProcess()throws SQLException{
		// Binds the parameters for the statement compiled from the same search name. selectAll has
		// none to bind.
		switch(searchType){
			case "selectAll"                           	  :
			break; 
			case "selectByKey"                  	  	  :
				setKeySelectByKey();
			break; 
			case "selectByEmpYear"                  	  	  :
				setKeySelectByEmpYear();
			break; 
			case "selectByOrgIDYear"                  	  	  :
				setKeySelectByOrgIDYear();
			break; 
			case "selectByPosGroupOrgIDYear"                  	  	  :
				setKeySelectByPosGroupOrgIDYear();
			break; 
			case "selectByPosGroupYear"                  	  	  :
				setKeySelectByPosGroupYear();
			break; 
			case "selectByEmpTypePosGroupOrgIDYear"                  	  	  :
				setKeySelectByEmpTypePosGroupOrgIDYear();
			break; 
			case "selectByEmpTypePosGroupYear"                  	  	  :
				setKeySelectByEmpTypePosGroupYear();
			break; 
			case "selectByEmpTypeYear"                  	  	  :
				setKeySelectByEmpTypeYear();
			break; 
			case "selectByEmpTypeOrgIDYear"                  	  	  :
				setKeySelectByEmpTypeOrgIDYear();
			break; 
			case "selectByCompanyYear"                  	  	  :
				setKeySelectByCompanyYear();
			break;
			default 											  :
				sql = ""; 
			break;
		}
	}

	/**
	 * If key is null or empty, nothing is bound. When M.numeric rejects key[0], 0 is bound instead
	 * of calling parseInt.
	 */
	protected void setKeySelectByKey()throws SQLException{
		if( key != null && key.length > 0){
			psSearch.setInt(1, (M.numeric(key[0])) ? Integer.parseInt(key[0]) : 0);
		}
	}

	/**
	 * Expects {employee id, year}; with fewer than two elements nothing is bound. A null id is
	 * bound as "", and a non-numeric year is bound as 0.
	 */
	protected void setKeySelectByEmpYear()throws SQLException{
		if( key != null && key.length > 1){
			psSearch.setString(1, (key[0] != null) ? key[0] : "");
			psSearch.setInt(2, (M.numeric(key[1])) ? Integer.parseInt(key[1]) : 0);
		}
	}

	/**
	 * Expects {organization id, year}, in the order of the placeholders in sqlSelectByOrgIDYear.
	 */
	protected void setKeySelectByOrgIDYear()throws SQLException{
		if( key != null && key.length > 1){
			psSearch.setString(1, (key[0] != null) ? key[0] : "");
			psSearch.setInt(2, (M.numeric(key[1])) ? Integer.parseInt(key[1]) : 0);
		}
	}

	/**
	 * Expects {position group, organization id, year}; with fewer than three elements nothing is
	 * bound.
	 */
	protected void setKeySelectByPosGroupOrgIDYear()throws SQLException{
		if( key != null && key.length > 2){
			psSearch.setString(1, (key[0] != null) ? key[0] : "");
			psSearch.setString(2, (key[1] != null) ? key[1] : "");
			psSearch.setInt(3, (M.numeric(key[2])) ? Integer.parseInt(key[2]) : 0);
		}
	}

	/**
	 * Expects {position group, year}.
	 */
	protected void setKeySelectByPosGroupYear()throws SQLException{
		if( key != null && key.length > 1){
			psSearch.setString(1, (key[0] != null) ? key[0] : "");
			psSearch.setInt(2, (M.numeric(key[1])) ? Integer.parseInt(key[1]) : 0);
		}
	}

	/**
	 * Needs four elements: {employee type, position group, organization id, year}. The year is the
	 * last element and the last placeholder.
	 */
	protected void setKeySelectByEmpTypePosGroupOrgIDYear()throws SQLException{
		if( key != null && key.length > 3){
			psSearch.setString(1, (key[0] != null) ? key[0] : "");
			psSearch.setString(2, (key[1] != null) ? key[1] : "");
			psSearch.setString(3, (key[2] != null) ? key[2] : "");
			psSearch.setInt(4, (M.numeric(key[3])) ? Integer.parseInt(key[3]) : 0);
		}
	}

	/**
	 * Expects {employee type, position group, year}.
	 */
	protected void setKeySelectByEmpTypePosGroupYear()throws SQLException{
		if( key != null && key.length > 2){
			psSearch.setString(1, (key[0] != null) ? key[0] : "");
			psSearch.setString(2, (key[1] != null) ? key[1] : "");
			psSearch.setInt(3, (M.numeric(key[2])) ? Integer.parseInt(key[2]) : 0);
		}
	}

	/**
	 * Expects {employee type, year}.
	 */
	protected void setKeySelectByEmpTypeYear()throws SQLException{
		if( key != null && key.length > 1){
			psSearch.setString(1, (key[0] != null) ? key[0] : "");
			psSearch.setInt(2, (M.numeric(key[1])) ? Integer.parseInt(key[1]) : 0);
		}
	}

	/**
	 * Expects {employee type, organization id, year}. key[1] fills the OrganizationID placeholder.
	 */
	protected void setKeySelectByEmpTypeOrgIDYear()throws SQLException{
		if( key != null && key.length > 2){
			psSearch.setString(1, (key[0] != null) ? key[0] : "");
			psSearch.setString(2, (key[1] != null) ? key[1] : "");
			psSearch.setInt(3, (M.numeric(key[2])) ? Integer.parseInt(key[2]) : 0);
		}
	}

	/**
	 * The key is just {year}, so a one-element array is enough.
	 */
	protected void setKeySelectByCompanyYear()throws SQLException{
		if( key != null && key.length > 0){
			psSearch.setInt(1, (M.numeric(key[0])) ? Integer.parseInt(key[0]) : 0);
		}
	}

	@Override
	public void addValue(ResultSet rs) {
		lData.add(new FormSetupBean(rs));
	}

	public FormSetupBean getFormSetupBean() {
		// Returns a bean only when exactly one row was found. Zero rows, several rows or a null
		// list all give null.
		return (lData != null && lData.size() == 1) ? (FormSetupBean)lData.get(0) : null;
	}

	

	
}
