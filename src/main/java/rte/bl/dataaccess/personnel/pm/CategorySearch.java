/*
 * Reads the category table as CategoryBean objects for the inherited DAOImplementSearch flow.
 * prepareStatement picks the SQL by search type, doSearchProcess binds the key when the search is
 * keyed, and addValue turns each result row into a bean.
 */
package rte.bl.dataaccess.personnel.pm;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import layout.bean.personnel.pm.CategoryBean;

import manit.M;

public class CategorySearch extends DAOImplementSearch {

    public CategorySearch(Connection conn, String tbName) {
        super(conn, tbName);
    }
    
    protected void prepareStatement(String select) {
        switch (select) {
            case "selectAll":    sql = sqlSelectAll();                    break;
            case "selectByKey":  sql = sqlSelectByKey();                  break;
            // Unrecognised types get an empty SQL string.
            default:             sql = "";                                break;
        }
    }

    protected String sqlSelectAll() {
        return "SELECT * FROM `"+tableName+"`";
    }
    protected String sqlSelectByKey() {
        return "SELECT * FROM `"+tableName+"` WHERE `CategoryID` LIKE ?";
    }

    protected void prepareSearch() throws SQLException{
        psSearch = conn.prepareStatement(sql);
    }
    protected void doSearchProcess() throws SQLException {
        switch (searchType) {
            case "selectAll":    break;
            case "selectByKey":  setKeySelectByKey();           break;
            default:             sql = "";                      break;
        }
    }

    protected void setKeySelectByKey() throws SQLException {
        if (key != null && key.length > 0) {
            // A numeric key like "7" is bound as 7, and anything non-numeric becomes 0. The
            // parameter is left unbound when the key array is null or empty.
            psSearch.setInt(1,(M.numeric(key[0])? Integer.parseInt(key[0]) : 0));
        }
    }

    public void addValue(ResultSet rs) {
        lData.add(new CategoryBean(rs));
    }

    
    public CategoryBean getCategoryBean(){
        // Null unless exactly one row matched; CategoryAmend.isExist depends on this to decide
        // between update and insert.
        if(lData != null && lData.size() == 1){
            return (CategoryBean) lData.get(0);
        }
        return null;
    }
}
