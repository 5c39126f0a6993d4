/*
 * Holds one PM_FormMasterCategory row as seven strings, set by hand or read from the current
 * ResultSet row. FormMasterID, CategoryID, IsShow, WeightFactor and RateID default to "0", and
 * LastUpdate and UserCode to "". The ResultSet constructor maps each SQL NULL to those same
 * defaults.
 */
package layout.bean.personnel.pm;

import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Objects;

/**
 * Form category row of PM_FormMasterCategory. Every value is held as text.
 */
public class FormMasterCategoryBean implements Serializable {

    private String formMasterID = "0";
    private String categoryID = "0";
    /**
     * IsShow is a text flag, so tests against it compare strings; a NULL column reads as "0".
     */
    private String isShow = "0";
    /**
     * WeightFactor keeps the driver's string form from getString and must be parsed before any
     * arithmetic.
     */
    private String weightFactor = "0";
    private String rateID = "0";
    private String lastUpdate = "";
    private String userCode = "";

    public FormMasterCategoryBean() {
    }

    /**
     * An SQLException is printed and swallowed, leaving every column after the failing one at its
     * default.
     */
    public FormMasterCategoryBean(ResultSet rs) {
        try {
            formMasterID = Objects.toString(rs.getString("FormMasterID"), "0");
            categoryID = Objects.toString(rs.getString("CategoryID"), "0");
            isShow = Objects.toString(rs.getString("IsShow"), "0");
            weightFactor = Objects.toString(rs.getString("WeightFactor"), "0");
            rateID = Objects.toString(rs.getString("RateID"), "0");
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

    public String getCategoryID() {
        return categoryID;
    }

    public void setCategoryID(String categoryID) {
        this.categoryID = categoryID;
    }

    public String getIsShow() {
        return isShow;
    }

    public void setIsShow(String isShow) {
        this.isShow = isShow;
    }

    public String getWeightFactor() {
        return weightFactor;
    }

    public void setWeightFactor(String weightFactor) {
        this.weightFactor = weightFactor;
    }

    public String getRateID() {
        return rateID;
    }

    public void setRateID(String rateID) {
        this.rateID = rateID;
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
