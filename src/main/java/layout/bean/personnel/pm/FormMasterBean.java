/*
 * Holds one PM_FormMaster row as six strings, set by hand or read from the current ResultSet row.
 * FormMasterID, EvalYear and Active default to "0", and FormName, LastUpdate and UserCode to "". A
 * NULL column is turned into those same defaults.
 */
package layout.bean.personnel.pm;

import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Objects;

/**
 * Evaluation form row of PM_FormMaster. Every value is held as text.
 */
public class FormMasterBean implements Serializable {

    private String formMasterID = "0";
    private String formName = "";
    /**
     * EvalYear is copied as text from its column with no calendar conversion, unlike the date
     * fields of EvalProcessBean and EvalStatusBean.
     */
    private String evalYear = "0";
    private String active = "0";
    private String lastUpdate = "";
    private String userCode = "";

    public FormMasterBean() {
    }

    /**
     * Reads the row under the cursor by column label, so the caller must have positioned it. On an
     * SQLException the trace is printed and fields not yet read keep their defaults.
     */
    public FormMasterBean(ResultSet rs) {
        try {
            formMasterID = Objects.toString(rs.getString("FormMasterID"), "0");
            formName = Objects.toString(rs.getString("FormName"), "");
            evalYear = Objects.toString(rs.getString("EvalYear"), "0");
            active = Objects.toString(rs.getString("Active"), "0");
            lastUpdate = Objects.toString(rs.getString("LastUpdate"), "");
            userCode = Objects.toString(rs.getString("UserCode"), "");
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public String getFormMasterID() {
        return formMasterID;
    }

    public void setFormMasterID(String formMasterID) {
        this.formMasterID = formMasterID;
    }

    public String getFormName() {
        return formName;
    }

    public void setFormName(String formName) {
        this.formName = formName;
    }

    public String getEvalYear() {
        return evalYear;
    }

    public void setEvalYear(String evalYear) {
        this.evalYear = evalYear;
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
