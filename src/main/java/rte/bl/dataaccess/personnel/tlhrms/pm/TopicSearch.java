/*
 * Builds queries against a topic table named at construction and turns result rows into TopicBean
 * objects. prepareStatement picks the SQL text by method name, prepareSearch compiles that text on
 * the connection, doSearchProcess binds the key for a key lookup, and addValue appends each row to
 * lData.
 */
package rte.bl.dataaccess.personnel.tlhrms.pm;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import layout.bean.personnel.pm.TopicBean;

import manit.M;

public class TopicSearch extends ImplementDAOSearch{

    public TopicSearch(Connection conn, String tableName) {
        super(conn, tableName);
    }
    
    @Override
    protected void prepareStatement(String method) {
        
        // Any other method name leaves sql empty.
        switch(method){
            case "selectAll":
                sql = sqlSelectAll();
                break;
            case "selectByKey":
                sql = sqlSelectByKey();
                break;
            case "selectLastTopicID" :
                sql = sqlSelectLastTopicID();
                break;
            default : 
                sql = "";
        }
    }
    
    protected String sqlSelectAll(){
        return "SELECT * FROM `" + tableName + "`" ;
    }
    
    protected String sqlSelectByKey(){
        return "SELECT * FROM `" + tableName + "`" + " WHERE `TopicID` LIKE ?";
    }
    
    protected String sqlSelectLastTopicID() {
        // Descending order with LIMIT 1 yields only the row with the highest TopicID.
        return "SELECT * FROM `"+ tableName +"` ORDER BY `TopicID` DESC LIMIT 1 ";
    }

    @Override
    protected void prepareSearch() throws SQLException {
        psSearch =  conn.prepareStatement(sql);
    }

    @Override
    protected void doSearchProcess() throws SQLException {
        switch(searchType){
            case "selectAll" : break;
            case "selectLastTopicID":break;
            case "selectByKey" :
                setKeySelectByKey();
                break;
            default : 
                sql = "";
        }
    }
    
    // A non-numeric topic id is bound as 0.
    protected void setKeySelectByKey() throws SQLException{
        // Only key[0] is read; for example, key {"12"} binds 12, and a null or empty key binds
        // nothing.
        if ( key != null && key.length > 0 ) psSearch.setInt(1, M.numeric(key[0]) ? Integer.parseInt(key[0]) : 0);
    }

    @Override
    public void addValue(ResultSet rs) {
        lData.add(new TopicBean(rs));
    }
    
    public TopicBean getTopicBean() {
        // Exactly one collected row gives its bean; zero or several rows give null.
        if (lData != null && lData.size() ==1 ) {
            return (TopicBean)lData.get(0);
        }
        return null;
    }
}
