/*
 * Turns a named FormMasterTopic query into SQL and bound parameters. prepareStatement picks one of
 * five SQL strings by method name and stores it in sql. prepareSearch prepares that string,
 * doSearchProcess calls the matching setKey method to bind the key array, and addValue builds a
 * FormMasterTopicBean for each result row. These steps must run in that order, and the case names
 * in prepareStatement and doSearchProcess must stay in step.
 */
package rte.bl.dataaccess.personnel.tlhrms.pm;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import layout.bean.personnel.pm.FormMasterTopicBean;

import manit.M;

public class FormMasterTopicSearch extends ImplementDAOSearch {

    public FormMasterTopicSearch(Connection conn, String tbName) {
        super(conn, tbName);
    }

    @Override
    protected void prepareStatement(String sMethod) {
        // An unknown name leaves sql empty.
        switch (sMethod) {
            case "selectAll":
                sql = sqlSelectAll();
                break;
            case "selectByKey":
                sql = sqlSelectByKey();
                break;
            case "selectByFormMasterID":
                sql = sqlSelectByFormMasterID();
                break;
            case "selectByCategoryID":
                sql = sqlSelectByCategoryID();
                break;
            case "selectByFormMasterIDCategoryID":
                sql = sqlSelectByFormMasterIDCategoryID();
                break;
            default:
                sql = "";
                break;
        }
    }
        
    protected String sqlSelectAll() {
        return "SELECT * "
                + "FROM `" + tableName + "`"
                + "";
    }

    /**
     * The three placeholders follow the key order FormMasterID, CategoryID, TopicID.
     */
    protected String sqlSelectByKey() {
        return "SELECT * "
                + "FROM `" + tableName + "` "
                + "WHERE `FormMasterID` LIKE ? "
                + "AND `CategoryID` LIKE ? "
                + "AND `TopicID` LIKE ?";
    }

    protected String sqlSelectByFormMasterID() {
        return "SELECT * "
                + "FROM `" + tableName + "` "
                + "WHERE `FormMasterID` LIKE ? ";
    }

    protected String sqlSelectByCategoryID() {
        return "SELECT * "
                + "FROM `" + tableName + "` "
                + "WHERE `CategoryID` LIKE ? ";
    }

    protected String sqlSelectByFormMasterIDCategoryID() {
        return "SELECT * "
                + "FROM `" + tableName + "` "
                + "WHERE `FormMasterID` LIKE ? "
                + "AND `CategoryID` LIKE ? ";
    }

    @Override
    protected void prepareSearch() throws SQLException {
        psSearch = conn.prepareStatement(sql);
    }

    @Override
    protected void doSearchProcess() throws SQLException {
        // selectAll has no placeholders, so nothing is bound for it.
        switch (searchType) {
            case "selectAll":
                break;
            case "selectByKey":
                setKeySelectByKey();
                break;
            case "selectByFormMasterID":
                setKeySelectByFormMasterID();
                break;
            case "selectByCategoryID":
                setKeySelectByCategoryID();
                break;
            case "selectByFormMasterIDCategoryID":
                setKeySelectByFormMasterIDCategoryID();
                break;
            default:
                sql = "";
                break;
        }
    }
    
    /**
     * All three elements are read, hence the length > 2 guard; a shorter array binds nothing. An
     * element that fails M.numeric binds 0, so {"4","2",s} with s failing binds 4, 2 and 0.
     */
    protected void setKeySelectByKey() throws SQLException {
        if (key != null && key.length > 2) {
            psSearch.setInt(1, M.numeric(key[0])?Integer.parseInt(key[0]):0);
            psSearch.setInt(2, M.numeric(key[1])?Integer.parseInt(key[1]):0);
            psSearch.setInt(3, M.numeric(key[2])?Integer.parseInt(key[2]):0);
        }
    }

    protected void setKeySelectByFormMasterID() throws SQLException {
        if (key != null && key.length > 0) {
            psSearch.setInt(1, M.numeric(key[0])?Integer.parseInt(key[0]):0);
        }
    }

    /**
     * key[0] here holds a CategoryID, which fills the only placeholder.
     */
    protected void setKeySelectByCategoryID() throws SQLException {
        if (key != null && key.length > 0) {
            psSearch.setInt(1, M.numeric(key[0])?Integer.parseInt(key[0]):0);
        }
    }

    /**
     * Binds FormMasterID from key[0] and CategoryID from key[1], matching the two placeholders.
     */
    protected void setKeySelectByFormMasterIDCategoryID() throws SQLException {
        if (key != null && key.length > 0) {
            psSearch.setInt(1, M.numeric(key[0])?Integer.parseInt(key[0]):0);
            psSearch.setInt(2, M.numeric(key[1])?Integer.parseInt(key[1]):0);
        }
    }

    @Override
    public void addValue(ResultSet rsSearch) {
        // Builds one bean from the current result row.
        lData.add(new FormMasterTopicBean(rsSearch));
    }

    /**
     * Gives a bean only when exactly one row was read; otherwise null.
     */
    public FormMasterTopicBean getFormMasterTopicBean() {
        FormMasterTopicBean oFormMasterTopicBean = null;
        if (lData != null && lData.size() == 1) {
            oFormMasterTopicBean = (FormMasterTopicBean) lData.get(0);
        }
        return oFormMasterTopicBean;
    }
}
