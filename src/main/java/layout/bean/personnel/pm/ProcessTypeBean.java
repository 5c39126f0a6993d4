/*
 * Holds one process type row as seven text fields, set through setters or copied by name from the
 * current ResultSet row. ProcessID and Active fall back to "0" when NULL and every other column to
 * an empty string, matching the initial values, so a bean read from a row of NULLs looks the same
 * as a freshly built one.
 */
package layout.bean.personnel.pm;

import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Objects;

/**
 * Process type row of PM_ProcessType. Every value is held as text.
 */
public class ProcessTypeBean implements Serializable {

    private String processID = "0";
    private String processName = "";
    private String processCode = "";
    private String active = "0";
    private String lastUpdate = "";
    private String userCode = "";
    private String guideLine = "";

    public ProcessTypeBean() {
    }

    /**
     * Reads the row the cursor is on, so next() must have returned true first. A SQLException is
     * printed and not rethrown; fields read before it keep their values.
     */
    public ProcessTypeBean(ResultSet rs) {
        try {
            processID = Objects.toString(rs.getString("ProcessID"), "0");
            processName = Objects.toString(rs.getString("ProcessName"), "");
            processCode = Objects.toString(rs.getString("ProcessCode"), "");
            active = Objects.toString(rs.getString("Active"), "0");
            lastUpdate = Objects.toString(rs.getString("LastUpdate"), "");
            userCode = Objects.toString(rs.getString("UserCode"), "");
            // GuideLine is read last, so a failure on any earlier column leaves it as "".
            guideLine = Objects.toString(rs.getString("GuideLine"), "");
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public String getProcessID() {
        return processID;
    }

    public void setProcessID(String processID) {
        this.processID = processID;
    }

    public String getProcessName() {
        return processName;
    }

    public void setProcessName(String processName) {
        this.processName = processName;
    }

    public String getProcessCode() {
        return processCode;
    }

    public void setProcessCode(String processCode) {
        this.processCode = processCode;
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

    public String getGuideLine() {
        return guideLine;
    }

    public void setGuideLine(String guideLine) {
        this.guideLine = guideLine;
    }
}
