/*
 * Holds one PM_EvalResult row as nine strings, set through setters or read from the current
 * ResultSet row, and show prints them on one line. The six ID fields default to "0" and the three
 * ActualResult fields to "". The row carries no LastUpdate or UserCode fields.
 */
package layout.bean.personnel.pm;

import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Objects;

/**
 * Evaluation result row of PM_EvalResult. Every value is held as text.
 */
public class EvalResultBean implements Serializable {

    private String evalMasterID = "0";
    private String topicID = "0";
    private String processID = "0";
    private String actualResult = "";
    private String actualResultSelf = "";
    private String actualResultAssess = "";
    /**
     * The Self and Assess IDs pair with the ActualResultSelf and ActualResultAssess fields. Each
     * is read from its own column, and none is derived from another.
     */
    private String selfChoiceID = "0";
    private String assessChoiceID = "0";
    private String rateID = "0";

    public EvalResultBean() {
    }

    /**
     * Reads by column label from the row under the cursor. A SQL NULL becomes the field's default,
     * so a NULL RateID reads as "0" and a NULL ActualResultAssess as "". On an SQLException the
     * trace is printed, the exception is swallowed, and any column not yet read keeps its default.
     */
    public EvalResultBean(ResultSet rs) {
        try {
            evalMasterID = Objects.toString(rs.getString("EvalMasterID"), "0");
            topicID = Objects.toString(rs.getString("TopicID"), "0");
            processID = Objects.toString(rs.getString("ProcessID"), "0");
            actualResult = Objects.toString(rs.getString("ActualResult"), "");
            actualResultSelf = Objects.toString(rs.getString("ActualResultSelf"), "");
            actualResultAssess = Objects.toString(rs.getString("ActualResultAssess"), "");
            selfChoiceID = Objects.toString(rs.getString("SelfChoiceID"), "0");
            assessChoiceID = Objects.toString(rs.getString("AssessChoiceID"), "0");
            rateID = Objects.toString(rs.getString("RateID"), "0");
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

    public String getProcessID() {
        return processID;
    }

    public void setProcessID(String processID) {
        this.processID = processID;
    }

    public String getActualResult() {
        return actualResult;
    }

    public void setActualResult(String actualResult) {
        this.actualResult = actualResult;
    }

    public String getActualResultSelf() {
        return actualResultSelf;
    }

    public void setActualResultSelf(String actualResultSelf) {
        this.actualResultSelf = actualResultSelf;
    }

    public String getActualResultAssess() {
        return actualResultAssess;
    }

    public void setActualResultAssess(String actualResultAssess) {
        this.actualResultAssess = actualResultAssess;
    }

    public String getSelfChoiceID() {
        return selfChoiceID;
    }

    public void setSelfChoiceID(String selfChoiceID) {
        this.selfChoiceID = selfChoiceID;
    }

    public String getAssessChoiceID() {
        return assessChoiceID;
    }

    public void setAssessChoiceID(String assessChoiceID) {
        this.assessChoiceID = assessChoiceID;
    }

    public String getRateID() {
        return rateID;
    }

    public void setRateID(String rateID) {
        this.rateID = rateID;
    }

    /**
     * Prints the nine fields in declaration order on one line. An empty field shows as nothing
     * after its colon, for example "ActualResult :  | ".
     */
    public void show() {
        System.out.println("EvalMasterID : " + evalMasterID + " | " + "TopicID : " + topicID + " | " + "ProcessID : " + processID + " | " + "ActualResult : " + actualResult + " | " + "ActualResultSelf : " + actualResultSelf + " | " + "ActualResultAssess : " + actualResultAssess + " | " + "SelfChoiceID : " + selfChoiceID + " | " + "AssessChoiceID : " + assessChoiceID + " | " + "RateID : " + rateID);
    }
}
