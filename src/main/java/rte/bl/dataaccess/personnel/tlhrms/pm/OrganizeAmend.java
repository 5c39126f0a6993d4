/*
 * Writes OrganizeBean rows to the table named at construction through one shared
 * PreparedStatement, psAmend. Each typed process overload appends its bean to the inherited lData
 * list and then calls the base method of the same name. The prepare methods build the SQL and set
 * psAmend. The insert, update and delete loops walk lData, bind each bean's fields to psAmend in
 * column order and run executeUpdate. Because all three loops share psAmend, the matching prepare
 * method must have set it first, and result keeps only the count from the last bean.
 */
package rte.bl.dataaccess.personnel.tlhrms.pm;

import java.sql.Connection;
import java.sql.SQLException;

import layout.bean.personnel.pm.OrganizeBean;

public class OrganizeAmend extends ImplementDAOAmend {
	
	public OrganizeAmend (Connection conn, String tbname) {
		
		super(conn,tbname);
		
	}

    /**
     * The bean joins lData before the inherited insertProcess() runs, so lData holds it whenever
     * insert() walks the list; the update, delete, save and clear overloads follow the same
     * pattern.
     */
    public void insertProcess (OrganizeBean data) throws Exception{
        lData.add(data);
        insertProcess();
    }
    
    public void updateProcess (OrganizeBean data) throws Exception{
        lData.add(data);
        updateProcess();
    }
    
    public void deleteProcess (OrganizeBean data) throws Exception{
        lData.add(data);
        deleteProcess();
    }

    public void saveProcess (OrganizeBean data) throws Exception {
    	lData.add(data);
    	saveProcess();
    }
    
    /**
     * The bean is queued like the others, but clear() reads nothing from lData and deletes every
     * row.
     */
    public void clearProcess (OrganizeBean data) throws Exception {
    	lData.add(data);
    	clearProcess();
    }
    
	/**
	 * LIKE on id lets a key holding % or _ match several rows. The table name is spliced in
	 * backquoted because JDBC placeholders may stand only for values, not identifiers.
	 */
	public void prepareSearchStatement () throws SQLException {
		String sql = "SELECT * FROM `"+tbName+"` WHERE " +  "id" + " LIKE ? ";
    	psSearch = conn.prepareStatement(sql);
    }

    /**
     * VALUES names no columns, so the 13 placeholders plus the closing now() must line up with the
     * table's 14 columns in their declared order. insert(OrganizeBean) binds id first and updusr
     * thirteenth to match, and the last column takes the database time.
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
     * Twelve SET placeholders come before upddt = now(), and id is placeholder 13 in the WHERE
     * clause. That is why update(OrganizeBean) binds the id last rather than first.
     */
    public void prepareUpdateStatement() throws SQLException {
    	String sql = "UPDATE `"+tbName+"` SET " + 
				" `" + "code" + "`" + " = " + " ? " + " , " +
				" `" + "name" + "`" + " = " + " ? " + " , " +
				" `" + "nameEN" + "`" + " = " + " ? " + " , " +
				" `" + "type" + "`" + " = " + " ? " + " , " +
				" `" + "head" + "`" + " = " + " ? " + " , " +
				" `" + "manager" + "`" + " = " + " ? " + " , " +
				" `" + "location" + "`" + " = " + " ? " + " , " +
				" `" + "effectiveDate" + "`" + " = " + " ? " + " , " +
				" `" + "expireDate" + "`" + " = " + " ? " + " , " +
				" `" + "active" + "`" + " = " + " ? " + " , " +
				" `" + "reserve" + "`" + " = " + " ? " + " , " +
				" `" + "updusr" + "`" + " = " + " ? " + " , " +
				" `" + "upddt" + "`" + " = " + " " + "now()" + " " + " " +
				" WHERE " + " `" + "id" + "`" + " = " + " ? " 
				;
		psAmend = conn.prepareStatement(sql);
    }

    public void prepareDeleteStatement() throws SQLException {
    	String sql = "DELETE FROM `"+tbName+"` WHERE " + " `" + "id" + "`" + " = " + " ? " ;
		psAmend = conn.prepareStatement(sql);
    }
    
    /**
     * Removes every row of the table; the statement has no placeholders to bind.
     */
    public void prepareClearStatement() throws SQLException {
    	String sql = "DELETE FROM `"+tbName+"`" ;
		psAmend = conn.prepareStatement(sql);
    }
    	
    /**
     * result starts at -1, so an empty lData leaves -1. Otherwise each bean overwrites it and only
     * the last row count survives. For example, two beans affecting 1 and 0 rows leave result at
     * 0.
     */
    public void insert () throws Exception {

    	result = -1;
    	for (int i = 0; i < lData.size(); i++) {
    		result = insert((OrganizeBean)lData.get(i));
    	}
    }
    
    /**
     * Indexes 1 to 13 follow the column order of the insert statement, and every value, dates
     * included, is bound as a string.
     */
    private int insert (OrganizeBean data) throws Exception {

    	psAmend.setString(1, data.getId());
		psAmend.setString(2, data.getCode());
		psAmend.setString(3, data.getName());
		psAmend.setString(4, data.getNameEN());
		psAmend.setString(5, data.getType());
		psAmend.setString(6, data.getHead());
		psAmend.setString(7, data.getManager());
		psAmend.setString(8, data.getLocation());
		psAmend.setString(9, data.getEffectiveDate());
		psAmend.setString(10, data.getExpireDate());
		psAmend.setString(11, data.getActive());
		psAmend.setString(12, data.getReserve());
		psAmend.setString(13, data.getUpdusr());
    	
    	return executeUpdate();
    }
    
    public void update () throws Exception {
    	
    	result = -1;
    	for (int i = 0; i < lData.size(); i++) {
    		result = update((OrganizeBean)lData.get(i));
    	}
    }
    
    private int update (OrganizeBean data) throws Exception {

    	psAmend.setString(1, data.getCode());
		psAmend.setString(2, data.getName());
		psAmend.setString(3, data.getNameEN());
		psAmend.setString(4, data.getType());
		psAmend.setString(5, data.getHead());
		psAmend.setString(6, data.getManager());
		psAmend.setString(7, data.getLocation());
		psAmend.setString(8, data.getEffectiveDate());
		psAmend.setString(9, data.getExpireDate());
		psAmend.setString(10, data.getActive());
		psAmend.setString(11, data.getReserve());
		psAmend.setString(12, data.getUpdusr());
    	psAmend.setString(13, data.getId());
    	
		return executeUpdate();
    }
    
    public void delete () throws Exception {

    	result = -1;
    	for (int i = 0; i < lData.size(); i++) {
    		result = delete((OrganizeBean)lData.get(i));
    	}
    }
    
    private int delete (OrganizeBean data) throws Exception {
    	psAmend.setString(1, data.getId());
    	
		return executeUpdate();
    }

    /**
     * Runs the clear statement once with nothing bound, so result is the number of rows deleted
     * rather than -1.
     */
    public void clear () throws Exception {
    	result = executeUpdate();
    }
}
