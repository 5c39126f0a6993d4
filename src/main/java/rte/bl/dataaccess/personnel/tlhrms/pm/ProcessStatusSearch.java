/*
 * Builds and runs the SELECT statements for PM_ProcessStatus. prepareStatement picks the SQL text
 * for the search type, prepareSearch compiles it on conn, doSearchProcess binds the key for
 * selectByKey, and addValue turns each ResultSet row into a ProcessStatusBean in lData.
 */
package rte.bl.dataaccess.personnel.tlhrms.pm;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import layout.bean.personnel.pm.ProcessStatusBean;

import manit.M;

public class ProcessStatusSearch extends ImplementDAOSearch{
	public ProcessStatusSearch(Connection cn, String tbName){
		super(cn, tbName);
		
	}
	protected void prepareStatement(String searchType){
		System.out.println("searchType : "+searchType);
		switch(searchType){
			case "selectAll" : sql = sqlSelectAll(); break;
			case "selectByKey" :  sql = sqlSelectByKey(); break;
			default : sql = "";
	    }
	}
	protected String sqlSelectAll( ){
	    return  "SELECT * FROM `" + tableName + "`";
	}
	protected String sqlSelectByKey(){
	    return  "SELECT * FROM `" + tableName + "` WHERE " +
	            "`StatusID` LIKE ?"
	               ;
	}
	protected void prepareSearch() throws SQLException{
		psSearch = conn.prepareStatement(sql);
	}
	
	protected void doSearchProcess() throws SQLException{
		switch(searchType){
			case "selectAll" : break;
			case "selectByKey" :  setKeySelectByKey(); break;
			default : sql = "";
	    }
	}
	
	protected void setKeySelectByKey() throws SQLException{
		if(key!= null && key.length >0){
			// When M.numeric accepts key[0], the key is parsed and bound, so "7" binds 7;
			// otherwise 0 is bound. With a null or empty key array nothing is bound.
			psSearch.setInt(1, M.numeric(key[0]) ? Integer.parseInt(key[0]) : 0);
		}
	}
	
	public void addValue(ResultSet resultset)
    {
        lData.add(new ProcessStatusBean(resultset));
    }
	
	public ProcessStatusBean getProcessStatusBean()
	{
	    // A single row yields the bean, while no rows or several rows give null.
	    if(lData != null && lData.size() == 1)
	    {
	        return (ProcessStatusBean)lData.get(0);
	    } else
	    {
	        return null;
	    }
	}
}
