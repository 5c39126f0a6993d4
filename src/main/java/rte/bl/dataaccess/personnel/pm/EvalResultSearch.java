/*
 * Supplies the SQL text, parameter binding and row mapping for searches on the evaluation result
 * table. prepareStatement picks the SQL for a search type, prepareSearch compiles that SQL into
 * psSearch, and doSearchProcess binds the key strings for the same type. The three must therefore
 * run in that order with the same type. addValue turns one result row into an EvalResultBean and
 * appends it to lData.
 */
package rte.bl.dataaccess.personnel.pm;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import layout.bean.personnel.pm.EvalResultBean;

import manit.M;

public class EvalResultSearch extends DAOImplementSearch {

    public EvalResultSearch(Connection conn, String tbName) {
        super(conn, tbName);
    }

    @Override
    protected void prepareStatement(String searchType) {
        // An unknown search type leaves sql empty.
        switch (searchType) {
            case "selectAll":
                sql = sqlSelectAll();
                break;
            case "selectByKey":
                sql = sqlSelectByKey();
                break;
            case "selectByMasterTopic":
                sql = sqlSelectByMasterTopic();
                break;
            case "selectByMasterProcess":
                sql = sqlSelectByMasterProcess();
                break;
            case "selectByMasterID":
                sql = sqlSelectByMasterID();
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
        return "SELECT * FROM `" + tableName + "` WHERE `EvalMasterID` LIKE ? AND `TopicID` LIKE ? AND `ProcessID` LIKE ?";
    }

    protected String sqlSelectByMasterTopic() {
        // Results are sorted by ProcessID. The master-and-process query sorts by TopicID, and the
        // master-only query sorts by TopicID and then ProcessID.
        return "SELECT * FROM `" + tableName + "` WHERE `EvalMasterID` LIKE ? AND `TopicID` LIKE ? ORDER BY `ProcessID` ASC ";
    }

    protected String sqlSelectByMasterProcess() {
        return "SELECT * FROM `" + tableName + "` WHERE `EvalMasterID` LIKE ? AND `ProcessID` LIKE ? ORDER BY `TopicID` ASC ";
    }

    protected String sqlSelectByMasterID() {
        return "SELECT * FROM `" + tableName + "` WHERE `EvalMasterID` LIKE ?  ORDER BY `TopicID` ASC , `ProcessID` ASC";
    }

    @Override
    protected void prepareSearch() throws SQLException {
        psSearch = conn.prepareStatement(sql);
    }

    @Override
    protected void doSearchProcess() throws SQLException {
        // selectAll has no parameters to bind. An unknown type empties sql and binds nothing.
        switch (searchType) {
            case "selectAll":
                break;
            case "selectByKey":
                setKeySelectByKey();
                break;
            case "selectByMasterTopic":
                setKeySelectByMasterTopic();
                break;
            case "selectByMasterProcess":
                setKeySelectByMasterProcess();
                break;
            case "selectByMasterID":
                setKeySelectByMasterID();
                break;
            default:
                sql = "";
                break;
        }
    }

    protected void setKeySelectByKey() throws SQLException {
        // Binds only when at least three keys are given; a null or shorter key array leaves the
        // parameters unset. Each key that M.numeric rejects is bound as 0, so a blank ID searches
        // for 0.
        if (key != null && key.length > 2) {
            psSearch.setInt(1, M.numeric(key[0]) ? Integer.parseInt(key[0]) : 0);
            psSearch.setInt(2, M.numeric(key[1]) ? Integer.parseInt(key[1]) : 0);
            psSearch.setInt(3, M.numeric(key[2]) ? Integer.parseInt(key[2]) : 0);
        }
    }

    protected void setKeySelectByMasterTopic() throws SQLException {
        // Needs at least two keys, which are bound the same way as in setKeySelectByKey.
        if (key != null && key.length > 1) {
            psSearch.setInt(1, M.numeric(key[0]) ? Integer.parseInt(key[0]) : 0);
            psSearch.setInt(2, M.numeric(key[1]) ? Integer.parseInt(key[1]) : 0);
        }
    }

    protected void setKeySelectByMasterProcess() throws SQLException {
        if (key != null && key.length > 1) {
            psSearch.setInt(1, M.numeric(key[0]) ? Integer.parseInt(key[0]) : 0);
            psSearch.setInt(2, M.numeric(key[1]) ? Integer.parseInt(key[1]) : 0);
        }
    }

    protected void setKeySelectByMasterID() throws SQLException {
        // Needs at least one key; with none, the single parameter stays unbound.
        if (key != null && key.length > 0) {
            psSearch.setInt(1, M.numeric(key[0]) ? Integer.parseInt(key[0]) : 0);
        }
    }

    @Override
    public void addValue(ResultSet rsSearch) {
        // Builds one bean from the ResultSet's current row.
        lData.add(new EvalResultBean(rsSearch));
    }


    public EvalResultBean getEvalResultBean() {
        // Returns a bean only when exactly one row was loaded, and null otherwise.
        if (lData != null && lData.size() == 1) {
            return (EvalResultBean) lData.get(0);
        }
        return null;
    }
}
