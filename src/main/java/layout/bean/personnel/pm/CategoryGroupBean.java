/*
 * Holds one PM_CategoryGroup row as an ID, starting at "0", and a name, starting at "", set
 * directly or read from the current ResultSet row.
 */
package layout.bean.personnel.pm;

import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Objects;

/**
 * Category group row of PM_CategoryGroup. Every value is held as text.
 */
public class CategoryGroupBean implements Serializable {

    private String categoryGroupID = "0";
    private String categoryGroupName = "";

    public CategoryGroupBean() {
    }

    /**
     * A NULL column becomes the matching default. An SQLException is printed instead of failing
     * construction, and any field not yet read keeps its default.
     */
    public CategoryGroupBean(ResultSet rs) {
        try {
            categoryGroupID = Objects.toString(rs.getString("CategoryGroupID"), "0");
            categoryGroupName = Objects.toString(rs.getString("CategoryGroupName"), "");
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public String getCategoryGroupID() {
        return categoryGroupID;
    }

    public void setCategoryGroupID(String categoryGroupID) {
        this.categoryGroupID = categoryGroupID;
    }

    public String getCategoryGroupName() {
        return categoryGroupName;
    }

    public void setCategoryGroupName(String categoryGroupName) {
        this.categoryGroupName = categoryGroupName;
    }
}
