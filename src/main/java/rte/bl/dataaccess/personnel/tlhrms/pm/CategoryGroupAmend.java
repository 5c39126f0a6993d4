package rte.bl.dataaccess.personnel.tlhrms.pm;

import java.sql.Connection;
import java.sql.SQLException;

import layout.bean.personnel.pm.CategoryGroupBean;

/**
 * Write side of PM_CategoryGroup. Each *Process(bean) adds the bean to lData and then runs the
 * inherited process with no arguments.
 */
public class CategoryGroupAmend extends ImplementDAOAmend {

	public CategoryGroupAmend (Connection conn, String tableName) {
		super(conn, tableName);
	}
	
	/**
	 * add CategoryGroupBean to lData
	 */
	public void insertProcess(CategoryGroupBean obj) throws Exception {
		lData.add(obj);
		insertProcess();
	}

	/**
	 * add CategoryGroupBean to lData
	 */
	public void updateProcess(CategoryGroupBean obj) throws Exception {
		lData.add(obj);
        updateProcess();
	}
	
	/**
	 * add CategoryGroupBean to lData
	 */
	public void deleteProcess(CategoryGroupBean obj) throws Exception {
		lData.add(obj);
		deleteProcess();
	}

        /**
	 * add CategoryGroupBean to lData
	 */
	public void clearProcess(CategoryGroupBean obj) throws Exception {
		lData.add(obj);
		clearProcess();
	}
    
    public void prepareSearchStatement() throws SQLException {
        String sql 
            = "SELECT * FROM `" + tbName + "` WHERE CategoryGroupID LIKE ? ";
        psSearch = conn.prepareStatement(sql);
    }

    //create preparedStatement for insert (psAmend)
    public void prepareInsertStatement() throws SQLException {
        // Positional values: the table must have exactly two columns, ID then name.
        String sql    
            = "INSERT INTO `" + tbName + "` VALUES("
            + "  ? " + ", " // CategoryGroupID
            + "  ? " + ")"; // CategoryGroupName
        
        psAmend = conn.prepareStatement(sql);
    }
    
    //create preparedStatement for update (psAmend)
    public void prepareUpdateStatement() throws SQLException {
        // Parameter 1 is the new name. Parameter 2 is the key in the WHERE clause.
        String sql             
            = "UPDATE `" + tbName + "` SET "
            + "`CategoryGroupName` =  ? "
            + " WHERE  `CategoryGroupID` = ? ";
            
        psAmend = conn.prepareStatement(sql);
    }
    
    //create preparedStatement for delete (psAmend)
    public void prepareDeleteStatement() throws SQLException {
        String sql
            = "DELETE FROM `" + tbName + "` WHERE  `CategoryGroupID` = ? ";
        
        psAmend = conn.prepareStatement(sql);
    }
    
    //create preparedStatement for clear (psAmend)
    public void prepareClearStatement() throws SQLException {
        // The DELETE runs here, during preparation. psAmend then holds the AUTO_INCREMENT reset,
        // which clear() executes.
        String sql = "DELETE FROM `" + tbName + "`;";
        //clear table
        psAmend = conn.prepareStatement(sql);
        executeUpdate();
        psAmend.close();
        //reset index
        sql = "ALTER TABLE `" + tbName + "` AUTO_INCREMENT =1;";
        psAmend = conn.prepareStatement(sql);
    }
    
    //execute insert psAmend
    public void insert() throws Exception {
        // An empty lData leaves result at -1. Otherwise result holds only the count from the last
        // bean.
        result = -1;
        for (int i = 0; i < lData.size(); i++) {
            // A non-numeric or null CategoryGroupID throws NumberFormatException and stops the
            // loop. Earlier beans have already been executed.
            result = insert((CategoryGroupBean) lData.get(i));
        }
    }
    
    //insert one record
    private int insert(CategoryGroupBean obj) throws Exception {
        //set all fields of CategoryGroupBean to psAmend
        psAmend.setInt(1, Integer.parseInt(obj.getCategoryGroupID()));
        psAmend.setString(2, obj.getCategoryGroupName());
        return executeUpdate();
    }
    
    //execute update psAmend
    public void update() throws Exception {
        result = -1;
        for (int i = 0; i < lData.size(); i++) {
            result = update((CategoryGroupBean) lData.get(i));
        }
    }
    
    //update one record
    private int update(CategoryGroupBean obj) throws Exception {
        //set all fields of CategoryGroupBean to psAmend
        psAmend.setString(1, obj.getCategoryGroupName());
        //set for update where
        psAmend.setInt(2, Integer.parseInt(obj.getCategoryGroupID()));
        return executeUpdate();
    }
    
    //execute delete psAmend
    public void delete() throws Exception {
        result = -1;
        for (int i = 0; i < lData.size(); i++) {
            result = delete((CategoryGroupBean) lData.get(i));
        }
    }
    
    //delete one record
    private int delete(CategoryGroupBean obj) throws Exception {
        // The key must parse as int, or NumberFormatException is thrown before execution.
        psAmend.setInt(1, Integer.parseInt(obj.getCategoryGroupID()));
        
        return executeUpdate();
    }
    
    //execute clear psAmend
    public void clear() throws Exception {
        // Executes the AUTO_INCREMENT reset left by prepareClearStatement.
        result = executeUpdate();
    }

}
