/*
 * Writes RateBean rows to a rate table through one prepared statement, psAmend. Each public method
 * that takes a RateBean appends it to the inherited lData list and calls the matching inherited
 * no-argument process. The prepare methods compile SQL into psAmend, and the insert, update,
 * delete and save overrides bind each bean in lData to it. save looks each bean up by RateID
 * through a new RateSearch, then updates it if found and inserts it otherwise.
 */
package rte.bl.dataaccess.personnel.pm;

import java.sql.Connection;
import java.sql.SQLException;

import layout.bean.personnel.pm.RateBean;

import manit.M;

public class RateAmend extends DAOImplementAmend {

    private RateSearch daoSearch;

    public RateAmend(Connection conn, String tbName) {
        super(conn, tbName);
    }

    public void insertProcess(RateBean rateBean) throws Exception {

        lData.add(rateBean);
        this.insertProcess();

    }

    public void updateProcess(RateBean rateBean) throws Exception {

        lData.add(rateBean);
        this.updateProcess();

    }

    public void deleteProcess(RateBean rateBean) throws Exception {

        lData.add(rateBean);
        this.deleteProcess();

    }

    public void saveProcess(RateBean rateBean) throws Exception {

        lData.add(rateBean);
        this.saveProcess();

    }

    public void clearProcess(RateBean rateBean) throws Exception {

        lData.add(rateBean);
        this.clearProcess();


    }

    @Override
    public void prepareSearchStatement() throws SQLException {

        // Fills psSearch, which is separate from the psAmend used by every write.
        String sql = "SELECT "
                + "* "
                + "FROM "
                + "`" + tbName + "` "
                + "WHERE "
                + "RateID LIKE ? ";

        psSearch = conn.prepareStatement(sql);

    }

    @Override
    public void prepareInsertStatement() throws SQLException {

        // VALUES is positional, so the table's columns must be RateID, Active, LastUpdate and
        // UserCode in exactly that order. LastUpdate takes the database's now() rather than a
        // bound value.
        String sql = "INSERT INTO `" + tbName + "` "
                + "VALUES("
                + "  ?  "
                + ","
                + "  ?  "
                + ","
                + "  now()  "
                + ","
                + "  ? "
                + ")";

        psAmend = conn.prepareStatement(sql);

    }

    //RateID,Active,LastUpdate,UserCode
    @Override
    public void prepareUpdateStatement() throws SQLException {

        // The placeholders are Active, UserCode, then RateID in the WHERE clause, matching the
        // order used in update(RateBean).
        String sql = "UPDATE `" + tbName + "` "
                + "SET "
                + "`Active` = "
                + " ? "
                + " "
                + ", "
                + "`LastUpdate` = "
                + " now() "
                + " "
                + ", "
                + "`UserCode` = "
                + " ? "
                + " "
                + "WHERE "
                + " "
                + "`RateID` = ? ";


        psAmend = conn.prepareStatement(sql);

    }

    @Override
    public void prepareDeleteStatement() throws SQLException {

        String sql = "DELETE FROM `" + tbName + "` "
                + "WHERE  "
                + "`RateID` = ? ";

        psAmend = conn.prepareStatement(sql);

    }

    @Override
    public void prepareClearStatement() throws SQLException {

        // Has no placeholder and no WHERE, so it removes every row of the table.
        String sql = "DELETE FROM `" + tbName + "`";

        psAmend = conn.prepareStatement(sql);

    }

    @Override
    public void insert() throws Exception {


        // result ends as the count from the last bean alone; with an empty lData it stays -1.
        result = -1;

        for (int i = 0; i < lData.size(); i++) {
            result = insert((RateBean) lData.get(i));
        }

    }

    private int insert(RateBean rateBean) throws Exception {

        // RateID and Active are strings in the bean, and Integer.parseInt throws
        // NumberFormatException on null, empty or non-numeric text. That stops the loop part way,
        // after earlier beans were already written.
        psAmend.setInt(1, Integer.parseInt(rateBean.getRateID()));
        psAmend.setInt(2, Integer.parseInt(rateBean.getActive()));
        psAmend.setString(3, rateBean.getUserCode());

        return executeUpdate();
    }

    @Override
    public void update() throws Exception {

        result = -1;
        for (int i = 0; i < lData.size(); i++) {
            result = update((RateBean) lData.get(i));
        }
    }

    private int update(RateBean rateBean) throws Exception {


        psAmend.setInt(1, Integer.parseInt(rateBean.getActive()));
        psAmend.setString(2, rateBean.getUserCode());
        psAmend.setInt(3, Integer.parseInt(rateBean.getRateID()));

        return executeUpdate();
    }

    @Override
    public void delete() throws Exception {

        result = -1;
        for (int i = 0; i < lData.size(); i++) {

            result = delete((RateBean) lData.get(i));
        }
    }

    private int delete(RateBean rateBean) throws Exception {

        psAmend.setInt(1, Integer.parseInt(rateBean.getRateID()));
         return executeUpdate();
    }

    @Override
    public void save() throws Exception {

        // Each bean may need a different statement, so psAmend is closed and prepared again for
        // every bean, as an UPDATE when the RateID exists and as an INSERT otherwise.
        result = -1;
        for (int i = 0; i < lData.size(); i++) {
            if (psAmend != null) psAmend.close();

            if (isExist((RateBean) lData.get(i))) {
                this.prepareUpdateStatement();
                result = update((RateBean) lData.get(i));
            } else {
                this.prepareInsertStatement();
                result = insert((RateBean) lData.get(i));
            }
        }
    }

    @Override
    public void clear() throws Exception {

        // Runs psAmend as it stands, with no binding, so prepareClearStatement must have filled it
        // for this to delete all rows.
        result = executeUpdate();

    }

    /**
     * The search DAO is made anew for every bean, on the same connection and table.
     */
    private boolean isExist(RateBean rateBean) throws Exception {

        // searchProcess is called twice: first with the search-type name, then with a key array
        // holding the RateID. A row counts as existing only when getRateBean returns non-null.
        daoSearch = new RateSearch(conn, tbName);

        daoSearch.searchProcess("selectByKey");
        daoSearch.searchProcess(new String[]{rateBean.getRateID()});

        if (daoSearch.getRateBean() == null) {
            return false;

        } else {
            return true;
        }

    }

    public int[] setIntForDate(String keyDate) {

        // Any key that is not 8 characters, or that M.numeric rejects, yields {0, 0, 0}. A null
        // keyDate throws NullPointerException at trim.
        int[] dateResult = new int[]{0, 0, 0};

        if (!(keyDate.trim().length() == 8 && M.numeric(keyDate))) {
            return dateResult;
        }

        // These parse keyDate as yyyyMMdd. Leading zeros drop, so a month of "03" gives 3.
        dateResult[0] = Integer.parseInt(keyDate.substring(0, 4)); //Year
        dateResult[1] = Integer.parseInt(keyDate.substring(4, 6)); //Month
        dateResult[2] = Integer.parseInt(keyDate.substring(6, 8)); //Day


        return dateResult;
    }
}
