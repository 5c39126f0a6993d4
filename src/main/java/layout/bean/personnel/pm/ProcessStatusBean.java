/*
 * Holds one process status row as five text fields, set through setters or copied by name from the
 * current ResultSet row; StatusID and Active fall back to "0" when NULL, the others to empty
 * strings.
 */
package layout.bean.personnel.pm;

import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Objects;

/**
 * Process status row of PM_ProcessStatus. Every value is held as text.
 */
public class ProcessStatusBean implements Serializable {

    private String statusID = "0";
    private String statusName = "";
    /**
     * active is a text flag; "0" is both the new-bean value and the NULL fallback, so a missing
     * value reads the same as an explicit "0".
     */
    private String active = "0";
    private String lastUpdate = "";
    private String userCode = "";

    public ProcessStatusBean() {
    }

    /**
     * A SQLException is printed and swallowed, leaving a partly filled bean.
     */
    public ProcessStatusBean(ResultSet rs) {
        try {
            statusID = Objects.toString(rs.getString("StatusID"), "0");
            statusName = Objects.toString(rs.getString("StatusName"), "");
            active = Objects.toString(rs.getString("Active"), "0");
            lastUpdate = Objects.toString(rs.getString("LastUpdate"), "");
            userCode = Objects.toString(rs.getString("UserCode"), "");
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public String getStatusID() {
        return statusID;
    }

    public void setStatusID(String statusID) {
        this.statusID = statusID;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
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
