package rte.bl.dataaccess.personnel.pm;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import layout.bean.personnel.pm.TopicBean;

import manit.M;

/**
 * Search side of PM_Topic. prepareStatement picks the SQL by type name, and doSearchProcess binds
 * parameters for the same name.
 */
public class TopicSearch extends DAOImplementSearch {

    public TopicSearch(Connection conn, String tableName) {
        super(conn, tableName);
    }

    /** SQL queries **/
    @Override
    protected void prepareStatement(String type) {
        // The case labels must match the names TopicDAO passes. An unknown type leaves sql empty.
        switch (type) {
            
            case "selectAll":
                sql = sqlSelectAll();
                break;
            case "selectByKey":
                sql = sqlSelectByKey();
                break;
            case "selectLastTopicID":
                sql = sqlSelectLastTopicID();
                break;
            default:
                sql = "";
        }
    }

    //select * from table
    protected String sqlSelectAll() {
        return "SELECT * FROM `" + tableName + "`";
    }

    //select * from table where TopicID like ?
    protected String sqlSelectByKey() {
        return "SELECT * FROM `" + tableName + "` WHERE `TopicID` LIKE ?";
    }
    
    //select * from table order by TopicID DESC LIMIT 1
    protected String sqlSelectLastTopicID() {
            return "SELECT * FROM `" + tableName + "` ORDER BY `TopicID` DESC LIMIT 1 ";
    }

    //create psSearch for the prepared sql
    @Override
    protected void prepareSearch() throws SQLException {
        psSearch = conn.prepareStatement(sql);
    }

    //set psSearch parameters for the search type
    @Override
    protected void doSearchProcess() throws SQLException {
        switch (searchType) {
            case "selectAll":
                break;
            case "selectByKey":
                setKeySelectByKey();
                break;
            case "selectLastTopicID":
                break;
            default:
                sql = "";
        }
    }

    //set psSearch parameter
    protected void setKeySelectByKey() throws SQLException {
        // A key that M.numeric rejects binds 0 instead of throwing. For example, "12" binds 12 and
        // "abc" binds 0. A null or empty key array leaves the parameter unbound.
        if (key != null && key.length > 0) {
            int TopicID = 0;
            if (M.numeric(key[0])) {
                TopicID = Integer.parseInt(key[0]);
            }
            psSearch.setInt(1, TopicID);
        }
    }

    //get data from rs object and add to data of DAOImplementSearch
    @Override
    public void addValue(ResultSet rs) {
        // Adds one TopicBean per row, built from the current row of rs.
        lData.add(new TopicBean(rs));
    }

    /**
     * USAGE: AFTER call TopicDAO search, CALL return this bean to get result
     *
     * @return the single TopicBean found, or null
     */
    public TopicBean getTopicBean() {
        // Zero rows or several rows both return null.
        if (this.lData != null && this.lData.size() == 1) {
            return (TopicBean) this.lData.get(0);
        }
        return null;
    }

}
