/*
 * Writes RateChoiceBean rows to the table named by tbName through one prepared statement held in
 * psAmend. Each xxxProcess(bean) adds the bean to the inherited lData list and calls the inherited
 * no-argument xxxProcess(). The public insert(), update(), delete(), save() and clear() then walk
 * lData and bind each bean's fields to whatever statement psAmend holds. Each prepare*Statement
 * method overwrites psAmend, so the one called last decides which SQL the binding runs. save()
 * picks update or insert for each bean by asking a fresh RateChoiceSearch whether its ChoiceID is
 * already stored.
 */
package rte.bl.dataaccess.personnel.pm;

import java.sql.Connection;
import java.sql.SQLException;

import layout.bean.personnel.pm.RateChoiceBean;

import manit.M;

public class RateChoiceAmend extends DAOImplementAmend {
    /**
     * Replaced by a new RateChoiceSearch on every isExist call, so it holds only the latest
     * existence check.
     */
    private RateChoiceSearch daoSearch;

    public RateChoiceAmend(Connection connection, String table) {
        super(connection, table);
    }

    /**
     * Appends rather than replaces, so beans already in lData are processed as well.
     */
    public void insertProcess(RateChoiceBean aData) throws Exception {
        lData.add(aData);
        insertProcess();
    }

    public void updateProcess(RateChoiceBean aData) throws Exception {
        lData.add(aData);
        updateProcess();
    }

    public void deleteProcess(RateChoiceBean aData) throws Exception {
        lData.add(aData);
        deleteProcess();
    }

    public void saveProcess(RateChoiceBean aData) throws Exception {
        lData.add(aData);
        saveProcess();
    }

    public void clearProcess(RateChoiceBean aData) throws Exception {
        lData.add(aData);
        clearProcess();
    }

    public void prepareSearchStatement() throws SQLException {
        // Rows match when ChoiceID is LIKE the single bound parameter.
        String sql = "SELECT * FROM `" + tbName + "` WHERE ChoiceID LIKE ? ";
        psSearch = conn.prepareStatement(sql);
    }

    public void prepareInsertStatement() throws SQLException {
        // The VALUES list names no columns, so values go in the table's column order. The seventh
        // value is now(), which makes UserCode parameter 7 even though it fills the eighth column.
        String sql = "INSERT INTO `" + tbName + "` VALUES(  ?  , ?  ,  ?  ,  ?  ,  ?  ,  ?  ,  now()  ,  ? )";
        psAmend = conn.prepareStatement(sql);
    }

    public void prepareUpdateStatement() throws SQLException {
        String sql = "UPDATE `" + tbName + "` SET `RateID` =  ?  , `DetOrder` =  ?  , `RateCode` =  ?  , `RateDesc` =  ?  , `Score` =  ?  , `LastUpdate` =  now()  , `UserCode` =  ?  WHERE  `ChoiceID` = ? ";
        psAmend = conn.prepareStatement(sql);
    }

    public void prepareDeleteStatement() throws SQLException {
        String sql = "DELETE FROM `" + tbName + "` WHERE  `ChoiceID` = ? ";
        psAmend = conn.prepareStatement(sql);
    }

    public void prepareClearStatement() throws SQLException {
        String sql = "DELETE FROM `" + tbName + "`";
        psAmend = conn.prepareStatement(sql);
    }

    public void insert() throws Exception {
        // result keeps only the last bean's update count, and it stays -1 when lData is empty.
        result = -1;
        for (int i = 0; i < lData.size(); i++) {
            result = insert((RateChoiceBean) lData.get(i));
        }
    }

    private int insert(RateChoiceBean aData) throws Exception {
        System.out.println("RateChoiceBean insert : ");
        aData.show();

        // Integer.parseInt throws NumberFormatException for null or non-numeric text before
        // executeUpdate runs. That bean writes nothing, but beans earlier in lData have already
        // been written.
        psAmend.setInt(1, Integer.parseInt(aData.getChoiceID()));
        psAmend.setInt(2, Integer.parseInt(aData.getRateID()));
        psAmend.setInt(3, Integer.parseInt(aData.getDetOrder()));
        psAmend.setString(4, aData.getRateCode());
        psAmend.setString(5, aData.getRateDesc());
        psAmend.setInt(6, Integer.parseInt(aData.getScore()));
        psAmend.setString(7, aData.getUserCode());

        return executeUpdate();
    }

    public void update() throws Exception {
        result = -1;
        for (int i = 0; i < lData.size(); i++) {
            result = update((RateChoiceBean) lData.get(i));
        }
    }

    private int update(RateChoiceBean aData) throws Exception {
        System.out.println("RateChoiceBean update : ");
        aData.show();

        psAmend.setInt(1, Integer.parseInt(aData.getRateID()));
        psAmend.setInt(2, Integer.parseInt(aData.getDetOrder()));
        psAmend.setString(3, aData.getRateCode());
        psAmend.setString(4, aData.getRateDesc());
        psAmend.setInt(5, Integer.parseInt(aData.getScore()));
        psAmend.setString(6, aData.getUserCode());
        // ChoiceID is bound last because it fills the WHERE placeholder that follows the six SET
        // placeholders.
        psAmend.setInt(7, Integer.parseInt(aData.getChoiceID()));

        return executeUpdate();
    }

    public void delete() throws Exception {
        result = -1;
        for (int i = 0; i < lData.size(); i++) {
            result = delete((RateChoiceBean) lData.get(i));
        }
    }

    private int delete(RateChoiceBean aData) throws Exception {

        // Only ChoiceID is bound; the bean's other fields are ignored.
        psAmend.setInt(1, Integer.parseInt(aData.getChoiceID()));

        return executeUpdate();
    }

    public void save() throws Exception {
        result = -1;
        for (int i = 0; i < lData.size(); i++) {
            // Each bean may need a different statement, so the previous psAmend is closed before
            // the prepare call below overwrites it.
            if (psAmend != null) psAmend.close();
            // For example, a ChoiceID that finds exactly one row leads to an update, while zero or
            // several matches lead to an insert.
            if (isExist((RateChoiceBean) lData.get(i))) {
                prepareUpdateStatement();
                result = update((RateChoiceBean) lData.get(i));
            } else {
                prepareInsertStatement();
                result = insert((RateChoiceBean) lData.get(i));
            }
        }
    }

    public void clear() throws Exception {
        // The clear statement has no placeholders, so nothing is bound and every row of the table
        // is deleted. The bean handed to clearProcess is never read.
        result = executeUpdate();
    }

    private boolean isExist(RateChoiceBean aData) throws Exception {
        System.out.println("isExist : ");
        aData.show();

        // Shares this object's connection and table name.
        daoSearch = new RateChoiceSearch(conn, this.tbName);
        daoSearch.searchProcess("selectByKey");
        daoSearch.searchProcess(new String[]{aData.getChoiceID()});

        System.out.println("isExist : " + daoSearch.getRateChoiceBean());
        if (daoSearch.getRateChoiceBean() == null) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Splits eight characters into chars 0-3, 4-5 and 6-7. For example, "12345678" gives {1234,
     * 56, 78}. Text whose trimmed length is not 8, or that M.numeric rejects, gives {0, 0, 0}.
     */
    public int[] setIntForDate(String str) {
        int[] dateParts = {0, 0, 0};

        // A null str throws NullPointerException at trim().
        if (!((str.trim().length() == 8) && (M.numeric(str)))) {
            return dateParts;
        }

        dateParts[0] = Integer.parseInt(str.substring(0, 4));
        dateParts[1] = Integer.parseInt(str.substring(4, 6));
        dateParts[2] = Integer.parseInt(str.substring(6, 8));

        return dateParts;
    }
}
