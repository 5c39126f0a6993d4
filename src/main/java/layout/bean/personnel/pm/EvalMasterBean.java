/*
 * Holds one PM_EvalMaster row as fourteen strings, filled through setters or from the current
 * ResultSet row. EvalMasterID, FormMasterID and Active default to "0", and all the others,
 * EmployeeID included, default to "". The getters and setters store and return values unchanged,
 * so a setter given null makes its getter return null, which the ResultSet constructor itself
 * never produces.
 */
package layout.bean.personnel.pm;

import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Objects;

/**
 * Evaluation master row of PM_EvalMaster. Every value is held as text.
 */
public class EvalMasterBean implements Serializable {

    private String evalMasterID = "0";
    /**
     * EmployeeID starts at "" rather than "0", unlike the other two ID fields, so an unset
     * employee reads as an empty string.
     */
    private String employeeID = "";
    private String formMasterID = "0";
    /**
     * Three advantage and disadvantage pairs are kept as separate columns: plain, Self and Assess.
     * The constructor reads each from its own column, and none is derived from another.
     */
    private String advantage = "";
    private String disadvantage = "";
    private String advantageSelf = "";
    private String disadvantageSelf = "";
    private String advantageAssess = "";
    private String disadvantageAssess = "";
    private String position = "";
    private String orgCode = "";
    private String active = "0";
    /**
     * LastUpdate is kept exactly as the driver's getString returns it, with no date conversion.
     */
    private String lastUpdate = "";
    private String userCode = "";

    public EvalMasterBean() {
    }

    /**
     * Reads the current row by column label without moving the cursor. Objects.toString turns each
     * SQL NULL into the field's default, so a NULL OrgCode gives "" and a NULL FormMasterID gives
     * "0". An SQLException is printed, not rethrown; fields read before it keep their values and
     * later ones keep their defaults.
     */
    public EvalMasterBean(ResultSet rs) {
        try {
            evalMasterID = Objects.toString(rs.getString("EvalMasterID"), "0");
            employeeID = Objects.toString(rs.getString("EmployeeID"), "");
            formMasterID = Objects.toString(rs.getString("FormMasterID"), "0");
            advantage = Objects.toString(rs.getString("Advantage"), "");
            disadvantage = Objects.toString(rs.getString("Disadvantage"), "");
            advantageSelf = Objects.toString(rs.getString("AdvantageSelf"), "");
            disadvantageSelf = Objects.toString(rs.getString("DisadvantageSelf"), "");
            advantageAssess = Objects.toString(rs.getString("AdvantageAssess"), "");
            disadvantageAssess = Objects.toString(rs.getString("DisadvantageAssess"), "");
            position = Objects.toString(rs.getString("Position"), "");
            orgCode = Objects.toString(rs.getString("OrgCode"), "");
            active = Objects.toString(rs.getString("Active"), "0");
            lastUpdate = Objects.toString(rs.getString("LastUpdate"), "");
            userCode = Objects.toString(rs.getString("UserCode"), "");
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

    public String getEmployeeID() {
        return employeeID;
    }

    public void setEmployeeID(String employeeID) {
        this.employeeID = employeeID;
    }

    public String getFormMasterID() {
        return formMasterID;
    }

    public void setFormMasterID(String formMasterID) {
        this.formMasterID = formMasterID;
    }

    public String getAdvantage() {
        return advantage;
    }

    public void setAdvantage(String advantage) {
        this.advantage = advantage;
    }

    public String getDisadvantage() {
        return disadvantage;
    }

    public void setDisadvantage(String disadvantage) {
        this.disadvantage = disadvantage;
    }

    public String getAdvantageSelf() {
        return advantageSelf;
    }

    public void setAdvantageSelf(String advantageSelf) {
        this.advantageSelf = advantageSelf;
    }

    public String getDisadvantageSelf() {
        return disadvantageSelf;
    }

    public void setDisadvantageSelf(String disadvantageSelf) {
        this.disadvantageSelf = disadvantageSelf;
    }

    public String getAdvantageAssess() {
        return advantageAssess;
    }

    public void setAdvantageAssess(String advantageAssess) {
        this.advantageAssess = advantageAssess;
    }

    public String getDisadvantageAssess() {
        return disadvantageAssess;
    }

    public void setDisadvantageAssess(String disadvantageAssess) {
        this.disadvantageAssess = disadvantageAssess;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    /**
     * Active is text, so a check such as "1".equals(getActive()) has to compare strings; a NULL
     * column reads as "0".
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
