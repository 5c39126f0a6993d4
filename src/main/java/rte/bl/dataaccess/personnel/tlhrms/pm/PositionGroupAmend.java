/*
 * Writes PositionGroupBean rows, keyed by code, to the table named at construction. The typed
 * process overloads queue a bean in the inherited lData before calling the base method of the same
 * name. The prepare methods set the shared psAmend, and the insert, update and delete loops bind
 * each queued bean to it, converting the start and end levels to integers. Only the last row count
 * is kept in result.
 */
package rte.bl.dataaccess.personnel.tlhrms.pm;

import java.sql.Connection;
import java.sql.SQLException;

import layout.bean.personnel.pm.PositionGroupBean;

public class PositionGroupAmend extends ImplementDAOAmend {
	
	public PositionGroupAmend (Connection conn, String tbname) {
		
		super(conn,tbname);
	}

    public void insertProcess (PositionGroupBean data) throws Exception{
        lData.add(data);
        insertProcess();
    }
    
    public void updateProcess (PositionGroupBean data) throws Exception{
        lData.add(data);
        updateProcess();
    }
    
    public void deleteProcess (PositionGroupBean data) throws Exception{
        lData.add(data);
        deleteProcess();
    }

    public void clearProcess (PositionGroupBean data) throws Exception {
    	lData.add(data);
    	clearProcess();
    }
    
	public void prepareSearchStatement () throws SQLException {
		// LIKE on code: % or _ in the key can match more than one group.
		String sql = "SELECT * FROM `"+tbName+"` WHERE " +  "code" + " LIKE ? ";
    	psSearch = conn.prepareStatement(sql);
    }

    /**
     * Eight placeholders and a trailing now() fill the table's nine columns by position, so
     * insert(PositionGroupBean) must bind them in the declared column order.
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
				" " + " " + "now()" + " " + 
				")";
		psAmend = conn.prepareStatement(sql);
    }

    /**
     * startLevel and endLevel are placeholders 3 and 4, and code is placeholder 8 in the WHERE
     * clause, so the code itself is not updated.
     */
    public void prepareUpdateStatement() throws SQLException {
    	String sql = "UPDATE `"+tbName+"` SET " + 
				" `" + "name" + "`" + " = " + " ? " + " , " +
				" `" + "nameEN" + "`" + " = " + " ? " + " , " +
				" `" + "startLevel" + "`" + " = " + " ? " + " , " +
				" `" + "endLevel" + "`" + " = " + " ? " + " , " +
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
    
    public void prepareClearStatement() throws SQLException {
    	String sql = "DELETE FROM `"+tbName+"`" ;
		psAmend = conn.prepareStatement(sql);
    }
    	
    /**
     * result stays -1 when lData is empty; otherwise each bean overwrites it with its own row
     * count.
     */
    public void insert () throws Exception {

    	result = -1;
    	for (int i = 0; i < lData.size(); i++) {
    		result = insert((PositionGroupBean)lData.get(i));
    	}
    }
    
    private int insert (PositionGroupBean data) throws Exception {

    	psAmend.setString(1, data.getCode());
		psAmend.setString(2, data.getName());
		psAmend.setString(3, data.getNameEN());
		// The levels are held as strings but bound as ints, so "3" binds 3. A null, blank or " 3"
		// value throws NumberFormatException before this statement runs, and any earlier beans in
		// the loop have already been executed.
		psAmend.setInt(4, Integer.parseInt(data.getStartLevel()));
		psAmend.setInt(5, Integer.parseInt(data.getEndLevel()));
		psAmend.setString(6, data.getActive());
		psAmend.setString(7, data.getReserve());
		psAmend.setString(8, data.getUpdusr());
    	
    	return executeUpdate();
    }
    
    public void update () throws Exception {
    	
    	result = -1;
    	for (int i = 0; i < lData.size(); i++) {
    		result = update((PositionGroupBean)lData.get(i));
    	}
    }
    
    private int update (PositionGroupBean data) throws Exception {

    	psAmend.setString(1, data.getName());
		psAmend.setString(2, data.getNameEN());
		// Uses the same int conversion as insert, so a non-numeric level stops the update loop at
		// this bean.
		psAmend.setInt(3, Integer.parseInt(data.getStartLevel()));
		psAmend.setInt(4, Integer.parseInt(data.getEndLevel()));
		psAmend.setString(5, data.getActive());
		psAmend.setString(6, data.getReserve());
		psAmend.setString(7, data.getUpdusr());
    	psAmend.setString(8, data.getCode());
    	
		return executeUpdate();
    }
    
    public void delete () throws Exception {

    	result = -1;
    	for (int i = 0; i < lData.size(); i++) {
    		result = delete((PositionGroupBean)lData.get(i));
    	}
    }
    
    /**
     * Deletes by exact code, not by LIKE.
     */
    private int delete (PositionGroupBean data) throws Exception {
    	psAmend.setString(1, data.getCode());
    	
		return executeUpdate();
    }

    /**
     * Runs the clear statement once with nothing bound; result is the deleted row count.
     */
    public void clear () throws Exception {
    	result = executeUpdate();
    }
}
