/*
 * Holds one PM_FormMasterTopic row as six strings: a FormMasterID, a CategoryID, a TopicID, an
 * Active flag and two audit fields. The three IDs and Active default to "0", and LastUpdate and
 * UserCode to "". The ResultSet constructor maps SQL NULL to those same values.
 */
package layout.bean.personnel.pm;

import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Objects;

/**
 * Form topic row of PM_FormMasterTopic. Every value is held as text.
 */
public class FormMasterTopicBean implements Serializable {

    private String formMasterID = "0";
    private String categoryID = "0";
    private String topicID = "0";
    private String active = "0";
    private String lastUpdate = "";
    private String userCode = "";

    public FormMasterTopicBean() {
    }

    /**
     * Reads the row under the cursor by label, so the caller must position the cursor first. An
     * SQLException is printed rather than thrown, so a bean from a failed read is still returned,
     * with defaults in the unread fields.
     */
    public FormMasterTopicBean(ResultSet rs) {
        try {
            formMasterID = Objects.toString(rs.getString("FormMasterID"), "0");
            categoryID = Objects.toString(rs.getString("CategoryID"), "0");
            topicID = Objects.toString(rs.getString("TopicID"), "0");
            active = Objects.toString(rs.getString("Active"), "0");
            lastUpdate = Objects.toString(rs.getString("LastUpdate"), "");
            userCode = Objects.toString(rs.getString("UserCode"), "");
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public String getFormMasterID() {
        return formMasterID;
    }

    public void setFormMasterID(String formMasterID) {
        this.formMasterID = formMasterID;
    }

    public String getCategoryID() {
        return categoryID;
    }

    public void setCategoryID(String categoryID) {
        this.categoryID = categoryID;
    }

    public String getTopicID() {
        return topicID;
    }

    public void setTopicID(String topicID) {
        this.topicID = topicID;
    }

    /**
     * Active is returned as text, so comparisons take the form "1".equals(getActive()); no boolean
     * is derived.
     */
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
