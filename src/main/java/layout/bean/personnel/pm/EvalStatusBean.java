/*
 * Holds one PM_EvalStatus row as five strings, read from the current ResultSet row or set by hand.
 * StartDisplayDate goes through toBuddhistDate when read but is stored as given when set through
 * its setter. show prints all five fields on one line.
 */
package layout.bean.personnel.pm;

import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Objects;

/**
 * Evaluation status row of PM_EvalStatus. Every value is held as text, dates as Buddhist-era yyyyMMdd.
 */
public class EvalStatusBean implements Serializable {

    private String year = "0";
    private String processID = "0";
    private String startDisplayDate = "";
    private String lastUpdate = "";
    private String userCode = "";

    public EvalStatusBean() {
    }

    /**
     * SQL NULL maps to the field's default, and an SQLException is printed and swallowed. A
     * StartDisplayDate shorter than ten characters, or with a non-numeric year, throws out of the
     * constructor uncaught.
     */
    public EvalStatusBean(ResultSet rs) {
        try {
            year = Objects.toString(rs.getString("Year"), "0");
            processID = Objects.toString(rs.getString("ProcessID"), "0");
            startDisplayDate = toBuddhistDate(rs.getString("StartDisplayDate"));
            lastUpdate = Objects.toString(rs.getString("LastUpdate"), "");
            userCode = Objects.toString(rs.getString("UserCode"), "");
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /** "2024-01-15" becomes "25670115"; null becomes "". */
    private static String toBuddhistDate(String date) {
        // Same conversion as the private copy in EvalProcessBean: the year plus 543, then month
        // and day with separators dropped. For example, "2000-02-29" gives "25430229".
        if (date == null) return "";
        return (Integer.parseInt(date.substring(0, 4)) + 543) + date.substring(5, 7) + date.substring(8, 10);
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getProcessID() {
        return processID;
    }

    public void setProcessID(String processID) {
        this.processID = processID;
    }

    public String getStartDisplayDate() {
        return startDisplayDate;
    }

    public void setStartDisplayDate(String startDisplayDate) {
        this.startDisplayDate = startDisplayDate;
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

    public void show() {
        System.out.println("Year : " + year + " | " + "ProcessID : " + processID + " | " + "StartDisplayDate : " + startDisplayDate + " | " + "LastUpdate : " + lastUpdate + " | " + "UserCode : " + userCode);
    }
}
