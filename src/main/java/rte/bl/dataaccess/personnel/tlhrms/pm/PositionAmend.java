/*
 * Writes PositionBean rows, keyed by code, to the table named at construction. The typed process
 * overloads append a bean to the inherited lData and call the base method of the same name. The
 * prepare methods set the shared psAmend, and the insert, update and delete loops bind each queued
 * bean to it. result holds the last row count.
 */
package rte.bl.dataaccess.personnel.tlhrms.pm;

import java.sql.Connection;
import java.sql.SQLException;

import layout.bean.personnel.pm.PositionBean;

public class PositionAmend extends ImplementDAOAmend {
	
	public PositionAmend (Connection conn, String tbname) {
		
		super(conn,tbname);
	}

    public void insertProcess (PositionBean data) throws Exception{
        lData.add(data);
        insertProcess();
    }
    
    public void updateProcess (PositionBean data) throws Exception{
        lData.add(data);
        updateProcess();
    }
    
    public void deleteProcess (PositionBean data) throws Exception{
        lData.add(data);
        deleteProcess();
    }

    public void clearProcess (PositionBean data) throws Exception {
    	lData.add(data);
    	clearProcess();
    }
    
	public void prepareSearchStatement () throws SQLException {
		// Matches on code with LIKE, so % or _ in the key can match several positions.
		String sql = "SELECT * FROM `"+tbName+"` WHERE " +  "code" + " LIKE ? ";
    	psSearch = conn.prepareStatement(sql);
    }

    /**
     * There is no column list, so seven placeholders and a final now() must match the table's
     * eight columns in declared order. insert(PositionBean) binds them with code first and updusr
     * seventh.
     */
    public void prepareInsertStatement() throws SQLException {
    	String sql = "INSERT INTO `"+tbName+"` VALUES( " + 
				" " + " ? " + " " + "," +
				" " + " ? " + " " + "," +
				" " + " ? " + " " + "," +
				" " + " ? " + " " + "," +
				" " + " ? " + " " + "," +
				" " + " ? " + " " + "," +
				" " + " ? " + " " + "," +
				" " + " " + "now()" + " " + 
				")";
		psAmend = conn.prepareStatement(sql);
    }

    /**
     * Code is both the key and placeholder 7, bound last by update(PositionBean), so this
     * statement never changes the code itself. upddt takes the database time.
     */
    public void prepareUpdateStatement() throws SQLException {
    	String sql = "UPDATE `"+tbName+"` SET " + 
				" `" + "name" + "`" + " = " + " ? " + " , " +
				" `" + "nameEN" + "`" + " = " + " ? " + " , " +
				" `" + "level" + "`" + " = " + " ? " + " , " +
				" `" + "active" + "`" + " = " + " ? " + " , " +
				" `" + "reserve" + "`" + " = " + " ? " + " , " +
				" `" + "updusr" + "`" + " = " + " ? " + " , " +
				" `" + "upddt" + "`" + " = " + " " + "now()" + " " + " " +
				" WHERE " + " `" + "code" + "`" + " = " + " ? " 
				;
		psAmend = conn.prepareStatement(sql);
    }

    public void prepareDeleteStatement() throws SQLException {
    	String sql = "DELETE FROM `"+tbName+"` WHERE " + " `" + "code" + "`" + " = " + " ? " ;
		psAmend = conn.prepareStatement(sql);
    }
    
    /**
     * No placeholders; the statement removes every row.
     */
    public void prepareClearStatement() throws SQLException {
    	String sql = "DELETE FROM `"+tbName+"`" ;
		psAmend = conn.prepareStatement(sql);
    }
    	
    /**
     * Starts at -1, so an empty list reports -1. Each bean then overwrites result; for example,
     * three beans affecting 1, 1 and 0 rows leave 0.
     */
    public void insert () throws Exception {

    	result = -1;
    	for (int i = 0; i < lData.size(); i++) {
    		result = insert((PositionBean)lData.get(i));
    	}
    }
    
    /**
     * Level and the other fields are bound as strings in the insert statement's column order.
     */
    private int insert (PositionBean data) throws Exception {

    	psAmend.setString(1, data.getCode());
		psAmend.setString(2, data.getName());
		psAmend.setString(3, data.getNameEN());
		psAmend.setString(4, data.getLevel());
		psAmend.setString(5, data.getActive());
		psAmend.setString(6, data.getReserve());
		psAmend.setString(7, data.getUpdusr());
    	
    	return executeUpdate();
    }
    
    public void update () throws Exception {
    	
    	result = -1;
    	for (int i = 0; i < lData.size(); i++) {
    		result = update((PositionBean)lData.get(i));
    	}
    }
    
    private int update (PositionBean data) throws Exception {

    	psAmend.setString(1, data.getName());
		psAmend.setString(2, data.getNameEN());
		psAmend.setString(3, data.getLevel());
		psAmend.setString(4, data.getActive());
		psAmend.setString(5, data.getReserve());
		psAmend.setString(6, data.getUpdusr());
    	psAmend.setString(7, data.getCode());
    	
		return executeUpdate();
    }
    
    public void delete () throws Exception {

    	result = -1;
    	for (int i = 0; i < lData.size(); i++) {
    		result = delete((PositionBean)lData.get(i));
    	}
    }
    
    /**
     * Deletes by exact code, unlike the LIKE match of the search statement.
     */
    private int delete (PositionBean data) throws Exception {
    	psAmend.setString(1, data.getCode());
    	
		return executeUpdate();
    }

    /**
     * One execution with nothing bound; result is the count of deleted rows.
     */
    public void clear () throws Exception {
    	result = executeUpdate();
    }
}
