/*
 * Writes rows of the category table through JDBC prepared statements. Each of the five bean-taking
 * methods appends its bean to the inherited lData list and then calls the matching no-argument
 * inherited process method. The prepare methods build SQL around the table name given at
 * construction and store it in psSearch or psAmend. The insert, update and delete loops bind every
 * queued bean to whatever psAmend holds. save instead picks update or insert per row, using a
 * fresh CategorySearch to check whether the key is already present.
 */
package rte.bl.dataaccess.personnel.pm;

import java.sql.Connection;
import java.sql.SQLException;

import layout.bean.personnel.pm.CategoryBean;

import manit.M;

public class CategoryAmend extends DAOImplementAmend {
    /**
     * Replaced on every isExist call, so it only ever holds the most recent lookup.
     */
    private CategorySearch daoSearch;

    public CategoryAmend(Connection conn, String tbName) {
        super(conn, tbName);      
    }

    public void insertProcess(CategoryBean categoryBean) throws Exception {
        // add appends, so the inherited insertProcess() works on the whole list, not just this
        // bean.
        lData.add(categoryBean);
        insertProcess();        
    }

    public void updateProcess(CategoryBean categoryBean) throws Exception {
        lData.add(categoryBean);
        updateProcess();        
    }

    public void deleteProcess(CategoryBean categoryBean) throws Exception {
        lData.add(categoryBean);
        deleteProcess();        
    }

    public void saveProcess(CategoryBean categoryBean) throws Exception {
        lData.add(categoryBean);
        saveProcess();        
    }

    public void clearProcess(CategoryBean categoryBean) throws Exception {
        lData.add(categoryBean);
        clearProcess();        
    }

    public void prepareSearchStatement() throws SQLException {
        // Only psSearch is set here; psAmend is left as it was.
        String sql = "SELECT * FROM `"+tbName+"` WHERE CategoryID LIKE ? ";
        psSearch = conn.prepareStatement(sql);
    }

    public void prepareInsertStatement() throws SQLException {
        // Relies on the table's column order: parameters 1 to 4 come from insert(CategoryBean),
        // now() fills the fifth column, and parameter 5, the user code, lands in the sixth column.
        String sql = "INSERT INTO `"+tbName+"` VALUES(  ?  , ?  ,  ?  ,  ?  ,  now()  ,  ? )";
        psAmend = conn.prepareStatement(sql);
    }

    public void prepareUpdateStatement() throws SQLException {
        // The parameter order differs from the insert: name, group ID, active and user code come
        // first, and the key is bound last as parameter 5 for the WHERE.
        String sql = "UPDATE `"+tbName+"` SET `CategoryName` =  ?  , `CategoryGroupID` =  ?  , `Active` =  ?  , `LastUpdate` =  now()  , `UserCode` =  ?  WHERE  `CategoryID` = ? ";
        psAmend = conn.prepareStatement(sql);
    }

    public void prepareDeleteStatement() throws SQLException {
        String sql = "DELETE FROM `"+tbName+"` WHERE  `CategoryID` = ? ";
        psAmend = conn.prepareStatement(sql);
    }

    public void prepareClearStatement() throws SQLException {
        // Has no parameters, so clear() can run it without binding anything, and it removes every
        // row of the table.
        String sql = "DELETE FROM `"+tbName+"`";
        psAmend = conn.prepareStatement(sql);
    }
    
    /**
     * result starts at -1, so an empty lData leaves it at -1. Otherwise it keeps only the last
     * row's count. For example, three rows that affect 1, 1 and 0 leave 0.
     */
    public void insert() throws Exception {        
        result = -1;
        for(int i=0;i<lData.size();i++){
            result = insert((CategoryBean)lData.get(i));          
        }
    }
    private int insert(CategoryBean categoryBean) throws Exception {
        // Integer.parseInt throws NumberFormatException on a null or non-numeric ID, group ID or
        // active value. That stops the loop: earlier rows are already executed and later rows are
        // never reached.
        psAmend.setInt(1,Integer.parseInt(categoryBean.getCategoryID()));        
        psAmend.setString(2,categoryBean.getCategoryName());        
        psAmend.setInt(3,Integer.parseInt(categoryBean.getCategoryGroupID()));        
        psAmend.setInt(4,Integer.parseInt(categoryBean.getActive()));        
        psAmend.setString(5,categoryBean.getUserCode());        
        return executeUpdate();
    } 

    public void update() throws Exception {
        result = -1;
        for(int i=0;i<lData.size();i++){
            result = update((CategoryBean)lData.get(i));          
        }
    }
    private int update(CategoryBean categoryBean) throws Exception {
        psAmend.setString(1,categoryBean.getCategoryName());        
        psAmend.setInt(2,Integer.parseInt(categoryBean.getCategoryGroupID()));        
        psAmend.setInt(3,Integer.parseInt(categoryBean.getActive()));        
        psAmend.setString(4,categoryBean.getUserCode());        
        // The key is bound after the SET values to match the WHERE placeholder at the end of the
        // UPDATE text.
        psAmend.setInt(5,Integer.parseInt(categoryBean.getCategoryID()));        
        return executeUpdate();
    } 

    public void delete() throws Exception {
        result = -1;
        for(int i=0;i<lData.size();i++){
            result = delete((CategoryBean)lData.get(i));          
        }
    }
    private int delete(CategoryBean categoryBean) throws Exception {
        // The key must parse as an int, or the exception ends the delete loop at this row.
        psAmend.setInt(1,Integer.parseInt(categoryBean.getCategoryID()));        
        return executeUpdate();
    } 

    /**
     * Each row may need a different statement, so the previous psAmend is closed and a new one is
     * prepared per row. The one made for the last row stays open when the loop ends.
     */
    public void save() throws Exception {
        result = -1;
        for(int i=0;i<lData.size();i++){
            if (psAmend != null) psAmend.close();
            // The lookup runs before the statement is prepared. A key matching zero rows, or more
            // than one, is treated as absent and goes down the insert path.
            if(isExist((CategoryBean)lData.get(i))){
                prepareUpdateStatement();
                result = update((CategoryBean)lData.get(i));
            }else{
                prepareInsertStatement();
                result = insert((CategoryBean)lData.get(i));
            }
        }
    }

    public void clear() throws Exception {
        // Executes whatever psAmend currently holds without binding, so prepareClearStatement must
        // have set it first.
        result = executeUpdate();
    }

    /**
     * Uses its own search object on the same connection and table. A new one is made for every
     * row.
     */
    private boolean isExist(CategoryBean categoryBean)throws Exception{
        daoSearch = new CategorySearch(conn, tbName);
        // The select type is passed before the key, and both calls go to the same search object.
        daoSearch.searchProcess("selectByKey");
        daoSearch.searchProcess(new String[]{categoryBean.getCategoryID()});
        // getCategoryBean gives null unless exactly one row matched.
        if(daoSearch.getCategoryBean() == null)
            return false;
        return true;
    }
    
    /**
     * Returns three ints from an eight-character numeric string. A null argument throws
     * NullPointerException at trim(). The parts are never range-checked.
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
