/*
 * Builds and binds the SELECT statements for the evaluation topic table and turns each result row
 * into an EvalTopicBean kept in lData. prepareStatement picks the SQL text for a mode,
 * prepareSearch compiles that text into psSearch, and doSearchProcess binds the key values for the
 * current searchType. The text must be chosen before the statement is prepared, and the statement
 * prepared before keys are bound.
 */
package rte.bl.dataaccess.personnel.tlhrms.pm;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import layout.bean.personnel.pm.EvalTopicBean;

import manit.M;

public class EvalTopicSearch extends ImplementDAOSearch {

    public EvalTopicSearch(Connection conn, String tbName) {
        super(conn, tbName);
    }

    @Override
    protected void prepareStatement(String mode) {
        // Unknown modes set sql to an empty string rather than keeping the text of a previous
        // search.
        switch (mode) {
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
        }
    }

    protected String sqlSelectAll() {
        final String SQL_SELECT_ALL = "SELECT * FROM `" + tableName + "`";
        return (SQL_SELECT_ALL);
    }

    protected String sqlSelectByKey() {
        final String SQL_SELECT_BY_KEY = ""
                + "SELECT * "
                + "FROM `" + tableName + "` "
                + "WHERE "
                + "`EvalMasterID` LIKE ? "
                + "AND `TopicID` LIKE ?"
                + "";

        return (SQL_SELECT_BY_KEY);
    }

    protected String sqlSelectByEvalMasterID() {
        // Returns only active topics, with '1' written into the SQL as a literal rather than
        // bound, sorted by TopicID so callers get them in topic order.
        final String SQL_SELECT_BY_KEY = ""
                + "SELECT * "
                + "FROM `" + tableName + "` "
                + "WHERE "
                + "`EvalMasterID` LIKE ? "
                + "AND `Active` LIKE '1' "
                + "ORDER BY `TopicID` ASC "
                + "";
        return (SQL_SELECT_BY_KEY);
    }

    @Override
    protected void prepareSearch() throws SQLException {
        // Compiles whatever sql holds, so prepareStatement must have run first.
        psSearch = conn.prepareStatement(sql);
    }

    @Override
    protected void doSearchProcess() throws SQLException {
        switch (searchType) {
            case "selectAll":
                // This query has no placeholders to bind.
                break;
            case "selectByKey":
                setKeySelectByKey();
                break;
            case "selectByEvalMasterID":
                setKeySelectByEvalMasterID();
                break;
            default:
                sql = "";
        }
    }

    protected void setKeySelectByKey() throws SQLException {
        // Needs at least two key values, and with fewer no parameter is bound. Each value goes in
        // as an int, so for key {"12", "abc"} where M.numeric rejects "abc", the values 12 and 0
        // are bound.
        if (key != null && key.length > 1) {
            psSearch.setInt(1, (M.numeric(key[0])) ? Integer.parseInt(key[0]) : 0);
            psSearch.setInt(2, (M.numeric(key[1])) ? Integer.parseInt(key[1]) : 0);
        }
    }

    protected void setKeySelectByEvalMasterID() throws SQLException {
        if (key != null && key.length > 0) {
            psSearch.setInt(1, (M.numeric(key[0])) ? Integer.parseInt(key[0]) : 0);
        }
    }

    @Override
    public void addValue(ResultSet rs) {
        EvalTopicBean objBean = new EvalTopicBean(rs);
        lData.add(objBean);
    }

    public EvalTopicBean getEvalTopicBean() {
        // Gives a bean only for a single-row result, and zero or several rows return null.
        if (lData != null && lData.size() == 1) {
            return (EvalTopicBean) lData.get(0);
        } else {
            return null;
        }
    }
}
