/*
 * Holds one PM_FormSetup row as nine strings, set by hand or read from the current ResultSet row.
 * FormSetupID, FormMasterID and Active default to "0", while EmployeeTypeCode, PositionGroup,
 * OrganizationID, EmployeeID, LastUpdate and UserCode default to "". The ResultSet constructor
 * turns each SQL NULL into that same default, so a bean read from the database never holds null,
 * though a setter can store one.
 */
package layout.bean.personnel.pm;

import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Objects;

/**
 * Form set-up row of PM_FormSetup. Every value is held as text.
 */
public class FormSetupBean implements Serializable {

    private String formSetupID = "0";
    private String formMasterID = "0";
    private String active = "0";
    /**
     * These four fields start empty, so one that was never set, or was read from a NULL column,
     * holds "" and can be told from a filled one with isEmpty().
     */
    private String employeeTypeCode = "";
    private String positionGroup = "";
    private String organizationID = "";
    private String employeeID = "";
    private String lastUpdate = "";
    private String userCode = "";

    public FormSetupBean() {
    }

    /**
     * Reads by column label from the current row without moving the cursor. An SQLException is
     * printed and swallowed, and the columns after the failing one keep their defaults.
     */
    public FormSetupBean(ResultSet rs) {
        try {
            formSetupID = Objects.toString(rs.getString("FormSetupID"), "0");
            formMasterID = Objects.toString(rs.getString("FormMasterID"), "0");
            active = Objects.toString(rs.getString("Active"), "0");
            employeeTypeCode = Objects.toString(rs.getString("EmployeeTypeCode"), "");
            positionGroup = Objects.toString(rs.getString("PositionGroup"), "");
            organizationID = Objects.toString(rs.getString("OrganizationID"), "");
            employeeID = Objects.toString(rs.getString("EmployeeID"), "");
            lastUpdate = Objects.toString(rs.getString("LastUpdate"), "");
            userCode = Objects.toString(rs.getString("UserCode"), "");
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public String getFormSetupID() {
        return formSetupID;
    }

    public void setFormSetupID(String formSetupID) {
        this.formSetupID = formSetupID;
    }

    public String getFormMasterID() {
        return formMasterID;
    }

    public void setFormMasterID(String formMasterID) {
        this.formMasterID = formMasterID;
    }

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public String getEmployeeTypeCode() {
        return employeeTypeCode;
    }

    public void setEmployeeTypeCode(String employeeTypeCode) {
        this.employeeTypeCode = employeeTypeCode;
    }

    public String getPositionGroup() {
        return positionGroup;
    }

    public void setPositionGroup(String positionGroup) {
        this.positionGroup = positionGroup;
    }

    public String getOrganizationID() {
        return organizationID;
    }

    public void setOrganizationID(String organizationID) {
        this.organizationID = organizationID;
    }

    public String getEmployeeID() {
        return employeeID;
    }

    public void setEmployeeID(String employeeID) {
        this.employeeID = employeeID;
    }

    public String getLastUpdate() {
        return lastUpdate;
    }

    public void setLastUpdate(String lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    /**
     * UserCode and LastUpdate are never filled in by this class itself; they come only from a
     * setter or from the row.
     */
    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }
}
