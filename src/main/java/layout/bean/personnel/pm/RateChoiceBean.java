/*
 * Holds one choice of a rating scale as eight text fields, set through setters or copied by name
 * from the current ResultSet row, with show() printing every field on one line to standard output.
 * ChoiceID, RateID, DetOrder and Score fall back to "0" when NULL and the text columns to empty
 * strings.
 */
package layout.bean.personnel.pm;

import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Objects;

/**
 * Rating choice row of PM_RateChoice. Every value is held as text.
 */
public class RateChoiceBean implements Serializable {

    private String choiceID = "0";
    private String rateID = "0";
    /**
     * detOrder and score are numbers kept as text, so sorting or summing them needs a parse first;
     * compared as text, "10" comes before "2".
     */
    private String detOrder = "0";
    private String rateCode = "";
    private String rateDesc = "";
    private String score = "0";
    private String lastUpdate = "";
    private String userCode = "";

    public RateChoiceBean() {
    }

    /**
     * A SQLException is printed and swallowed, so a failed read still returns a bean with defaults
     * for the columns not yet read.
     */
    public RateChoiceBean(ResultSet rs) {
        try {
            choiceID = Objects.toString(rs.getString("ChoiceID"), "0");
            rateID = Objects.toString(rs.getString("RateID"), "0");
            detOrder = Objects.toString(rs.getString("DetOrder"), "0");
            rateCode = Objects.toString(rs.getString("RateCode"), "");
            rateDesc = Objects.toString(rs.getString("RateDesc"), "");
            score = Objects.toString(rs.getString("Score"), "0");
            lastUpdate = Objects.toString(rs.getString("LastUpdate"), "");
            userCode = Objects.toString(rs.getString("UserCode"), "");
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public String getChoiceID() {
        return choiceID;
    }

    public void setChoiceID(String choiceID) {
        this.choiceID = choiceID;
    }

    public String getRateID() {
        return rateID;
    }

    public void setRateID(String rateID) {
        this.rateID = rateID;
    }

    public String getDetOrder() {
        return detOrder;
    }

    public void setDetOrder(String detOrder) {
        this.detOrder = detOrder;
    }

    public String getRateCode() {
        return rateCode;
    }

    public void setRateCode(String rateCode) {
        this.rateCode = rateCode;
    }

    public String getRateDesc() {
        return rateDesc;
    }

    public void setRateDesc(String rateDesc) {
        this.rateDesc = rateDesc;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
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

    /**
     * Prints the fields in declaration order joined by " | ", for example "ChoiceID : 3 | RateID :
     * 1 | ..."; it writes to System.out and returns nothing.
     */
    public void show() {
        System.out.println("ChoiceID : " + choiceID + " | " + "RateID : " + rateID + " | " + "DetOrder : " + detOrder + " | " + "RateCode : " + rateCode + " | " + "RateDesc : " + rateDesc + " | " + "Score : " + score + " | " + "LastUpdate : " + lastUpdate + " | " + "UserCode : " + userCode);
    }
}
