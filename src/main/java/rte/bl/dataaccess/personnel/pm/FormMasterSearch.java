/*
 * Builds and binds the SELECT queries on the form master table and collects the rows as
 * FormMasterBean objects. prepareStatement sets sql from the query type, prepareSearch compiles
 * it, doSearchProcess binds the key for selectByKey, and addValue adds a bean to lData for each
 * row.
 */
package rte.bl.dataaccess.personnel.pm;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import layout.bean.personnel.pm.FormMasterBean;

import manit.M;

public class FormMasterSearch extends DAOImplementSearch {

	/***  Table name is : PM_FormMaster **/ 
	
	/***  constructor  ***/
	
	public FormMasterSearch(Connection conn , String tbName) {
		super(conn,tbName);
	}
	
	/**  prepareStatement by type search and column key **/
	
	@Override
	protected void prepareStatement(String type) {
		// Only selectAll and selectByKey are known; any other type leaves sql empty.
		switch (type) {
		case "selectAll":
			sql = sqlSelectAll();
			break;
		case "selectByKey":
			sql =  sqlSelectByKey();
			break;
		default:
			sql = "";
			break;
		}
	}
		
	protected String sqlSelectAll(){
		return "SELECT * FROM `" + tableName + "`";
	}
		
	protected String sqlSelectByKey(){
		// The key is bound as an integer, so it holds no wildcard and the LIKE matches exactly.
		return "SELECT * FROM `" + tableName + "` WHERE `FormMasterID` LIKE ?" ;
	}
		
	@Override
	protected void prepareSearch() throws SQLException {
		psSearch = conn.prepareStatement(sql);
	}
	
	
    /**           
      in this function set value par ? by column list search
    **/
	
	@Override
	protected void doSearchProcess() throws SQLException {
		switch (searchType) {
		case "selectAll":
			break;
		case "selectByKey":
			setKeySelectByKey();
			break;
		default:
			sql = "";
			break;
		}
	}

	protected void setKeySelectByKey() throws SQLException {
		if( key != null  && key.length > 0 ){
			// Text that M.numeric rejects binds 0; a null or empty key leaves the placeholder
			// unbound.
			psSearch.setInt( 1,  M.numeric(key[0]) ? Integer.parseInt(key[0]) : 0 );
		}
	}
		
	/**     addValue to object List lData() **/
		
	@Override
	public void addValue(ResultSet rs) {
		FormMasterBean bean = new FormMasterBean(rs);
		lData.add(bean);
	}
	
	public FormMasterBean getFormMasterBean(){
            FormMasterBean bean = null;
            // Only a one-row result gives a bean; none or several give null.
            if(lData != null && lData.size() == 1 ){
                bean = (FormMasterBean)lData.get(0);
            }
            return bean;
        }

}
