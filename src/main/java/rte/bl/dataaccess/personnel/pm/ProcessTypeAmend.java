/*
 * Writes ProcessTypeBean rows to one table through insert, update, delete, save and full-clear
 * statements. Each public method that takes a bean appends it to the inherited lData list, then
 * calls the inherited no-argument method of the same name. save chooses between update and insert
 * for each bean by first looking the key up through a fresh ProcessTypeSearch. In the loops,
 * result keeps the row count of the last executeUpdate, or -1 when lData is empty.
 */
package rte.bl.dataaccess.personnel.pm;

import java.sql.Connection;
import java.sql.SQLException;

import layout.bean.personnel.pm.ProcessTypeBean;

public class ProcessTypeAmend extends DAOImplementAmend
{
    /**
     * isExist rebuilds this for each bean it checks during save.
     */
    private ProcessTypeSearch daoSearch;

    public ProcessTypeAmend(Connection _conn, String _tableName)
    {
        super(_conn, _tableName);
    }

    public void insertProcess(ProcessTypeBean _processTypeBean) throws Exception
    {
        lData.add(_processTypeBean);
        insertProcess();
    }

    public void updateProcess(ProcessTypeBean _processTypeBean) throws Exception
    {
        lData.add(_processTypeBean);
        updateProcess();
    }

    public void deleteProcess(ProcessTypeBean _processTypeBean) throws Exception
    {
        lData.add(_processTypeBean);
        deleteProcess();
    }

    public void saveProcess(ProcessTypeBean _processTypeBean) throws Exception
    {
        lData.add(_processTypeBean);
        saveProcess();
    }

    public void clearProcess(ProcessTypeBean _processTypeBean) throws Exception
    {
        lData.add(_processTypeBean);
        clearProcess();
    }

    @Override
    public void prepareSearchStatement() throws SQLException
    {
        String sql = "SELECT * FROM `" + tbName + "` WHERE ProcessID LIKE ? ";
        psSearch = conn.prepareStatement(sql);
    }

    @Override
    public void prepareInsertStatement() throws SQLException
    {
        // VALUES is positional, so insert's bindings assume the table's columns run ProcessID,
        // ProcessName, ProcessCode, Active, LastUpdate, UserCode, GuideLine. The fifth column
        // takes now(), which is why only six parameters are bound.
        String sql = "";
        sql += "INSERT INTO `" + tbName + "` ";
        sql += "VALUES(";
        sql += "  ?  , ";
        sql += "?  , ";
        sql += " ?  , ";
        sql += " ?  , ";
        sql += " now() " + " , ";
        sql += " ?  , ";
        sql += " ? )";
        psAmend = conn.prepareStatement(sql);
    }

    @Override
    public void prepareUpdateStatement() throws SQLException
    {
        String sql = "";
        sql += "UPDATE `" + tbName + "` SET";
        sql += " `ProcessName` =  ?  ,";
        sql += " `ProcessCode` =  ?  ,";
        sql += " `Active` =  ?  ,";
        sql += " `LastUpdate` =  now() " + " ,";
        sql += " `UserCode` =  ?  ,";
        sql += " `GuideLine` =  ?  ";
        // ProcessID is the sixth parameter, after the five SET values, so update binds it last.
        sql += "WHERE  `ProcessID` = ? ";
        psAmend = conn.prepareStatement(sql);
    }

    @Override
    public void prepareDeleteStatement() throws SQLException
    {
        String sql = "DELETE FROM `" + tbName + "` WHERE  `ProcessID` = ? ";
        psAmend = conn.prepareStatement(sql);
    }

    @Override
    public void prepareClearStatement() throws SQLException
    {
        // There is no WHERE clause, so running this removes every row of the table, whatever bean
        // was passed to clearProcess.
        String sql = "DELETE" + " FROM `" + tbName + "`";
        psAmend = conn.prepareStatement(sql);
    }

    @Override
    public void insert() throws Exception
    {
        result = -1;
        // Every bean reuses the same prepared psAmend, and result holds only the count from the
        // last one.
        for (int i = 0; i < lData.size(); i++)
        {
            result = insert((ProcessTypeBean) lData.get(i));

        }
    }

    private int insert(ProcessTypeBean _processTypeBean) throws Exception
    {
        // ProcessID and Active are held as strings in the bean and parsed here. A null or
        // non-numeric value throws NumberFormatException before this bean's statement executes.
        psAmend.setInt(1, Integer.parseInt(_processTypeBean.getProcessID()));
        psAmend.setString(2, _processTypeBean.getProcessName());
        psAmend.setString(3, _processTypeBean.getProcessCode());
        psAmend.setInt(4, Integer.parseInt(_processTypeBean.getActive()));
        psAmend.setString(5, _processTypeBean.getUserCode());
        psAmend.setString(6, _processTypeBean.getGuideLine());
        return executeUpdate();

    }

    @Override
    public void update() throws Exception
    {
        result = -1;
        for (int i = 0; i < lData.size(); i++)
        {
            result = update((ProcessTypeBean) lData.get(i));

        }

    }

    private int update(ProcessTypeBean _processTypeBean) throws Exception
    {
        psAmend.setString(1, _processTypeBean.getProcessName());
        psAmend.setString(2, _processTypeBean.getProcessCode());
        psAmend.setInt(3, Integer.parseInt(_processTypeBean.getActive()));
        psAmend.setString(4, _processTypeBean.getUserCode());
        psAmend.setString(5, _processTypeBean.getGuideLine());
        psAmend.setInt(6, Integer.parseInt(_processTypeBean.getProcessID()));
        return executeUpdate();
    }

    @Override
    public void delete() throws Exception
    {
        result = -1;
        for (int i = 0; i < lData.size(); i++)
        {
            result = delete((ProcessTypeBean) lData.get(i));

        }

    }

    private int delete(ProcessTypeBean _processTypeBean) throws Exception
    {
        psAmend.setInt(1, Integer.parseInt(_processTypeBean.getProcessID()));
        return executeUpdate();
    }

    @Override
    public void save() throws Exception
    {
        result = -1;
        for (int i = 0; i < lData.size(); i++)
        {
            // The earlier statement is closed because each bean may need a different one. For two
            // beans with IDs 5 (present) and 9 (absent), the loop prepares and runs an UPDATE,
            // then prepares and runs an INSERT.
            if (psAmend != null) psAmend.close();
            if (isExist((ProcessTypeBean) lData.get(i)))
            {
                prepareUpdateStatement();
                result = update((ProcessTypeBean) lData.get(i));
            }
            else
            {
                prepareInsertStatement();
                result = insert((ProcessTypeBean) lData.get(i));
            }
        }
    }

    @Override
    public void clear() throws Exception
    {
        // Runs whatever psAmend holds; it expects the statement from prepareClearStatement.
        result = executeUpdate();
    }

    private boolean isExist(ProcessTypeBean _processTypeBean) throws Exception
    {
        // The search helper is made anew for every bean, on the same connection and table as
        // this amend DAO.
        daoSearch = new ProcessTypeSearch(conn, tbName);
        daoSearch.searchProcess("selectByKey");
        daoSearch.searchProcess(new String[]
        { _processTypeBean.getProcessID() });
        // A null bean from the search means the key is treated as new, so save inserts it.
        if (daoSearch.getProcessTypeBean() == null)
            return false;
        return true;
    }
}
