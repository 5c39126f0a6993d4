/*
 * Writes TopicBean rows to the table named by tbName through one prepared statement held in
 * psAmend. Each xxxProcess(bean) adds the bean to the inherited lData list and calls the inherited
 * no-argument version. The public insert(), update(), delete(), save() and clear() then bind each
 * listed bean's fields to whatever statement psAmend holds. Every prepare*Statement method
 * overwrites psAmend, so the last one called decides the SQL that runs. save() picks update or
 * insert for each bean by running a TopicSearch on its TopicID.
 */
package rte.bl.dataaccess.personnel.pm;

import java.sql.Connection;
import java.sql.SQLException;

import layout.bean.personnel.pm.TopicBean;

import manit.M;

public class TopicAmend extends DAOImplementAmend {
    /**
     * Overwritten with a new TopicSearch on every isExist call.
     */
    private TopicSearch daoSearch;

    public TopicAmend(Connection connection, String table) {
        super(connection, table);
    }

    /**
     * Appends, so beans still in lData from earlier calls are processed as well.
     */
    public void insertProcess(TopicBean aData) throws Exception {
        lData.add(aData);
        insertProcess();
    }

    public void updateProcess(TopicBean aData) throws Exception {
        lData.add(aData);
        updateProcess();
    }

    public void deleteProcess(TopicBean aData) throws Exception {
        lData.add(aData);
        deleteProcess();
    }

    public void saveProcess(TopicBean aData) throws Exception {
        lData.add(aData);
        saveProcess();
    }

    public void clearProcess(TopicBean aData) throws Exception {
        lData.add(aData);
        clearProcess();
    }

    public void prepareSearchStatement() throws SQLException {
        String sql = "SELECT * FROM `" + tbName + "` WHERE TopicID LIKE ? ";
        psSearch = conn.prepareStatement(sql);
    }

    public void prepareInsertStatement() throws SQLException {
        // There are seven placeholders and no column names, so values must be bound in the table's
        // column order, TopicID first and TopicDetail last.
        String sql = "INSERT INTO `" + tbName + "` VALUES(  ?  ,  ?  ,  ?  ,  ?  ,  ?  ,  ?,  ? )";
        psAmend = conn.prepareStatement(sql);
    }

    public void prepareUpdateStatement() throws SQLException {
        String sql = "UPDATE `" + tbName + "` SET `CategoryID` =  ?  , `TopicCode` =  ?  , `Active` =  ?  , `TopicTitle` =  ?  , `TopicDesc` =  ?  , `TopicDetail` =  ?  WHERE  `TopicID` = ? ";
        psAmend = conn.prepareStatement(sql);
    }

    public void prepareDeleteStatement() throws SQLException {
        String sql = "DELETE FROM `" + tbName + "` WHERE  `TopicID` = ? ";
        psAmend = conn.prepareStatement(sql);
    }

    public void prepareClearStatement() throws SQLException {
        String sql = "DELETE FROM `" + tbName + "`";
        psAmend = conn.prepareStatement(sql);
    }

    public void insert() throws Exception {
        // result ends as the update count of the last bean only, or -1 when lData is empty.
        result = -1;
        for (int i = 0; i < lData.size(); i++) {
            result = insert((TopicBean) lData.get(i));
        }
    }

    private int insert(TopicBean aData) throws Exception {

        // Integer.parseInt throws NumberFormatException on a null or non-numeric TopicID,
        // CategoryID or Active before executeUpdate runs. Beans earlier in lData have already been
        // written by then.
        psAmend.setInt(1, Integer.parseInt(aData.getTopicID()));
        psAmend.setInt(2, Integer.parseInt(aData.getCategoryID()));
        psAmend.setString(3, aData.getTopicCode());
        psAmend.setInt(4, Integer.parseInt(aData.getActive()));
        psAmend.setString(5, aData.getTopicTitle());
        psAmend.setString(6, aData.getTopicDesc());
        psAmend.setString(7, aData.getTopicDetail());

        return executeUpdate();
    }

    public void update() throws Exception {
        result = -1;
        for (int i = 0; i < lData.size(); i++) {
            result = update((TopicBean) lData.get(i));
        }
    }

    private int update(TopicBean aData) throws Exception {

        psAmend.setInt(1, Integer.parseInt(aData.getCategoryID()));
        psAmend.setString(2, aData.getTopicCode());
        psAmend.setInt(3, Integer.parseInt(aData.getActive()));
        psAmend.setString(4, aData.getTopicTitle());
        psAmend.setString(5, aData.getTopicDesc());
        psAmend.setString(6, aData.getTopicDetail());
        // TopicID goes last because it fills the WHERE placeholder after the six SET values.
        psAmend.setInt(7, Integer.parseInt(aData.getTopicID()));

        return executeUpdate();
    }

    public void delete() throws Exception {
        result = -1;
        for (int i = 0; i < lData.size(); i++) {
            result = delete((TopicBean) lData.get(i));
        }
    }

    private int delete(TopicBean aData) throws Exception {

        // Only TopicID is bound, so a bean carrying just the right TopicID is enough to delete a
        // row.
        psAmend.setInt(1, Integer.parseInt(aData.getTopicID()));

        return executeUpdate();
    }

    public void save() throws Exception {
        result = -1;
        for (int i = 0; i < lData.size(); i++) {
            // The old psAmend is closed before the prepare call below overwrites it with the
            // UPDATE or INSERT this bean needs.
            if (psAmend != null) psAmend.close();
            if (isExist((TopicBean) lData.get(i))) {
                prepareUpdateStatement();
                result = update((TopicBean) lData.get(i));
            } else {
                prepareInsertStatement();
                result = insert((TopicBean) lData.get(i));
            }
        }
    }

    public void clear() throws Exception {
        // The clear statement has no placeholders, so nothing is bound and every row in the table
        // is deleted. The bean passed to clearProcess is never read.
        result = executeUpdate();
    }

    /**
     * A new search object is made on every call. A row counts as
     * existing only when exactly one bean matches its TopicID. No match or several matches both
     * lead to an insert.
     */
    private boolean isExist(TopicBean aData) throws Exception {
        daoSearch = new TopicSearch(conn, this.tbName);
        daoSearch.searchProcess("selectByKey");
        daoSearch.searchProcess(new String[]{aData.getTopicID()});
        if (daoSearch.getTopicBean() == null) {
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
