/*
 * Builds and binds the SELECT queries on a form master's categories by query type, and collects
 * the result rows as FormMasterCategoryBean objects. prepareStatement turns the type into SQL held
 * in sql, and prepareSearch compiles it into psSearch. doSearchProcess binds the key values that
 * searchType calls for. addValue turns each ResultSet row into a bean in lData, and
 * getFormMasterCategoryBean picks out a single-row result.
 */
package rte.bl.dataaccess.personnel.pm;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import layout.bean.personnel.pm.FormMasterCategoryBean;

import manit.M;

public class FormMasterCategorySearch extends DAOImplementSearch {
        
	/***  Table name is : PM_FormMasterCategory **/ 
	
        /***  constructor  ***/
	
        public FormMasterCategorySearch(Connection conn , String tbName) {
            super(conn,tbName);
        }
	
        /**  prepareStatement by type search and column key **/
	
	@Override
        protected void prepareStatement(String type) {
            // An unknown type leaves sql empty.
            switch (type) {
                case "selectAll":
                    sql = sqlSelectAll();
                    break;
                case "selectByKey":
                    sql =  sqlSelectByKey();
                    break;
                case "selectByFormMasterID":
                    sql =  sqlSelectByFormMasterID();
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
            // The bound values are integers, so they hold no wildcard characters and each LIKE
            // acts as an equality test.
            return "SELECT * FROM `" + tableName + "` WHERE `FormMasterID` LIKE ? AND `CategoryID` LIKE ?" ;
        }
	
	protected String sqlSelectByFormMasterID(){
            // Rows for one form master come back sorted by CategoryID.
            return "SELECT * FROM `" + tableName + "` WHERE `FormMasterID` LIKE ? ORDER BY `CategoryID` " ;
        }
		
    	@Override
        protected void prepareSearch() throws SQLException {
            psSearch = conn.prepareStatement(sql);
        }
	
	
         /**           
           in this function set value par ? by column list search
         **/
	
	@Override
	protected void doSearchProcess() throws SQLException{
            // selectAll has no placeholders, so nothing is bound for it.
            switch (searchType) {
                case "selectAll":
                    break;
                case "selectByKey":
                    setKeySelectByKey();
                    break;
                case "selectByFormMasterID":
                    setKeySelectByFormMasterID();
                    break;
                default:
                    sql = "";
                    break;
                }
	}

         protected void setKeySelectByKey() throws SQLException {
            // Binding is skipped when key is null or has fewer than two values, which leaves both
            // placeholders unset.
            if( key != null  && key.length > 1 ){
               // Text that M.numeric rejects binds 0 instead of failing; numeric text is parsed,
               // so "7" binds 7.
               psSearch.setInt( 1,  M.numeric(key[0]) ? Integer.parseInt(key[0]) : 0 );
               psSearch.setInt( 2,  M.numeric(key[1]) ? Integer.parseInt(key[1]) : 0);
            }
         }
        
         protected void setKeySelectByFormMasterID() throws SQLException {
            if( key != null  && key.length > 0 ){
               psSearch.setInt( 1,  M.numeric(key[0]) ? Integer.parseInt(key[0]) : 0 );
            }
         }
		
	/**     addValue to object List lData() **/
		
	@Override
        public void addValue(ResultSet rs) {
            // Each row becomes a bean built straight from the ResultSet and is added to lData.
            FormMasterCategoryBean bean = new FormMasterCategoryBean(rs);
            lData.add(bean);
        }
        
        public FormMasterCategoryBean getFormMasterCategoryBean(){
            FormMasterCategoryBean bean = null;
            // Only a one-row result gives a bean; none or several give null, which
            // FormMasterCategoryAmend.isExist reads as not existing.
            if(lData != null && lData.size() == 1 ){
                bean = (FormMasterCategoryBean)lData.get(0);
            }
            return bean;
        }

}
