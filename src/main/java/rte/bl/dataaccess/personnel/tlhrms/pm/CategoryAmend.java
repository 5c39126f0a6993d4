/*
 * Writes CategoryBean records to the category table through one prepared statement, psAmend, which
 * is built anew for each operation. Each public xxxProcess(CategoryBean) appends the bean to the
 * inherited lData list and then calls the inherited no-argument process. That process relies on
 * the overrides here: prepareXxxStatement builds the SQL, and insert, update or delete bind every
 * bean in lData and run the statement. IDs and the active flag are held as strings and are parsed
 * to int before binding.
 */
package rte.bl.dataaccess.personnel.tlhrms.pm;

import java.sql.Connection;
import java.sql.SQLException;

import layout.bean.personnel.pm.CategoryBean;

public class CategoryAmend extends ImplementDAOAmend {

    public CategoryAmend(Connection conn, String tableName) {
        super(conn, tableName);
    }

    /**
     * add CategoryBean to lData
     */
    public void insertProcess(CategoryBean obj) throws Exception {
        lData.add(obj);
        insertProcess();
    }

    /**
     * add CategoryBean to lData
     */
    public void updateProcess(CategoryBean obj) throws Exception {
        lData.add(obj);
        updateProcess();
    }

    /**
     * add CategoryBean to lData
     */
    public void deleteProcess(CategoryBean obj) throws Exception {
        lData.add(obj);
        deleteProcess();
    }

    /**
     * add CategoryBean to lData
     */
    public void clearProcess(CategoryBean obj) throws Exception {
        lData.add(obj);
        clearProcess();
    }

    @Override
    public void prepareSearchStatement() throws SQLException {
        String sql = "SELECT * FROM `" + tbName + "` WHERE CategoryID LIKE ? ";
        psSearch = conn.prepareStatement(sql);
    }

    @Override
    public void prepareInsertStatement() throws SQLException {
        // No column list is given, so the values must follow the table's column order. LastUpdate
        // is filled by now(), which leaves five placeholders, with UserCode as the fifth.
        String sql
                = "INSERT INTO `" + tbName + "` VALUES("
                + "  ?  " + ", " // categoryID
                + "  ?  " + ", " // categoryName
                + "  ?  " + ", " // categoryGroupID
                + "  ?  " + ", " // active
                + "  now()  " + ", " //lastUpdate
                + "  ?  " + ")"; // userCode

        psAmend = conn.prepareStatement(sql);
    }

    @Override
    public void prepareUpdateStatement() throws SQLException {
        // Placeholders 1 to 4 are the SET values and 5 is the WHERE key, matching the binding
        // order in update(CategoryBean).
        String sql
                = "UPDATE `" + tbName + "` SET "
                + "`CategoryName` =  ? " + ", "
                + "`CategoryGroupID` =  ? " + ", "
                + "`Active` =  ? " + ", "
                + "`LastUpdate` =  now() " + ", "
                + "`UserCode` =  ? "
                + " WHERE  `CategoryID` = ? ";

        psAmend = conn.prepareStatement(sql);
    }

    @Override
    public void prepareDeleteStatement() throws SQLException {
        String sql = "DELETE FROM `" + tbName + "` WHERE  `CategoryID` = ? ";
        psAmend = conn.prepareStatement(sql);
    }

    @Override
    public void prepareClearStatement() throws SQLException {
        String sql = "DELETE FROM `" + tbName + "`;";
        //clear table
        psAmend = conn.prepareStatement(sql);
        // The DELETE runs here, during preparation. psAmend is then replaced by the AUTO_INCREMENT
        // reset, which is the statement clear() executes, so the result of clear is that of the
        // ALTER TABLE.
        executeUpdate();
        psAmend.close();
        //reset index
        sql = "ALTER TABLE `" + tbName + "` AUTO_INCREMENT =1;";
        psAmend = conn.prepareStatement(sql);
    }

    //execute insert psAmend
    @Override
    public void insert() throws Exception {
        // result keeps only the count from the last record. With an empty lData it stays -1.
        result = -1;
        for (int i = 0; i < this.lData.size(); i++) {
            result = insert((CategoryBean) this.lData.get(i));
        }
    }

    //insert one record
    private int insert(CategoryBean obj) throws Exception {
        //set all fields of CategoryBean to psAmend
        psAmend.setInt(1, Integer.parseInt(obj.getCategoryID())); //CategoryID
        psAmend.setString(2, obj.getCategoryName()); //CategoryName
        // Integer.parseInt throws NumberFormatException when the ID, group ID or active value is
        // null or not a whole number. The loop then stops at that record, after earlier records
        // have already been executed.
        psAmend.setInt(3, Integer.parseInt(obj.getCategoryGroupID())); //CategoryGroupID
        psAmend.setInt(4, Integer.parseInt(obj.getActive())); //Active
        //Lastupdate is now()
        psAmend.setString(5, obj.getUserCode()); //UserCode
        return executeUpdate();
    }

    //execute update psAmend
    @Override
    public void update() throws Exception {
        result = -1;
        for (int i = 0; i < this.lData.size(); i++) {
            result = update((CategoryBean) this.lData.get(i));
        }
    }

    //update one record
    private int update(CategoryBean obj) throws Exception {
        //set all fields of CategoryBean to psAmend
        psAmend.setString(1, obj.getCategoryName());
        psAmend.setInt(2, Integer.parseInt(obj.getCategoryGroupID())); //CategoryGroupID
        psAmend.setInt(3, Integer.parseInt(obj.getActive()));
        //Lastupdate is now()
        psAmend.setString(4, obj.getUserCode()); //UserCode
        //set for update where   
        psAmend.setInt(5, Integer.parseInt(obj.getCategoryID()));
        return executeUpdate();
    }

    //execute delete psAmend
    @Override
    public void delete() throws Exception {
        result = -1;
        for (int i = 0; i < this.lData.size(); i++) {
            result = delete((CategoryBean) this.lData.get(i));
        }
    }

    //delete one record
    private int delete(CategoryBean obj) throws Exception {
        // Only the category ID is bound, matching the single placeholder in
        // prepareDeleteStatement.
        psAmend.setInt(1, Integer.parseInt(obj.getCategoryID()));
        return executeUpdate();
    }

    //execute clear psAmend
    @Override
    public void clear() throws Exception {
        // Executes only the statement left in psAmend by prepareClearStatement, which is the
        // AUTO_INCREMENT reset; the rows were already deleted there.
        result = executeUpdate();
    }
}
