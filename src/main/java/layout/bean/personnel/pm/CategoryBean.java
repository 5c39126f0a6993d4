/*
 * Holds one PM_Category row as six strings, filled through setters or from the current row of a
 * JDBC ResultSet. CategoryID, CategoryGroupID and Active start at "0" and the other fields at "".
 * The ResultSet constructor maps SQL NULL to those same defaults, so a bean read from a row never
 * holds null, though a setter can store one.
 */
package layout.bean.personnel.pm;

import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Objects;

/**
 * Category row of PM_Category. Every value is held as text.
 */
public class CategoryBean implements Serializable {

    private String categoryID = "0";
    private String categoryName = "";
    private String categoryGroupID = "0";
    private String active = "0";
    private String lastUpdate = "";
    private String userCode = "";

    public CategoryBean() {
    }

    /**
     * Reads the row the cursor already points at, by column label, and never moves the cursor, so
     * the caller must call next() first. On an SQLException the trace is printed and the bean is
     * still returned, with the columns read before the failure set and the rest left at their
     * defaults.
     */
    public CategoryBean(ResultSet rs) {
        try {
            categoryID = Objects.toString(rs.getString("CategoryID"), "0");
            categoryName = Objects.toString(rs.getString("CategoryName"), "");
            categoryGroupID = Objects.toString(rs.getString("CategoryGroupID"), "0");
            active = Objects.toString(rs.getString("Active"), "0");
            lastUpdate = Objects.toString(rs.getString("LastUpdate"), "");
            userCode = Objects.toString(rs.getString("UserCode"), "");
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public String getCategoryID() {
        return categoryID;
    }

    public void setCategoryID(String categoryID) {
        this.categoryID = categoryID;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCategoryGroupID() {
        return categoryGroupID;
    }

    public void setCategoryGroupID(String categoryGroupID) {
        this.categoryGroupID = categoryGroupID;
    }

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public String getLastUpdate() {
        return lastUpdate;
    }

    public void setLastUpdate(String lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }
}
