/*
 * Writes process status rows to the table named by tbName. Each public xxxProcess(bean) appends
 * the bean to lData before running the matching inherited step. insert, update and delete then
 * bind every bean in lData onto psAmend, which the matching prepare method must already have
 * compiled. result holds -1 for an empty lData, otherwise the count from the last bean. Clearing
 * empties the table while preparing and resets the auto-increment counter in clear.
 */
package rte.bl.dataaccess.personnel.tlhrms.pm;

import java.sql.Connection;
import java.sql.SQLException;

import layout.bean.personnel.pm.ProcessStatusBean;

public class ProcessStatusAmend extends ImplementDAOAmend {

    public ProcessStatusAmend(Connection conn, String tbName) {
        super(conn, tbName);
    }

    public void insertProcess(ProcessStatusBean bean) throws Exception {
        // Appending means insert() also runs any beans already in lData.
        lData.add(bean);
        this.insertProcess();
    }

    public void updateProcess(ProcessStatusBean bean) throws Exception {
        lData.add(bean);
        this.updateProcess();
    }

    public void deleteProcess(ProcessStatusBean bean) throws Exception {
        lData.add(bean);
        this.deleteProcess();
    }

    public void saveProcess(ProcessStatusBean bean) throws Exception {
        lData.add(bean);
        this.saveProcess();
    }

    public void clearProcess(ProcessStatusBean bean) throws Exception {
        lData.add(bean);
        this.clearProcess();
    }

    @Override
    public void prepareSearchStatement() throws SQLException {
        String sql = "SELECT * FROM `" + tbName + "` WHERE StatusID LIKE ? ";
        psSearch = conn.prepareStatement(sql);
    }

    @Override
    public void prepareInsertStatement() throws SQLException {
        // Values go to columns by position: parameters 1 to 3 fill the first three columns, now()
        // fills the fourth, and parameter 4 (the user code) fills the fifth.
        String sql = "INSERT INTO `" + tbName + "` VALUES(  ?  ,  ?  ,  ?  ,   now()  ,  ? )";
        psAmend = conn.prepareStatement(sql);
    }

    @Override
    public void prepareUpdateStatement() throws SQLException {
        // StatusID only selects the row, so it is bound last as parameter 4 and is never changed
        // by an update.
        String sql = "UPDATE `" + tbName + "` SET `StatusName` =  ?  , `Active` =  ?  , `LastUpdate` =  now()  , `UserCode` =  ?  WHERE  `StatusID` = ? ";
        psAmend = conn.prepareStatement(sql);
    }

    @Override
    public void prepareDeleteStatement() throws SQLException {
        String sql = "DELETE FROM `" + tbName + "` WHERE  `StatusID` = ? ";
        psAmend = conn.prepareStatement(sql);
    }

    // deletes all rows right away, then prepares the auto-increment reset run by clear()
    @Override
    public void prepareClearStatement() throws SQLException {
        String sql = "DELETE FROM `" + tbName + "`;";
        psAmend = conn.prepareStatement(sql);
        this.executeUpdate();
        psAmend.close();
        sql = "ALTER TABLE `" + tbName + "` AUTO_INCREMENT =1;";
        psAmend = conn.prepareStatement(sql);
    }

    @Override
    public void insert() throws Exception {
        // Starts at -1 so an empty lData is reported as -1 rather than as a count.
        result = -1;
        for (int i = 0; i < lData.size(); i++) {
            result = insert((ProcessStatusBean) lData.get(i));
        }
    }

    private int insert(ProcessStatusBean bean) throws Exception {
        // StatusID and Active must parse as integers. Null or non-numeric text throws
        // NumberFormatException before this bean runs, after earlier beans in lData were already
        // written.
        psAmend.setInt(1, Integer.parseInt(bean.getStatusID()));
        psAmend.setString(2, bean.getStatusName());
        psAmend.setInt(3, Integer.parseInt(bean.getActive()));
        psAmend.setString(4, bean.getUserCode());

        return this.executeUpdate();
    }

    @Override
    public void update() throws Exception {
        result = -1;
        for (int i = 0; i < lData.size(); i++) {
            // result keeps only the last bean's count.
            result = update((ProcessStatusBean) lData.get(i));
        }
    }

    private int update(ProcessStatusBean bean) throws Exception {
        psAmend.setString(1, bean.getStatusName());
        psAmend.setInt(2, Integer.parseInt(bean.getActive()));
        psAmend.setString(3, bean.getUserCode());
        psAmend.setInt(4, Integer.parseInt(bean.getStatusID()));
        return this.executeUpdate();
    }

    @Override
    public void delete() throws Exception {
        result = -1;
        for (int i = 0; i < lData.size(); i++) {
            result = delete((ProcessStatusBean) lData.get(i));
        }
    }

    private int delete(ProcessStatusBean bean) throws Exception {
        // An ID matching no row returns 0 rather than failing.
        psAmend.setInt(1, Integer.parseInt(bean.getStatusID()));
        return this.executeUpdate();
    }

    @Override
    public void clear() throws Exception {
        // Returns the count for the ALTER TABLE prepared last; the rows were already deleted
        // inside prepareClearStatement.
        result = this.executeUpdate();
    }
}
