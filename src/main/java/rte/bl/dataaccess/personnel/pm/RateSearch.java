/*
 * Runs SELECT queries on the rate table. prepareStatement stores the SQL for a search type in sql,
 * prepareSearch compiles it into psSearch, and doSearchProcess binds any key. addValue then turns
 * each result row into a RateBean in lData.
 */
package rte.bl.dataaccess.personnel.pm;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import layout.bean.personnel.pm.RateBean;

import manit.M;

public class RateSearch extends DAOImplementSearch {
    public RateSearch(Connection connection, String table) {
        super(connection, table);
    }

    protected void prepareStatement(String searchType) {
        switch (searchType) {
            case "selectAll":
                this.sql = sqlSelectAll();
                break;
            case "selectByKey":
                this.sql = sqlSelectByKey();
                break;
            case "selectLastUpdate":
                this.sql = sqlSelectLastUpdate();
                break;
            default:
                this.sql = "";
                break;
        }
    }

    protected String sqlSelectAll() {
        return "SELECT * FROM `" + this.tableName + "`";
    }

    protected String sqlSelectByKey() {
        return "SELECT * FROM `" + this.tableName + "` WHERE `RateID` LIKE ?";
    }

    protected String sqlSelectLastUpdate() {
        // Sorts the newest LastUpdate first, breaks ties by the higher RateID, then keeps one row.
        // There is no placeholder, so doSearchProcess binds nothing for this type.
        return "SELECT * FROM `" + this.tableName + "` ORDER BY `LastUpdate` DESC , `RateID` DESC LIMIT 1 ";
    }

    protected void prepareSearch() throws SQLException {
        this.psSearch = conn.prepareStatement(sql);
    }

    protected void doSearchProcess() throws SQLException {
        switch (searchType) {
            case "selectAll":
                break;

            case "selectByKey":
                setKeySelectByKey();
                break;

            case "selectLastUpdate":
                break;

            default:
                this.sql = "";
                break;
        }
    }

    protected void setKeySelectByKey() throws SQLException {
        if (this.key != null && this.key.length > 0) {
            // Binds key[0] as an int when M.numeric accepts it, and 0 otherwise; for example, "15"
            // binds 15. A null or empty key leaves the parameter unbound.
            this.psSearch.setInt(1, (M.numeric(this.key[0]) ? Integer.parseInt(this.key[0]) : 0));
        }
    }

    public void addValue(ResultSet rs) {
        this.lData.add(new RateBean(rs));
    }

    public RateBean getRateBean() {
        // Returns a bean only for exactly one row; empty and multi-row results give null.
        if (this.lData == null || this.lData.size() != 1) {
            return null;
        }
        return (RateBean) this.lData.get(0);
    }
}
