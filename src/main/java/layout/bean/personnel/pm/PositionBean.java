/*
 * Holds one position row as eight text fields, set through setters or copied by name from the
 * current ResultSet row. NULL columns become empty strings, except level, which becomes "0" so
 * that it matches the field's initial value.
 */
package layout.bean.personnel.pm;

import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Objects;

/**
 * Position row of position. Every value is held as text.
 */
public class PositionBean implements Serializable {

    private String code = "";
    private String name = "";
    private String nameEN = "";
    /**
     * level is text, not a number; "0" is the value both for a new bean and for a NULL column, and
     * any numeric use must parse it.
     */
    private String level = "0";
    private String active = "";
    private String reserve = "";
    private String updusr = "";
    private String upddt = "";

    public PositionBean() {
    }

    /**
     * Reads the row the cursor is on. A SQLException is printed and swallowed, so a failed read
     * gives a bean with the columns read so far and defaults for the rest.
     */
    public PositionBean(ResultSet rs) {
        try {
            code = Objects.toString(rs.getString("code"), "");
            name = Objects.toString(rs.getString("name"), "");
            nameEN = Objects.toString(rs.getString("nameEN"), "");
            level = Objects.toString(rs.getString("level"), "0");
            active = Objects.toString(rs.getString("active"), "");
            reserve = Objects.toString(rs.getString("reserve"), "");
            updusr = Objects.toString(rs.getString("updusr"), "");
            upddt = Objects.toString(rs.getString("upddt"), "");
        } catch (SQLException e) {
            e.printStackTrace();
        }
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

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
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
