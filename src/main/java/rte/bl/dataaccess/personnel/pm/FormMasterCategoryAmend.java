/*
 * Writes FormMasterCategoryBean rows to the table named by tbName over a JDBC connection. Each
 * public process method adds its bean to the inherited lData list and then calls the inherited
 * process method of the same name. The prepare methods put SQL into psAmend, or psSearch for the
 * lookup. insert, update, delete and save walk lData, bind each bean's fields and keep the last
 * executeUpdate count in result. save chooses update or insert for each bean after a key lookup
 * through FormMasterCategorySearch. Bean fields are strings and are parsed to numbers here, so a
 * non-numeric ID fails the call.
 */
package rte.bl.dataaccess.personnel.pm;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;

import layout.bean.personnel.pm.FormMasterCategoryBean;

import manit.M;

 public class FormMasterCategoryAmend extends DAOImplementAmend{
 	
	/***   this table name is : PM_FormMasterCategory  ****/
	
	/*** daoSearch ***/
	
    private FormMasterCategorySearch daoSearch;

    /***  constructor  ***/
	
    public FormMasterCategoryAmend(Connection conn , String tbName){
    	super(conn, tbName);
    }
     
     /**
      * The bean goes into lData first because the insert loop below reads its rows from that list;
      * the other four process methods follow the same pattern.
      */
     public void insertProcess(FormMasterCategoryBean bean) throws Exception {
        lData.add(bean);
        insertProcess();
    }
    
    public void updateProcess(FormMasterCategoryBean bean) throws Exception {
        lData.add(bean);
        updateProcess();
    }
    
    public void deleteProcess(FormMasterCategoryBean bean) throws Exception {
        lData.add(bean);
        deleteProcess();
    }
    
    public void saveProcess(FormMasterCategoryBean bean) throws Exception {
        lData.add(bean);
        saveProcess();
    }
    
    public void clearProcess(FormMasterCategoryBean bean) throws Exception {
        lData.add(bean);
        clearProcess();
    }
    
    
    /** prepare **/
    
    @Override
    public void prepareSearchStatement() throws SQLException  { 
         // Binds FormMasterID then CategoryID into psSearch, the same key pair that the amend
         // statements use.
         String sql = "SELECT * FROM `" + tbName + "` WHERE FormMasterID LIKE ?  AND CategoryID LIKE ? ";
        psSearch = conn.prepareStatement(sql);
    }
    
    @Override
    public void prepareInsertStatement() throws SQLException {
        // With no column list, the placeholders follow the table's own column order: FormMasterID,
        // CategoryID, IsShow, WeightFactor and RateID, then now() for the sixth column and
        // UserCode last, which is the order insert(bean) binds them in.
        String sql = "INSERT INTO `" + tbName + "` VALUES(  ?  ,  ?  , ?  ,  ?  ,  ?  ,  now()  ,  ? )";
        psAmend = conn.prepareStatement(sql);
    }
    
    @Override
    public void prepareUpdateStatement() throws SQLException {
        // Positions 1-4 carry the new values and 5-6 the key, which is why update(bean) binds
        // FormMasterID and CategoryID last.
        String sql = "UPDATE `" + tbName + "` SET `IsShow` =  ?  , `WeightFactor` =  ?  , `RateID` =  ?  , `LastUpdate` =  now()  , `UserCode` =  ?  WHERE  `FormMasterID` = ?  AND `CategoryID` = ? ";
        psAmend = conn.prepareStatement(sql);
    }
    
    @Override
    public void prepareDeleteStatement() throws SQLException {
        String sql = "DELETE FROM `" + tbName + "` WHERE  `FormMasterID` = ?  AND `CategoryID` = ? ";
        psAmend = conn.prepareStatement(sql);
    }
    
    @Override
    public void prepareClearStatement() throws SQLException {
        // There is no WHERE clause, so this statement removes every row of the table whatever bean
        // was queued.
        String sql = "DELETE FROM `" + tbName + "`";
        psAmend = conn.prepareStatement(sql);
    }
    
    
    @Override
    public void insert() throws Exception {
    	// Starting at -1 means an empty lData leaves -1; otherwise only the last bean's count
    	// survives, e.g. two beans affecting 1 and then 0 rows end with 0.
    	result = -1;
        for (int i = 0; i < lData.size(); i++) {
            result = insert( ((FormMasterCategoryBean)lData.get(i) ) );
        }
    }

    private int insert( FormMasterCategoryBean bean ) throws Exception {
         // Integer.parseInt throws NumberFormatException for null, blank or non-numeric text, e.g.
         // "12" binds 12 but "12a" stops the loop after the earlier beans have already been
         // executed.
         psAmend.setInt( 1,  Integer.parseInt( bean.getFormMasterID() ));
         psAmend.setInt( 2,  Integer.parseInt( bean.getCategoryID() ));
         psAmend.setInt( 3,  Integer.parseInt( bean.getIsShow() ));
         // WeightFactor goes through BigDecimal so its decimal digits bind exactly, e.g. "0.25"
         // binds 0.25; a null value throws NullPointerException.
         psAmend.setBigDecimal( 4,  new BigDecimal( bean.getWeightFactor() ));
         psAmend.setInt( 5,  Integer.parseInt( bean.getRateID() ));
         psAmend.setString( 6,  bean.getUserCode());
        return executeUpdate();
    }
    
    @Override
    public void update() throws Exception {
    	result = -1;
        for (int i = 0; i < lData.size(); i++) {
            result = update( ((FormMasterCategoryBean)lData.get(i) ) );
        }
    }

    private int update( FormMasterCategoryBean bean ) throws Exception {
         // Binds the new values first and the key last, matching the placeholder order of the
         // update statement.
         psAmend.setInt( 1,  Integer.parseInt( bean.getIsShow() ));
         psAmend.setBigDecimal( 2, new BigDecimal(  bean.getWeightFactor() ));
         psAmend.setInt( 3,  Integer.parseInt( bean.getRateID() ));
         psAmend.setString( 4,  bean.getUserCode());
         psAmend.setInt( 5,  Integer.parseInt( bean.getFormMasterID() ));
         psAmend.setInt( 6,  Integer.parseInt( bean.getCategoryID() ));
        return executeUpdate();
    }

    @Override
    public void delete() throws Exception {
    	result = -1;
        for (int i = 0; i < lData.size(); i++) {
            result = delete( ((FormMasterCategoryBean)lData.get(i) ) );
        }
    }

    private int delete( FormMasterCategoryBean bean ) throws Exception {
         psAmend.setInt( 1,  Integer.parseInt( bean.getFormMasterID() ));
         psAmend.setInt( 2,  Integer.parseInt( bean.getCategoryID() ));
        return executeUpdate();
    }

    @Override
    public void save() throws Exception {
    	// save prepares a separate statement for each bean, because beans in one batch may need
    	// different SQL.
    	result = -1;
        for (int i = 0; i < lData.size(); i++) {
            // The previous bean's statement is closed before psAmend is replaced, so it is not
            // left open.
            if (psAmend != null) psAmend.close();
            // A bean counts as existing only when the key search returns exactly one row; zero
            // rows, or several, lead to an insert.
            if(isExist( ((FormMasterCategoryBean)lData.get(i) )) ){
                 prepareUpdateStatement();
                 result = update (((FormMasterCategoryBean)lData.get(i)) );
            }else{
                 prepareInsertStatement();
                 result = insert( ((FormMasterCategoryBean)lData.get(i)) );
            }
        }
    }
    
    @Override
    public void clear() throws Exception {
        // clear() binds nothing from lData and only executes psAmend; when that holds the
        // statement from prepareClearStatement, the queued bean does not narrow the delete.
        result = executeUpdate();	
    }

    
    /** checks whether a row with the bean's key already exists **/
    
    private boolean isExist( FormMasterCategoryBean bean  ) throws Exception {
        // Made anew by every isExist call.
        daoSearch  = new FormMasterCategorySearch( conn, tbName);
        // The search type is set first, then the key values in the order FormMasterID, CategoryID,
        // which is the order setKeySelectByKey binds them.
        daoSearch.searchProcess("selectByKey");
        daoSearch.searchProcess( new String[] {
                                 bean.getFormMasterID()
                                 ,bean.getCategoryID()
                                });
        // getFormMasterCategoryBean returns null for zero rows and also for more than one row.
        if(daoSearch.getFormMasterCategoryBean() == null ){
            return false;
        }else{
            return true;
        }
    }
    

    /** splits a yyyyMMdd text into year, month and day **/

    public int[] setIntForDate(String dateText){
        int[] dateParts = new int[]{0,0,0};
        // Any text that is not exactly eight characters after trimming, or that fails M.numeric,
        // yields {0,0,0}; a null text throws NullPointerException at trim().
        if(dateText.trim().length() != 8 || !M.numeric(dateText) ){
            return dateParts;
        }
         // Characters 0-3 give the year, 4-5 the month and 6-7 the day.
         dateParts[0] =  Integer.parseInt(dateText.substring(0,4));
         // No range check follows, so 12345678 gives {1234, 56, 78} even though 56 is not a month.
         dateParts[1] =  Integer.parseInt(dateText.substring(4,6));
         dateParts[2] =  Integer.parseInt(dateText.substring(6,8));
        return dateParts;
    }

    
    
}
