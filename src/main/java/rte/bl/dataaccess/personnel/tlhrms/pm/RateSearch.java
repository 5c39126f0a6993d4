/*
 * Builds, binds and collects the SELECT queries for rates, driven by a search-type string.
 * prepareStatement chooses the SQL text and prepareSearch compiles it into psSearch.
 * doSearchProcess binds the key where a query has a placeholder. addValue turns each result row
 * into a RateBean in lData. The same type names appear in both switches, so a new search type
 * needs a case in each.
 */
package rte.bl.dataaccess.personnel.tlhrms.pm;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import layout.bean.personnel.pm.RateBean;

import manit.M;

public class RateSearch extends ImplementDAOSearch{
    public RateSearch(Connection conn, String tbName){
        super(conn, tbName);
    }
    @Override
    protected void prepareStatement(String searchType){
        switch(searchType){
            case "selectAll":
                this.sql = this.sqlSelectAll();
                break;
            case "selectByKey":
                this.sql = this.sqlSelectByKey();
                break;
            case "selectLastUpdate":
                this.sql = this.sqlSelectLastUpdate();
                break;
            default:
                this.sql = "";
                break;
        }
    }
    protected String sqlSelectAll(){
        return "SELECT * FROM `"+this.tableName+"`";
    }
    protected String sqlSelectByKey(){
        // RateID is compared with LIKE, but it is bound as an integer, so no wildcard reaches the
        // query.
        return "SELECT * FROM `"+this.tableName+"` WHERE `RateID` LIKE ?";
    }
    protected String sqlSelectLastUpdate(){
        // Newest LastUpdate first, higher RateID breaking ties, and only the top row is kept.
        return "SELECT * FROM `"+this.tableName+"` ORDER BY `LastUpdate` DESC , `RateID` DESC LIMIT 1 ";
    }
    @Override
    protected void  prepareSearch() throws SQLException{
        this.psSearch = this.conn.prepareStatement(this.sql);
    }
    @Override
    protected void doSearchProcess() throws SQLException{
        switch(this.searchType){
            case "selectAll":
            // Neither query has a placeholder, so both skip binding.
            case "selectLastUpdate":
                break;
            case "selectByKey":
                this.setKeySelectByKey();
                break;
            default:
                this.sql = "";
                break;
        }
    }
    protected void setKeySelectByKey() throws SQLException{
        if ((this.key!=null)
            &&(this.key.length>0))
        {
            // Binds only key[0], and nothing at all when key is null or empty. For example, "7"
            // binds 7, and any key for which M.numeric returns false binds 0.
            this.psSearch.setInt(1, M.numeric(this.key[0])?Integer.parseInt(this.key[0]):0);
        }
    }
    /**
     * <b>Function to put resultset into the container object.</b><br>
     * <p>
     * This function will be invoked to resultset the datas.
     * <p>
     * Create local variable from parameters and assign the resultset to the
     * object.
     *
     * @param rs resultset
     */
    @Override
    public void addValue(ResultSet rs){
        // One bean is built from the current row of rs, so lData grows by one for each row.
        RateBean bean = new RateBean(rs);

        this.lData.add(bean);
    }
    /**
     * Returns the bean only when exactly one row was collected, and null otherwise.
     */
    public RateBean getRateBean(){
        RateBean bean = null;

        if (this.lData!=null){
            if (this.lData.size()==1){
                bean = (RateBean) this.lData.get(0);
            }
        }

        return bean;
    }
}
