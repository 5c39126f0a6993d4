/*
 * Holds one topic row as seven text fields, set through setters or copied by name from the current
 * ResultSet row, with show() printing them all on one line to standard output. TopicID, CategoryID
 * and Active fall back to "0" when NULL, and TopicCode, TopicTitle, TopicDesc and TopicDetail to
 * empty strings.
 */
package layout.bean.personnel.pm;

import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Objects;

/**
 * Topic row of PM_Topic. Every value is held as text.
 */
public class TopicBean implements Serializable {

    private String topicID = "0";
    /**
     * categoryID links the topic to a category by value only; nothing here checks that such a
     * category exists.
     */
    private String categoryID = "0";
    private String topicCode = "";
    private String active = "0";
    private String topicTitle = "";
    private String topicDesc = "";
    private String topicDetail = "";

    public TopicBean() {
    }

    /**
     * Reads the row the cursor is on; a SQLException is printed and swallowed, leaving defaults in
     * every field not yet read.
     */
    public TopicBean(ResultSet rs) {
        try {
            topicID = Objects.toString(rs.getString("TopicID"), "0");
            categoryID = Objects.toString(rs.getString("CategoryID"), "0");
            topicCode = Objects.toString(rs.getString("TopicCode"), "");
            active = Objects.toString(rs.getString("Active"), "0");
            topicTitle = Objects.toString(rs.getString("TopicTitle"), "");
            topicDesc = Objects.toString(rs.getString("TopicDesc"), "");
            topicDetail = Objects.toString(rs.getString("TopicDetail"), "");
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public String getTopicID() {
        return topicID;
    }

    public void setTopicID(String topicID) {
        this.topicID = topicID;
    }

    public String getCategoryID() {
        return categoryID;
    }

    public void setCategoryID(String categoryID) {
        this.categoryID = categoryID;
    }

    public String getTopicCode() {
        return topicCode;
    }

    public void setTopicCode(String topicCode) {
        this.topicCode = topicCode;
    }

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public String getTopicTitle() {
        return topicTitle;
    }

    public void setTopicTitle(String topicTitle) {
        this.topicTitle = topicTitle;
    }

    public String getTopicDesc() {
        return topicDesc;
    }

    public void setTopicDesc(String topicDesc) {
        this.topicDesc = topicDesc;
    }

    public String getTopicDetail() {
        return topicDetail;
    }

    public void setTopicDetail(String topicDetail) {
        this.topicDetail = topicDetail;
    }

    /**
     * Writes every field, joined by " | ", to System.out, with the full topicDetail text on the
     * same line.
     */
    public void show() {
        System.out.println("TopicID : " + topicID + " | " + "CategoryID : " + categoryID + " | " + "TopicCode : " + topicCode + " | " + "Active : " + active + " | " + "TopicTitle : " + topicTitle + " | " + "TopicDesc : " + topicDesc + " | " + "TopicDetail : " + topicDetail);
    }
}
