/*
 * Holds one process activation row as eleven text fields, set through setters or copied by name
 * from the current ResultSet row. The two ID columns default to "0" and the other plain columns to
 * empty strings, while StartDate and EndDate are rewritten on the way in from a yyyy-MM-dd style
 * value into the Buddhist-era yyyyMMdd form. The setters store whatever they are given, so code
 * that sets dates directly must pass that converted form itself.
 */
package layout.bean.personnel.pm;

import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Objects;

/**
 * Process activation row of PM_ProcessActivate. Every value is held as text, dates as Buddhist-era yyyyMMdd.
 */
public class ProcessActivateBean implements Serializable {

    private String activateID = "0";
    private String processID = "0";
    private String year = "";
    private String employeeTypeCode = "";
    private String positionGroup = "";
    private String organizationID = "";
    private String employeeID = "";
    /**
     * startDate and endDate hold the converted form; they are "" for a new bean or for a NULL
     * column.
     */
    private String startDate = "";
    private String endDate = "";
    private String lastUpdate = "";
    private String userCode = "";

    public ProcessActivateBean() {
    }

    public ProcessActivateBean(ResultSet rs) {
        try {
            activateID = Objects.toString(rs.getString("ActivateID"), "0");
            processID = Objects.toString(rs.getString("ProcessID"), "0");
            year = Objects.toString(rs.getString("Year"), "");
            employeeTypeCode = Objects.toString(rs.getString("EmployeeTypeCode"), "");
            positionGroup = Objects.toString(rs.getString("PositionGroup"), "");
            organizationID = Objects.toString(rs.getString("OrganizationID"), "");
            employeeID = Objects.toString(rs.getString("EmployeeID"), "");
            // The converted dates come from toBuddhistDate, which throws unchecked exceptions on
            // malformed text; those are not SQLException, so they escape this constructor.
            startDate = toBuddhistDate(rs.getString("StartDate"));
            endDate = toBuddhistDate(rs.getString("EndDate"));
            lastUpdate = Objects.toString(rs.getString("LastUpdate"), "");
            userCode = Objects.toString(rs.getString("UserCode"), "");
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /** "2024-01-15" becomes "25670115"; null becomes "". */
    private static String toBuddhistDate(String date) {
        // Needs text at least ten characters long with a numeric four-digit year at the start;
        // month and day are taken from positions 5 to 6 and 8 to 9 whatever the separators are, so
        // "2024-01-15 08:30:00" also works, giving "25670115". A shorter string throws
        // StringIndexOutOfBoundsException.
        if (date == null) return "";
        return (Integer.parseInt(date.substring(0, 4)) + 543) + date.substring(5, 7) + date.substring(8, 10);
    }

    public String getActivateID() {
        return activateID;
    }

    public void setActivateID(String activateID) {
        this.activateID = activateID;
    }

    public String getProcessID() {
        return processID;
    }

    public void setProcessID(String processID) {
        this.processID = processID;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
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

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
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
