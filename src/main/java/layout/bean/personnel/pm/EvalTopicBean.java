/*
 * Holds one PM_EvalTopic row as four strings, all defaulting to "0": EvalMasterID, TopicID,
 * WeightFactor and Active. They are set by hand or read from the current ResultSet row, and show
 * prints them on one line.
 */
package layout.bean.personnel.pm;

import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Objects;

/**
 * Evaluation topic row of PM_EvalTopic. Every value is held as text.
 */
public class EvalTopicBean implements Serializable {

    private String evalMasterID = "0";
    private String topicID = "0";
    /**
     * WeightFactor is kept as text, so arithmetic on it needs a parse; a NULL column arrives as
     * "0".
     */
    private String weightFactor = "0";
    private String active = "0";

    public EvalTopicBean() {
    }

    /**
     * Reads by column label without moving the cursor. An SQLException is printed and leaves
     * unread fields at "0".
     */
    public EvalTopicBean(ResultSet rs) {
        try {
            evalMasterID = Objects.toString(rs.getString("EvalMasterID"), "0");
            topicID = Objects.toString(rs.getString("TopicID"), "0");
            weightFactor = Objects.toString(rs.getString("WeightFactor"), "0");
            active = Objects.toString(rs.getString("Active"), "0");
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public String getEvalMasterID() {
        return evalMasterID;
    }

    public void setEvalMasterID(String evalMasterID) {
        this.evalMasterID = evalMasterID;
    }

    public String getTopicID() {
        return topicID;
    }

    public void setTopicID(String topicID) {
        this.topicID = topicID;
    }

    public String getWeightFactor() {
        return weightFactor;
    }

    public void setWeightFactor(String weightFactor) {
        this.weightFactor = weightFactor;
    }

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public void show() {
        System.out.println("EvalMasterID : " + evalMasterID + " | " + "TopicID : " + topicID + " | " + "WeightFactor : " + weightFactor + " | " + "Active : " + active);
    }
}
