/*
 * Holds one organisation unit row as fourteen text fields, filled either through the no-argument
 * constructor and setters or in one step from the current row of a ResultSet. The ResultSet
 * constructor reads each column by name and maps SQL NULL to an empty string, except the two date
 * fields, which keep the null. No field is validated or converted, so any parsing of the dates or
 * codes is left to callers.
 */
package layout.bean.personnel.pm;

import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Objects;

/**
 * Organisation unit row of organize. Every value is held as text.
 */
public class OrganizeBean implements Serializable {

    private String id = "";
    private String code = "";
    private String name = "";
    private String nameEN = "";
    private String type = "";
    private String head = "";
    private String manager = "";
    private String location = "";
    /**
     * Unlike the other fields, effectiveDate and expireDate start as null and stay null when the
     * column is SQL NULL, so callers reading them must check for null rather than for an empty
     * string.
     */
    private String effectiveDate;
    private String expireDate;
    private String active = "";
    private String reserve = "";
    private String updusr = "";
    private String upddt = "";

    public OrganizeBean() {
    }

    /**
     * Reads only the row the cursor is on, so the caller must have moved it there with next()
     * first. If any read throws SQLException, the trace is printed and the object is still built:
     * fields read before the failure hold their values and the rest keep their initial defaults.
     */
    public OrganizeBean(ResultSet rs) {
        try {
            // Objects.toString turns a null column into the given default, so a NULL id becomes ""
            // rather than the text "null".
            id = Objects.toString(rs.getString("id"), "");
            code = Objects.toString(rs.getString("code"), "");
            name = Objects.toString(rs.getString("name"), "");
            nameEN = Objects.toString(rs.getString("nameEN"), "");
            type = Objects.toString(rs.getString("type"), "");
            head = Objects.toString(rs.getString("head"), "");
            manager = Objects.toString(rs.getString("manager"), "");
            location = Objects.toString(rs.getString("location"), "");
            effectiveDate = rs.getString("effectiveDate");
            expireDate = rs.getString("expireDate");
            active = Objects.toString(rs.getString("active"), "");
            reserve = Objects.toString(rs.getString("reserve"), "");
            updusr = Objects.toString(rs.getString("updusr"), "");
            upddt = Objects.toString(rs.getString("upddt"), "");
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNameEN() {
        return nameEN;
    }

    public void setNameEN(String nameEN) {
        this.nameEN = nameEN;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getManager() {
        return manager;
    }

    public void setManager(String manager) {
        this.manager = manager;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getEffectiveDate() {
        return effectiveDate;
    }

    public void setEffectiveDate(String effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public String getReserve() {
        return reserve;
    }

    public void setReserve(String reserve) {
        this.reserve = reserve;
    }

    public String getUpdusr() {
        return updusr;
    }

    public void setUpdusr(String updusr) {
        this.updusr = updusr;
    }

    public String getUpddt() {
        return upddt;
    }

    public void setUpddt(String upddt) {
        this.upddt = upddt;
    }
}
