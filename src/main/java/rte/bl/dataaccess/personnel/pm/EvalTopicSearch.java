/*
 * Supplies the SQL and parameter binding for three EvalTopic searches. prepareStatement picks the
 * SQL text for a search type, prepareSearch compiles it on the connection, doSearchProcess binds
 * the keys for the same type, and addValue turns each result row into an EvalTopicBean in lData.
 */
package rte.bl.dataaccess.personnel.pm;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import layout.bean.personnel.pm.EvalTopicBean;

import manit.M;

public class EvalTopicSearch extends DAOImplementSearch {

    public EvalTopicSearch(Connection conn, String tbName) {
        super(conn, tbName);
    }

    @Override
    protected void prepareStatement(String searchType) {
        // An unknown type leaves empty SQL.
        switch (searchType) {
            case "selectAll":
                sql = sqlSelectAll();
                break;
            case "selectByKey":
                sql = sqlSelectByKey();
                break;
            case "selectByEvalMasterID":
                sql = sqlSelectByEvalMasterID();
                break;
            default:
                sql = "";
                break;
        }
    }

    protected String sqlSelectAll() {
        return "SELECT * FROM `" + tableName + "`";
    }

    protected String sqlSelectByKey() {
        // Keys are bound with setInt, so they carry no wildcards and LIKE matches the whole value.
        return "SELECT * FROM `" + tableName + "` WHERE `EvalMasterID` LIKE ? AND `TopicID` LIKE ?";
    }

    protected String sqlSelectByEvalMasterID() {
        // Only rows with Active '1' are returned, ordered by TopicID.
        return "SELECT * FROM `" + tableName + "` WHERE `EvalMasterID` LIKE ? AND `Active` LIKE '1' ORDER BY `TopicID` ASC ";
    }

    @Override
    protected void prepareSearch() throws SQLException {
        psSearch = conn.prepareStatement(sql);
    }

    @Override
    protected void doSearchProcess() throws SQLException {
        // selectAll has no parameters to bind.
        switch (searchType) {
            case "selectAll":
                break;
            case "selectByKey":
                setKeySelectByKey();
                break;
            case "selectByEvalMasterID":
                setKeySelectByEvalMasterID();
                break;
            default:
                sql = "";
                break;
        }
    }

    protected void setKeySelectByKey() throws SQLException {
        if( key != null && key.length > 1 ){
            // A non-numeric key binds 0, so "12" binds 12 and "abc" binds 0. With fewer than two
            // keys nothing is bound.
            psSearch.setInt(1, M.numeric(key[0])?Integer.parseInt(key[0]):0);
            psSearch.setInt(2, M.numeric(key[1])?Integer.parseInt(key[1]):0);
        }
    }

    protected void setKeySelectByEvalMasterID() throws SQLException {
        // Same rule as setKeySelectByKey for the single master ID.
        if( key != null && key.length > 0 ){            
            psSearch.setInt(1, M.numeric(key[0])?Integer.parseInt(key[0]):0);
        }
    }

    @Override
    public void addValue(ResultSet rs) {
        this.lData.add(new EvalTopicBean(rs));
    }

    /**
     * Null unless exactly one row was loaded.
     */
    public EvalTopicBean getEvalTopicBean() {
        if (lData != null && lData.size() == 1) {
            return (EvalTopicBean) lData.get(0);
        }
        return null;
    }
}
