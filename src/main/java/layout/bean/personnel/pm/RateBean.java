/*
 * Holds the header row of a rating scale as four text fields; its choices are kept apart, in
 * RateChoiceBean, which carries a matching rateID.
 */
package layout.bean.personnel.pm;

import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Objects;

/**
 * Rating scale row of PM_Rate. Every value is held as text.
 */
public class RateBean implements Serializable {

    private String rateID = "0";
    private String active = "0";
    private String lastUpdate = "";
    private String userCode = "";

    public RateBean() {
    }

    /**
     * Copies RateID, Active, LastUpdate and UserCode by name from the current ResultSet row; the
     * ID and flag fall back to "0" on NULL, the others to "", and a SQLException is printed and
     * swallowed.
     */
    public RateBean(ResultSet rs) {
        try {
            rateID = Objects.toString(rs.getString("RateID"), "0");
            active = Objects.toString(rs.getString("Active"), "0");
            lastUpdate = Objects.toString(rs.getString("LastUpdate"), "");
            userCode = Objects.toString(rs.getString("UserCode"), "");
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public String getRateID() {
        return rateID;
    }

    public void setRateID(String rateID) {
        this.rateID = rateID;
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
