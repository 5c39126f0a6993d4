/*
 * Holds one position group row as nine text fields, set through setters or copied by name from the
 * current ResultSet row. startLevel and endLevel are held as text and default to "0", for a new
 * bean and for a NULL column alike, while the other columns fall back to empty strings.
 */
package layout.bean.personnel.pm;

import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Objects;

/**
 * Position group row of positionGroup. Every value is held as text.
 */
public class PositionGroupBean implements Serializable {

    private String code = "";
    private String name = "";
    private String nameEN = "";
    /**
     * Nothing here checks that startLevel is at most endLevel or that either is numeric; compared
     * as text, "10" sorts before "9", so comparisons must parse them first.
     */
    private String startLevel = "0";
    private String endLevel = "0";
    private String active = "";
    private String reserve = "";
    private String updusr = "";
    private String upddt = "";

    public PositionGroupBean() {
    }

    /**
     * Reads the row the cursor is on. On SQLException the trace is printed and the bean keeps what
     * was read plus defaults for the rest, so callers cannot tell a failed read from NULL columns.
     */
    public PositionGroupBean(ResultSet rs) {
        try {
            code = Objects.toString(rs.getString("code"), "");
            name = Objects.toString(rs.getString("name"), "");
            nameEN = Objects.toString(rs.getString("nameEN"), "");
            startLevel = Objects.toString(rs.getString("startLevel"), "0");
            endLevel = Objects.toString(rs.getString("endLevel"), "0");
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

    public String getStartLevel() {
        return startLevel;
    }

    public void setStartLevel(String startLevel) {
        this.startLevel = startLevel;
    }

    public String getEndLevel() {
        return endLevel;
    }

    public void setEndLevel(String endLevel) {
        this.endLevel = endLevel;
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
