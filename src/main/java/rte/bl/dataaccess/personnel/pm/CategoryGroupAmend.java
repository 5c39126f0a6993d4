/*
 * Writes rows of the category group table through JDBC prepared statements. The bean-taking
 * methods queue a bean in the inherited lData and call the inherited no-argument process method.
 * The prepare methods store SQL for this table in psSearch or psAmend. The insert, update and
 * delete loops then bind each queued bean's ID and name to psAmend. save decides per row between
 * update and insert by looking the ID up with a new CategoryGroupSearch.
 */
package rte.bl.dataaccess.personnel.pm;

import java.sql.Connection;
import java.sql.SQLException;

import layout.bean.personnel.pm.CategoryGroupBean;

import manit.M;

public class CategoryGroupAmend extends DAOImplementAmend {
    /**
     * Reassigned on each isExist call; it holds only the last lookup.
     */
    private CategoryGroupSearch daoSearch;

    public CategoryGroupAmend(Connection conn, String tbName) {
        super(conn, tbName);      
    }

    public void insertProcess(CategoryGroupBean categoryGroupBean) throws Exception {
        // Appends to lData, so the inherited insertProcess() sees every bean queued so far.
        lData.add(categoryGroupBean);
        insertProcess();        
    }

    public void updateProcess(CategoryGroupBean categoryGroupBean) throws Exception {
        lData.add(categoryGroupBean);
        updateProcess();        
    }

    public void deleteProcess(CategoryGroupBean categoryGroupBean) throws Exception {
        lData.add(categoryGroupBean);
        deleteProcess();        
    }

    public void saveProcess(CategoryGroupBean categoryGroupBean) throws Exception {
        lData.add(categoryGroupBean);
        saveProcess();        
    }

    public void clearProcess(CategoryGroupBean categoryGroupBean) throws Exception {
        lData.add(categoryGroupBean);
        clearProcess();        
    }

    public void prepareSearchStatement() throws SQLException {
        String sql = "SELECT * FROM `"+tbName+"` WHERE CategoryGroupID LIKE ? ";
        psSearch = conn.prepareStatement(sql);
    }

    public void prepareInsertStatement() throws SQLException {
        // Two values in column order: the group ID first, then the name. The table gets no
        // timestamp or user code, unlike the category insert.
        String sql = "INSERT INTO `"+tbName+"` VALUES(  ? ,   ? )";
        psAmend = conn.prepareStatement(sql);
    }

    public void prepareUpdateStatement() throws SQLException {
        // The name comes first and the ID second, the reverse of the insert's binding order.
        String sql = "UPDATE `"+tbName+"` SET `CategoryGroupName` =  ?  WHERE  `CategoryGroupID` = ? ";
        psAmend = conn.prepareStatement(sql);
    }

    public void prepareDeleteStatement() throws SQLException {
        String sql = "DELETE FROM `"+tbName+"` WHERE  `CategoryGroupID` = ? ";
        psAmend = conn.prepareStatement(sql);
    }

    public void prepareClearStatement() throws SQLException {
        // Carries no parameters, so clear() needs no binding. It empties the whole table.
        String sql = "DELETE FROM `"+tbName+"`";
        psAmend = conn.prepareStatement(sql);
    }
    
    /**
     * result begins at -1, so an empty lData reports -1. Otherwise only the final row's update
     * count survives the loop.
     */
    public void insert() throws Exception {        
        result = -1;
        for(int i=0;i<lData.size();i++){
            result = insert((CategoryGroupBean)lData.get(i));          
        }
    }
    private int insert(CategoryGroupBean categoryGroupBean) throws Exception {
        // A null or non-numeric group ID throws NumberFormatException before execution. Rows
        // earlier in the loop are already written.
        psAmend.setInt(1,Integer.parseInt(categoryGroupBean.getCategoryGroupID()));        
        psAmend.setString(2,categoryGroupBean.getCategoryGroupName());        
        return executeUpdate();
    } 

    public void update() throws Exception {
        result = -1;
        for(int i=0;i<lData.size();i++){
            result = update((CategoryGroupBean)lData.get(i));          
        }
    }
    private int update(CategoryGroupBean categoryGroupBean) throws Exception {
        psAmend.setString(1,categoryGroupBean.getCategoryGroupName());        
        // The ID is bound as parameter 2 because it sits in the WHERE after the SET value.
        psAmend.setInt(2,Integer.parseInt(categoryGroupBean.getCategoryGroupID()));        
        return executeUpdate();
    } 

    public void delete() throws Exception {
        result = -1;
        for(int i=0;i<lData.size();i++){
            result = delete((CategoryGroupBean)lData.get(i));          
        }
    }
    private int delete(CategoryGroupBean categoryGroupBean) throws Exception {
        // Deletes by the group ID alone. A non-numeric ID throws here and stops the loop.
        psAmend.setInt(1,Integer.parseInt(categoryGroupBean.getCategoryGroupID()));        
        return executeUpdate();
    } 

    /**
     * Closes the prior statement and prepares a fresh one per row, because each row's existence
     * check can choose a different statement. The last prepared statement is left open afterwards.
     */
    public void save() throws Exception {
        result = -1;
        for(int i=0;i<lData.size();i++){
            if (psAmend != null) psAmend.close();
            // A lookup that matches no row, or more than one, counts as absent, so that row is
            // inserted.
            if(isExist((CategoryGroupBean)lData.get(i))){
                prepareUpdateStatement();
                result = update((CategoryGroupBean)lData.get(i));
            }else{
                prepareInsertStatement();
                result = insert((CategoryGroupBean)lData.get(i));
            }
        }
    }

    public void clear() throws Exception {
        // Runs the statement already in psAmend with no parameters bound. prepareClearStatement
        // has to have set it.
        result = executeUpdate();
    }

    /**
     * Uses its own search object on the same connection and table. A new one is made for every
     * row.
     */
    private boolean isExist(CategoryGroupBean categoryGroupBean)throws Exception{
        daoSearch = new CategoryGroupSearch(conn, tbName);
        daoSearch.searchProcess("selectByKey");
        daoSearch.searchProcess(new String[]{categoryGroupBean.getCategoryGroupID()});
        // getCategoryGroupBean returns null unless exactly one row was found.
        if(daoSearch.getCategoryGroupBean() == null)
            return false;
        return true;
    }
    
    /**
     * Returns three ints from an eight-character numeric string and {0, 0, 0} when the check
     * fails. A null argument throws NullPointerException. No range checks are applied to the
     * parts.
     */
    public int[] setIntForDate(String sDate){
        int[] iDate ={0,0,0};
        if(!(sDate.trim().length() == 8 && M.numeric(sDate))){
            return iDate;
        }
        // Fixed positions: "12345678" gives {1234, 56, 78}. Any other input gives {0, 0, 0}.
        iDate[0] = Integer.parseInt(sDate.substring(0, 4));
        iDate[1] = Integer.parseInt(sDate.substring(4, 6));
        iDate[2] = Integer.parseInt(sDate.substring(6, 8));
        return iDate;
    }
}
