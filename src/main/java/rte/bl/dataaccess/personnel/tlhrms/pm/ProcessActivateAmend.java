/*
 * Writes activation records to the table named by tbName. Each public xxxProcess(bean) call
 * appends the bean to lData and then runs the matching inherited step. The prepare methods compile
 * psAmend, or psSearch for lookups. insert, update and delete walk every bean in lData, binding
 * its fields onto psAmend and running executeUpdate. result ends as -1 when lData is empty,
 * otherwise it holds the count from the last bean. Clearing is split: prepareClearStatement
 * empties the table, and clear runs the reset it prepared.
 */
package rte.bl.dataaccess.personnel.tlhrms.pm;

import java.sql.Connection;
import java.sql.SQLException;

import layout.bean.personnel.pm.ProcessActivateBean;

public class ProcessActivateAmend extends ImplementDAOAmend {

    public ProcessActivateAmend(Connection conn, String tbName) {
        super(conn, tbName);
    }

    public void insertProcess(ProcessActivateBean bean) throws Exception {
        // The bean is appended rather than substituted, so insert() processes every bean lData
        // holds, not only this one.
        lData.add(bean);
        this.insertProcess();
    }

    public void updateProcess(ProcessActivateBean bean) throws Exception {
        lData.add(bean);
        this.updateProcess();
    }

    public void deleteProcess(ProcessActivateBean bean) throws Exception {
        lData.add(bean);
        this.deleteProcess();
    }

    public void clearProcess(ProcessActivateBean bean) throws Exception {
        lData.add(bean);
        this.clearProcess();
    }

    @Override
    public void prepareSearchStatement() throws SQLException {
        String sql = "SELECT * FROM `" + tbName + "` WHERE ActivateID LIKE ? ";
        psSearch = conn.prepareStatement(sql);
    }

    @Override
    public void prepareInsertStatement() throws SQLException {
        // With no column list, values go to columns by position: parameters 1 to 9 fill the first
        // nine columns, now() fills the tenth, and parameter 10 (the user code) fills the
        // eleventh.
        String sql = "INSERT INTO `" + tbName + "` VALUES(  ?  , ?  ,  ?  ,  ?  ,  ?  ,  ?  ,  ?  ,  ?  ,  ?  ,  now()  ,  ? )";
        psAmend = conn.prepareStatement(sql);
    }

    @Override
    public void prepareUpdateStatement() throws SQLException {
        // ActivateID only selects the row, so it is bound last as parameter 10 and is never
        // changed. LastUpdate is set by the database through now().
        String sql = "UPDATE `" + tbName
                + "` SET `ProcessID` =  ?  , `Year` =  ?  , `EmployeeTypeCode` =  ?  , `PositionGroup` =  ?  , "
                + "`OrganizationID` =  ?  , `EmployeeID` =  ?  , `StartDate` =  ?  , `EndDate` =  ?  , `LastUpdate` =  now()  , `UserCode` =  ?  "
                + "WHERE  `ActivateID` = ? ";
        psAmend = conn.prepareStatement(sql);
    }

    @Override
    public void prepareDeleteStatement() throws SQLException {
        String sql = "DELETE FROM `" + tbName + "` WHERE  `ActivateID` = ? ";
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
        result = -1;
        // The loop overwrites result for each bean. With two beans where the first changes 1 row
        // and the second 0, result is 0.
        for (int i = 0; i < lData.size(); i++) {
            result = insert((ProcessActivateBean) lData.get(i));
        }
    }

    private int insert(ProcessActivateBean bean) throws Exception {
        // Integer.parseInt throws NumberFormatException on a null or non-numeric ID before this
        // bean is written; beans earlier in lData have already been executed.
        psAmend.setInt(1, Integer.parseInt(bean.getActivateID()));
        psAmend.setInt(2, Integer.parseInt(bean.getProcessID()));
        psAmend.setString(3, bean.getYear());
        psAmend.setString(4, bean.getEmployeeTypeCode());
        psAmend.setString(5, bean.getPositionGroup());
        psAmend.setString(6, bean.getOrganizationID());
        psAmend.setString(7, bean.getEmployeeID());
        psAmend.setDate(8, PMFnc.setDateSql(bean.getStartDate()));
        psAmend.setDate(9, PMFnc.setDateSql(bean.getEndDate()));
        psAmend.setString(10, bean.getUserCode());

        return this.executeUpdate();
    }

    @Override
    public void update() throws Exception {
        result = -1;
        for (int i = 0; i < lData.size(); i++) {
            result = update((ProcessActivateBean) lData.get(i));
        }
    }

    private int update(ProcessActivateBean bean) throws Exception {
        // Parameter order follows the SET clause, so parameter 1 is ProcessID and the ActivateID
        // key comes last, at 10.
        psAmend.setInt(1, Integer.parseInt(bean.getProcessID()));
        psAmend.setString(2, bean.getYear());
        psAmend.setString(3, bean.getEmployeeTypeCode());
        psAmend.setString(4, bean.getPositionGroup());
        psAmend.setString(5, bean.getOrganizationID());
        psAmend.setString(6, bean.getEmployeeID());
        psAmend.setDate(7, PMFnc.setDateSql(bean.getStartDate()));
        psAmend.setDate(8, PMFnc.setDateSql(bean.getEndDate()));
        psAmend.setString(9, bean.getUserCode());
        psAmend.setInt(10, Integer.parseInt(bean.getActivateID()));
        return this.executeUpdate();
    }

    @Override
    public void delete() throws Exception {
        result = -1;
        for (int i = 0; i < lData.size(); i++) {
            result = delete((ProcessActivateBean) lData.get(i));
        }
    }

    private int delete(ProcessActivateBean bean) throws Exception {
        // A delete with an ID that matches nothing returns 0, which becomes result if this is the
        // last bean.
        psAmend.setInt(1, Integer.parseInt(bean.getActivateID()));
        return this.executeUpdate();
    }

    @Override
    public void clear() throws Exception {
        // result is the count returned for the prepared ALTER TABLE, not the number of deleted
        // rows, since the DELETE already ran inside prepareClearStatement.
        result = this.executeUpdate();
    }
}
