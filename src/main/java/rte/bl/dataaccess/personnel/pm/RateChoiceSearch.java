/*
 * Runs SELECT queries on the rate-choice table for three search types. prepareStatement stores the
 * SQL text in sql, prepareSearch compiles whatever sql holds into psSearch, and doSearchProcess
 * binds the key. addValue then turns each result row into a RateChoiceBean in lData. Each step
 * reads the field the previous one set, so they must run in that order.
 */
package rte.bl.dataaccess.personnel.pm;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import layout.bean.personnel.pm.RateChoiceBean;

import manit.M;

public class RateChoiceSearch extends DAOImplementSearch {
    public RateChoiceSearch(Connection connection, String table) {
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
            case "selectByRateID":
                this.sql = sqlSelectByRateID();
                break;
            default:
                // An unknown type leaves sql empty.
                this.sql = "";
                break;
        }
    }

    protected String sqlSelectAll() {
        return "SELECT * FROM `" + this.tableName + "`";
    }

    protected String sqlSelectByKey() {
        return "SELECT * FROM `" + this.tableName + "` WHERE `ChoiceID` LIKE ?";
    }

    protected String sqlSelectByRateID() {
        return "SELECT * FROM `" + this.tableName + "` WHERE `RateID` LIKE ?";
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

            case "selectByRateID":
                setKeySelectByRateID();
                break;

            default:
                this.sql = "";
                break;
        }
    }

    protected void setKeySelectByKey() throws SQLException {
        if (this.key != null && this.key.length > 0) {
            System.out.println("test setKeySelectByKey " + this.key[0]);
            // Binds key[0] as an integer when M.numeric accepts it, and 0 otherwise; for example,
            // "7" binds 7. With a null or empty key array nothing is bound.
            this.psSearch.setInt(1, (M.numeric(this.key[0]) ? Integer.parseInt(this.key[0]) : 0));
        }
    }

    protected void setKeySelectByRateID() throws SQLException {
        if (this.key != null && this.key.length > 0) {
            this.psSearch.setInt(1, (M.numeric(this.key[0]) ? Integer.parseInt(this.key[0]) : 0));
        }
    }

    public void addValue(ResultSet rs) {
        this.lData.add(new RateChoiceBean(rs));
    }

    public RateChoiceBean getRateChoiceBean() {
        // A bean comes back only for an exactly-one-row result, and RateChoiceAmend.isExist relies
        // on this.
        if (this.lData == null || this.lData.size() != 1) {
            return null;
        }
        return (RateChoiceBean) this.lData.get(0);
    }
}
