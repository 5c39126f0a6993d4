/*
 * Writes and reads rows of an evaluation-result table (the table name comes from the caller)
 * through prepared statements keyed by EvalMasterID, TopicID and ProcessID. Each public
 * xxxProcess(bean) appends the bean to the inherited lData list and then calls the inherited
 * no-argument process method. The overridden insert(), update() and delete() walk lData and bind
 * each bean to the shared psAmend statement. The key columns are bound first for insert and delete
 * but last for update, because the UPDATE places its WHERE placeholders after the five SET values.
 */
package rte.bl.dataaccess.personnel.tlhrms.pm;

import java.sql.Connection;
import java.sql.SQLException;

import layout.bean.personnel.pm.EvalResultBean;

import manit.M;

public class EvalResultAmend extends ImplementDAOAmend{
	
	/**
	 * The table name is concatenated, inside backticks, into every SQL string below, so it must be
	 * a plain identifier.
	 */
	public EvalResultAmend(Connection conn, String tbName) {
		super(conn, tbName);
	}
	
	/**
	 * The bean queued here is what the overridden insert() reads back from lData.
	 */
	public void insertProcess(EvalResultBean bean) throws Exception{
		lData.add(bean);
		insertProcess();
	}
	
	public void updateProcess(EvalResultBean bean) throws Exception{
		lData.add(bean);
		updateProcess();
	}
	
	public void deleteProcess(EvalResultBean bean) throws Exception{
		lData.add(bean);
		deleteProcess();
	}
	
	/**
	 * The bean is queued like the others, but clear() never reads lData, so none of its fields
	 * affect the delete.
	 */
	public void clearProcess(EvalResultBean bean) throws Exception{
		lData.add(bean);
		clearProcess();
	}
	
	/**prepare search sql statement
	 * 
	 * @throws SQLException
	 */
	@Override
	public void prepareSearchStatement() throws SQLException{
		
		// Placeholder order is EvalMasterID, TopicID, ProcessID.
		String sql = "SELECT * FROM `"+tbName + "` WHERE " +
		 "EvalMasterID LIKE "+" ? "+" AND " +
		 "TopicID LIKE "+" ? "+" AND " +
		 "ProcessID LIKE "+" ? ";
		
		psSearch = conn.prepareStatement(sql);
	}
	
	/**prepare insert sql statement
	 * 
	 * @throws SQLException
	 */
	@Override
	public void prepareInsertStatement() throws SQLException{

		// Placeholders 1-3 are the keys, 4-5 the text results, 6-7 the choice IDs and 8 the
		// RateID; insert(bean) binds them in that order.
		String sql = "INSERT INTO `"+tbName + "` (EvalMasterID, TopicID, ProcessID, ActualResultSelf, ActualResultAssess, SelfChoiceID, AssessChoiceID, RateID) VALUES( " +
		" "+" ? "+" ," +
		" "+" ? "+" ," +
		" "+" ? "+" ," +
		" ? " +","+
		" "+" ? "+" ," +
		" "+" ? "+" ," +
		" "+" ? "+","+
		" ? " +")";
		
		psAmend = conn.prepareStatement(sql);
	}
	
	/**prepare update sql statement
	 * 
	 * @throws SQLException
	 */
	@Override
	public void prepareUpdateStatement() throws SQLException{
		
		// Only the five result columns can change; the three keys in the WHERE are placeholders
		// 6-8.
		String sql = "UPDATE `"+tbName + "` SET " +
		"`ActualResultSelf` =" +" ? " +","+
	    "`ActualResultAssess` =" +" ? " +","+
	    " `SelfChoiceID` =" +" ? " +","+
	    " `AssessChoiceID` =" +" ? " +","+
	    " `RateID` =" +" ? " +
	    " WHERE "+" `EvalMasterID` ="+" ? "+" AND "+"`TopicID` ="+" ? "+" AND "+"`ProcessID` ="+" ? ";
		
		psAmend = conn.prepareStatement(sql);
	}
	
	/**prepare delete sql statement
	 * 
	 * @throws SQLException
	 */
	@Override
	public void prepareDeleteStatement() throws SQLException{

		String sql = "DELETE FROM `"+tbName + "` WHERE " +
		" "+" `EvalMasterID` ="+" ? "+" AND " +
		" "+"`TopicID` ="+" ? "+" AND " +
		" "+"`ProcessID` ="+" ? ";
	
		psAmend = conn.prepareStatement(sql);
	}
	
	@Override
	public void prepareClearStatement() throws SQLException{
		
		// With no WHERE clause this removes every row of the table.
		String sql = "DELETE FROM `"+tbName + "`";
		
		psAmend = conn.prepareStatement(sql);
	}
	
	/**insert process
	 * 
	 * @throws Exception
	 */
	@Override
	public void insert() throws Exception{

		// An empty lData leaves result at -1; otherwise result holds only the count from the last
		// bean, e.g. beans affecting 1, 1 and 0 rows leave 0.
		result = -1;
		for (int i = 0; i<lData.size();i++){
			
			result = insert((EvalResultBean)lData.get(i));
		}
	}
	
	private int insert(EvalResultBean bean) throws Exception{
		System.out.println("insert EvalResultBean "+bean );
		if(bean!=null){
			bean.show();
		}
	    // Parameters 1-8 follow the INSERT's column list.
	    // The three keys and RateID must be numeric strings, or Integer.parseInt throws.
	    psAmend.setInt(1,Integer.parseInt(bean.getEvalMasterID()));
	    psAmend.setInt(2,Integer.parseInt(bean.getTopicID()));
	    psAmend.setInt(3,Integer.parseInt(bean.getProcessID()));
	    psAmend.setString(4,bean.getActualResultSelf());
	    
	    psAmend.setString(5,bean.getActualResultAssess());
	    
	    // A null choice ID, or one that M.numeric rejects, is stored as 0 instead of throwing; the
	    // same rule applies to parameter 7.
	    psAmend.setInt(6,(bean.getSelfChoiceID()!=null && M.numeric(bean.getSelfChoiceID()))?Integer.parseInt(bean.getSelfChoiceID()):0);
	    
	    psAmend.setInt(7,(bean.getAssessChoiceID()!=null && M.numeric(bean.getAssessChoiceID()))?Integer.parseInt(bean.getAssessChoiceID()):0);
	    
	    psAmend.setInt(8,Integer.parseInt(bean.getRateID()));
	    
	    // The count returned is whatever the inherited executeUpdate() yields for the statement as
	    // bound.
	    return executeUpdate();
	  }
	
	/**update process
	 * 
	 * @throws Exception
	 */
	@Override
	public void update() throws Exception{
			
		result = -1;
		for (int i = 0; i<lData.size();i++){
				
			result = update((EvalResultBean)lData.get(i));
		}
	}
	
	private int update(EvalResultBean bean) throws Exception{
		System.out.println("EvalResultBean update : ");
		if(bean!=null){
			bean.show();
		}
		
		// Parameters 1-5 are the SET values, in the column order of prepareUpdateStatement.
		psAmend.setString(1,bean.getActualResultSelf());
		
		psAmend.setString(2,bean.getActualResultAssess());
		
		// A null choice ID, or one that M.numeric rejects, is written as 0.
		psAmend.setInt(3,(bean.getSelfChoiceID()!=null && M.numeric(bean.getSelfChoiceID()))?Integer.parseInt(bean.getSelfChoiceID()):0);
		
		psAmend.setInt(4,(bean.getAssessChoiceID()!=null && M.numeric(bean.getAssessChoiceID()))?Integer.parseInt(bean.getAssessChoiceID()):0);
	    
		// RateID has no guard, so a null or non-numeric value throws before any key is bound.
		psAmend.setInt(5,Integer.parseInt(bean.getRateID()));
	    
		// The keys are bound last to match the WHERE placeholders 6-8.
		psAmend.setInt(6,Integer.parseInt(bean.getEvalMasterID()));
		psAmend.setInt(7,Integer.parseInt(bean.getTopicID()));
		psAmend.setInt(8,Integer.parseInt(bean.getProcessID()));
		
		System.out.println("test : "+"psAmend "+psAmend);
		if(bean!=null){
			bean.show();
		}
		System.out.println("test : "+"psAmend "+psAmend.toString());
		System.out.println("test : "+"psAmend.executeUpdate() "+psAmend.executeUpdate());
		
		return executeUpdate();
	  }
	
	/**delete process
	 * 
	 * @throws Exception
	 */
	@Override
	public void delete() throws Exception{

		result = -1;
		for (int i = 0; i<lData.size();i++){
			
			result = delete((EvalResultBean)lData.get(i));
		}
	}
	
	/**
	 * Only the three keys are bound; each is parsed without a check, so a null or non-numeric key
	 * throws.
	 */
	private int delete(EvalResultBean bean) throws Exception{
		 
	    psAmend.setInt(1, Integer.parseInt(bean.getEvalMasterID()));
	    psAmend.setInt(2, Integer.parseInt(bean.getTopicID()));
	    psAmend.setInt(3, Integer.parseInt(bean.getProcessID()));
		        
	    return executeUpdate();
	}
	
	/**clear process
	 * 
	 * @throws Exception
	 */
	@Override
	public void clear()  throws Exception{
		
		// Runs the prepared whole-table DELETE once, whatever lData holds.
		result = executeUpdate();
	}
}
