/*
 * Supplies the SQL and bind steps for organize lookups. prepareStatement picks the query text for
 * a search type, and prepareSearch compiles that sql into psSearch. doSearchProcess then binds the
 * key for the current searchType, and addValue turns each result row into an OrganizeBean in
 * lData.
 */
package rte.bl.dataaccess.personnel.tlhrms.pm;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import layout.bean.personnel.pm.OrganizeBean;

public class OrganizeSearch extends ImplementDAOSearch {

	public OrganizeSearch (Connection conn, String table) {
        
    	super(conn,table);
    }

	@Override
    protected void prepareStatement (String searchType) {

        switch (searchType) {
            case "selectAll":
                sql = sqlSelectAll();
                break;
            case "selectByKey":
                sql = sqlSelectByKey();
                break;
            case "selectByCodeActive":
                sql = sqlSelectByCodeActive();
                break;
            // An unknown type leaves sql as the empty string rather than null.
            default:
            	sql = "";
                break;
        }
    }

    protected String sqlSelectAll () {
    	return "SELECT * FROM `"+tableName+"`" ;
    }

    protected String sqlSelectByKey () {
    	return "SELECT * FROM `"+tableName+"` WHERE `id` LIKE ?" ;
    	
    }

    /**
     * The literal 'Y' holds no wildcard, so only rows marked active match, and code is the only
     * bound value.
     */
    protected String sqlSelectByCodeActive () {
    	return "SELECT * FROM `"+tableName+"` WHERE `code` LIKE ? AND `active` LIKE 'Y' " ;
    	
    }

    @Override
    protected void prepareSearch () throws SQLException {

        psSearch = conn.prepareStatement(sql);        
    }

    @Override
    protected void doSearchProcess () throws SQLException {

        // Switches on the inherited searchType field, not on a parameter. selectAll has no
        // placeholder, so nothing is bound for it.
        switch (searchType) {
            case "selectAll":
                break;
            case "selectByKey":
                setKeySelectByKey();
                break;
            case "selectByCodeActive":
            	setKeySelectByCodeActive();
                break;
            default:
            	sql = "";
                break;
        }
    }

    /**
     * A null first key binds as the empty string, which LIKE matches only against empty ids. A
     * null or empty key array leaves the placeholder unbound.
     */
    protected void setKeySelectByKey() throws SQLException {

    	if (key != null && key.length > 0) {
    		psSearch.setString(1, key[0]!=null?key[0]:"");
    	}
    }
    
    protected void setKeySelectByCodeActive() throws SQLException {

    	if (key != null && key.length > 0) {
    		psSearch.setString(1, key[0]!=null?key[0]:"");
    	}
    }
    
    /**
     * Reads whichever row rs is positioned on, because this method never moves the cursor.
     */
    public void addValue(ResultSet rs){
    	lData.add(new OrganizeBean(rs));
    }
    
    /**
     * Exactly one row gives that bean; zero or several rows give null.
     */
    public OrganizeBean getOrganizeBean() {
    	
    	return (lData != null && lData.size() == 1)?(OrganizeBean)lData.get(0):null;
    }
}
