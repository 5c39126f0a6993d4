/*
 * Builds and runs the SQL for FormMasterTopic lookups. prepareStatement turns a search name into a
 * SELECT string held in sql, prepareSearch compiles it into psSearch on the shared connection, and
 * doSearchProcess binds the key array for the current searchType. addValue turns each row read
 * into a FormMasterTopicBean kept in lData. The search names are the same strings
 * FormMasterTopicDAO passes in.
 */
package rte.bl.dataaccess.personnel.pm;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import layout.bean.personnel.pm.FormMasterTopicBean;

import manit.M;

public class FormMasterTopicSearch extends DAOImplementSearch
{
	public FormMasterTopicSearch(Connection conn, String tbName)
	{
		super(conn, tbName);
	}

	@Override
	protected void prepareStatement(String searchName)
	{
		switch(searchName)
		{
			case "selectAll" : sql = sqlSelectAll();
				break;
			case "selectByKey" : sql = sqlSelectByKey();
				break;
			case "selectByFormMasterID" : sql = sqlSelectByFormMasterID();
				break;
			case "selectByCategoryID" : sql = sqlSelectByCategoryID();
				break;
			case "selectByFormMasterIDCategoryID" : sql = sqlSelectByFormMasterIDCategoryID();
				break;
			// An unknown name leaves sql empty rather than keeping a previous query.
			default: sql = "";
				break;
		}
	}
	
    protected String sqlSelectAll() {
    	// The table name is spliced into the text in backticks; only key values go through
    	// placeholders.
    	return "SELECT * FROM `" + tableName + "`";
    }
	
    protected String sqlSelectByKey() {
    	return "SELECT * FROM `" + tableName + "` WHERE `FormMasterID` LIKE ? AND `CategoryID` LIKE ? AND `TopicID` LIKE ?";
    }
    
    protected String sqlSelectByFormMasterID() {
    	return "SELECT * FROM `" + tableName + "` WHERE `FormMasterID` LIKE ? ";
    }

    protected String sqlSelectByCategoryID() {
    	return "SELECT * FROM `" + tableName + "` WHERE `CategoryID` LIKE ? ";
    }

    protected String sqlSelectByFormMasterIDCategoryID() {
    	return "SELECT * FROM `" + tableName + "` WHERE `FormMasterID` LIKE ? AND `CategoryID` LIKE ? ";
    }

	@Override
	protected void prepareSearch() throws SQLException
	{
		// Compiles whatever sql currently holds, so prepareStatement has to have run first for the
		// same search name.
		psSearch = conn.prepareStatement(sql);
	}

	@Override
	protected void doSearchProcess() throws SQLException
	{
		switch(searchType)
		{
			// selectAll has no placeholders, so nothing is bound.
			case "selectAll" : 
				break;
			case "selectByKey" : 
				setKeySelectByKey();
				break;
			case "selectByFormMasterID" :
				setKeySelectByFormMasterID();
				break;
			case "selectByCategoryID" :
				setKeySelectByCategoryID();
				break;
			case "selectByFormMasterIDCategoryID" :
				setKeySelectByFormMasterIDCategoryID();
				break;
			default: sql = "";
				break;
		}
	}

	protected void setKeySelectByKey() throws SQLException
	{
		// Nothing is bound unless key holds at least three entries. For each key, the parsed int
		// is bound when M.numeric returns true and 0 when it returns false. So {"7","x","3"} binds
		// 7, 0, 3 if M.numeric returns false for "x".
		if(key!=null && key.length > 2)
		{
			psSearch.setInt(1, (M.numeric(key[0]) ? Integer.parseInt(key[0]) : 0));
			psSearch.setInt(2, (M.numeric(key[1]) ? Integer.parseInt(key[1]) : 0));
			psSearch.setInt(3, (M.numeric(key[2]) ? Integer.parseInt(key[2]) : 0));			
		}
	}
	
	protected void setKeySelectByFormMasterID() throws SQLException
	{
		if(key!=null && key.length > 0)
		{
			psSearch.setInt(1, (M.numeric(key[0]) ? Integer.parseInt(key[0]) : 0));
		}
	}

	protected void setKeySelectByCategoryID() throws SQLException
	{
		if(key!=null && key.length > 0)
		{
			psSearch.setInt(1, (M.numeric(key[0]) ? Integer.parseInt(key[0]) : 0));
		}
	}

	protected void setKeySelectByFormMasterIDCategoryID() throws SQLException
	{
		if(key!=null && key.length > 0)
		{
			// key[0] goes to the FormMasterID placeholder and key[1] to the CategoryID
			// placeholder, in that order.
			psSearch.setInt(1, (M.numeric(key[0]) ? Integer.parseInt(key[0]) : 0));
			psSearch.setInt(2, (M.numeric(key[1]) ? Integer.parseInt(key[1]) : 0));
		}
	}
	
	// Add All Column To FormMasterTopicBean
	@Override
	public void addValue(ResultSet r)
	{
		// Called once per result row; each call appends one bean built from r.
		lData.add(new FormMasterTopicBean(r));
	}
	
	public FormMasterTopicBean getFormMasterTopicBean()
	{
		// Yields a bean only when exactly one row was collected; none or several give null.
		if(lData!=null && lData.size()==1) return (FormMasterTopicBean) lData.get(0);
		return null;
	}
}
