/*
 * Reads process statuses, either the whole table or one key, and turns each row into a
 * ProcessStatusBean. prepareStatement picks the SQL text from the search type. prepareSearch then
 * compiles it on the shared connection, doSearchProcess binds any key, and addValue collects the
 * rows into lData.
 */
package rte.bl.dataaccess.personnel.pm;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import layout.bean.personnel.pm.ProcessStatusBean;

import manit.M;

public class ProcessStatusSearch extends DAOImplementSearch
{

    public ProcessStatusSearch(Connection _conn, String _tableName)
    {
        super(_conn, _tableName);
    }

    @Override
    protected void prepareStatement(String _searchType)
    {
        switch (_searchType)
        {
        case "selectAll":
            sql = sqlSelectAll();
            break;
        case "selectByKey":
            sql = sqlSelectByKey();
            break;
        default:
            sql = "";
        }
    }

    protected String sqlSelectAll()
    {
        return "SELECT * FROM `" + tableName + "`";
    }

    protected String sqlSelectByKey()
    {
        // The single placeholder is filled by setKeySelectByKey. selectAll has no placeholder, so
        // doSearchProcess binds nothing for it.
        return "SELECT * FROM `" + tableName + "` WHERE `StatusID` LIKE ?";
    }

    @Override
    protected void prepareSearch() throws SQLException
    {
        psSearch = conn.prepareStatement(sql);
    }

    @Override
    protected void doSearchProcess() throws SQLException
    {
        switch (searchType)
        {
        case "selectAll":
            break;
        case "selectByKey":
            setKeySelectByKey();
            break;
        default:
            sql = "";
        }
    }

    protected void setKeySelectByKey() throws SQLException
    {
        // non-numeric keys fall back to 0
        if (key != null && key.length > 0)
        {
            psSearch.setInt(1, M.numeric(key[0]) ? Integer.parseInt(key[0]) : 0);
        }
    }

    @Override
    public void addValue(ResultSet _rs)
    {
        lData.add(new ProcessStatusBean(_rs));
    }

    public ProcessStatusBean getProcessStatusBean()
    {
        // Returns a bean only when exactly one row matched; zero rows or several rows both give
        // null.
        if (lData != null && lData.size() == 1)
        {
            return (ProcessStatusBean) lData.get(0);
        }
        return null;
    }

}
