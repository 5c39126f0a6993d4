/*
 * Builds, binds and collects the SELECT queries for rate choices, driven by a search-type string.
 * prepareStatement chooses the SQL text into sql, and prepareSearch compiles it into psSearch.
 * doSearchProcess binds the key for the types that take one. addValue turns each result row into a
 * RateChoiceBean in lData. The same type names appear in both switches, so a new search type needs
 * a case in each.
 */
package rte.bl.dataaccess.personnel.tlhrms.pm;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import layout.bean.personnel.pm.RateChoiceBean;

import manit.M;

public class RateChoiceSearch extends ImplementDAOSearch{
    public RateChoiceSearch(Connection conn, String tbName){
        super(conn, tbName);
    }
    @Override
    protected void prepareStatement(String searchType){
        // An unrecognised type leaves sql empty.
        switch(searchType){
            case "selectAll":
                this.sql = this.sqlSelectAll();
                break;
            case "selectByKey":
                this.sql = this.sqlSelectByKey();
                break;
            case "selectByRateID":
                this.sql = this.sqlSelectByRateID();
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
        // ChoiceID is compared with LIKE, but setKeySelectByKey binds an integer, so no wildcard
        // reaches the query.
        return "SELECT * FROM `"+this.tableName+"` WHERE `ChoiceID` LIKE ?";
    }
    protected String sqlSelectByRateID(){
        return "SELECT * FROM `"+this.tableName+"` WHERE `RateID` LIKE ?";
    }
    @Override
    protected void  prepareSearch() throws SQLException{
        this.psSearch = this.conn.prepareStatement(this.sql);
    }
    @Override
    protected void doSearchProcess() throws SQLException{
        switch(this.searchType){
            case "selectAll":
                // The selectAll SQL has no placeholder, so nothing is bound.
                break;
            case "selectByKey":
                this.setKeySelectByKey();
                break;
            case "selectByRateID":
                this.setKeySelectByRateID();
                break;
            default:
                this.sql = "";
                break;
        }
    }
    protected void setKeySelectByKey() throws SQLException{
        // Nothing is bound when key is null or empty, and only key[0] is read.
        if ((this.key!=null)
            &&(this.key.length>0))
        {
            System.out.println("test setKeySelectByKey "+this.key[0]);
            // For example, key "12" binds 12, and any key for which M.numeric returns false binds
            // 0.
            this.psSearch.setInt(1, M.numeric(this.key[0])?Integer.parseInt(this.key[0]):0);
        }

    }
    protected void setKeySelectByRateID() throws SQLException{

        if ((this.key!=null)
            &&(this.key.length>0))
        {
            // Same binding as setKeySelectByKey, but against the RateID placeholder.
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
        // One bean is built from the current row of rs and appended, so lData grows by one for
        // each row.
        RateChoiceBean bean = new RateChoiceBean(rs);

        this.lData.add(bean);
    }
    /**
     * Returns the bean only when exactly one row was collected, and null otherwise.
     */
    public RateChoiceBean getRateChoiceBean(){
        RateChoiceBean bean = null;

        if (this.lData!=null){
            if (this.lData.size()==1){
                bean = (RateChoiceBean) this.lData.get(0);
            }
        }

        return bean;
    }
}
