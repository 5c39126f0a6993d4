/*
 * Writes FormMasterTopicBean rows to the table named tbName, where each row is keyed by
 * FormMasterID, CategoryID and TopicID. The public process methods queue the bean in the inherited
 * lData list and call the inherited process method of the same name. The prepare methods put SQL
 * into psAmend, and the loops bind each queued bean and keep the last executeUpdate count in
 * result. save looks each key up through FormMasterTopicSearch to choose update or insert, and the
 * ID and Active strings are parsed to integers.
 */
package rte.bl.dataaccess.personnel.pm;

import java.sql.Connection;
import java.sql.SQLException;

import layout.bean.personnel.pm.FormMasterTopicBean;

import manit.M;

public class FormMasterTopicAmend extends DAOImplementAmend{
	
	/**
	 * Holds the search made by the latest isExist call.
	 */
	private FormMasterTopicSearch daoSearch;

	/***  constructor  ***/

	public FormMasterTopicAmend(Connection conn , String tbName)  {
		super(conn, tbName);
	}

	/**
	 * The bean is queued in lData first because the loops below read their rows from that list.
	 */
	public void insertProcess(FormMasterTopicBean bean) throws Exception {
		lData.add(bean);
		insertProcess();
	}

	public void updateProcess(FormMasterTopicBean bean) throws Exception {
		lData.add(bean);
		updateProcess();
	}

	public void deleteProcess(FormMasterTopicBean bean) throws Exception {
		lData.add(bean);
		deleteProcess();
	}

	public void saveProcess(FormMasterTopicBean bean) throws Exception {
		lData.add(bean);
		saveProcess();
	}

	public void clearProcess(FormMasterTopicBean bean) throws Exception {
		lData.add(bean);
		clearProcess();
	}


	/** prepare **/

	@Override
	public void prepareSearchStatement() throws SQLException  { 
		String sql = "SELECT * FROM `" + tbName + "` WHERE FormMasterID LIKE ?  AND CategoryID LIKE ?  AND TopicID LIKE ? ";
		psSearch = conn.prepareStatement(sql);
	}

	@Override
	public void prepareInsertStatement() throws SQLException {
		// With no column list, the values follow the table's own column order: FormMasterID,
		// CategoryID, TopicID and Active, then now() for the fifth column and UserCode last.
		String sql = "INSERT INTO `" + tbName + "` VALUES(  ?  , ?  , ?  , ?  ,  now()  ,  ? )";
		psAmend = conn.prepareStatement(sql);
	}

	@Override
	public void prepareUpdateStatement() throws SQLException {
		// Active and UserCode take positions 1-2 and the three key IDs take 3-5, which is the
		// order update(bean) binds them in.
		String sql = "UPDATE `" + tbName + "` SET `Active` =  ?  , `LastUpdate` =  now()  , `UserCode` =  ?  WHERE  `FormMasterID` = ?  AND `CategoryID` = ?  AND `TopicID` = ? ";
		psAmend = conn.prepareStatement(sql);
	}

	@Override
	public void prepareDeleteStatement() throws SQLException {
		String sql = "DELETE FROM `" + tbName + "` WHERE  `FormMasterID` = ?  AND `CategoryID` = ?  AND `TopicID` = ? ";
		psAmend = conn.prepareStatement(sql);
	}

	@Override
	public void prepareClearStatement() throws SQLException {
		// There is no WHERE clause, so every row of the table is removed.
		String sql = "DELETE FROM `" + tbName + "`";
		psAmend = conn.prepareStatement(sql);
	}


	@Override
	public void insert() throws Exception {
		// An empty lData leaves -1; otherwise result holds only the last bean's count.
		result = -1;
		for (int i = 0; i < lData.size(); i++) {
			result = insert( ((FormMasterTopicBean)lData.get(i) ) );
		}
	}

	private int insert( FormMasterTopicBean bean ) throws Exception {
		// Integer.parseInt throws NumberFormatException for null or non-numeric text, which ends
		// the loop after the earlier beans have already run.
		psAmend.setInt( 1,  Integer.parseInt( bean.getFormMasterID() ));
		psAmend.setInt( 2,  Integer.parseInt( bean.getCategoryID() ));
		psAmend.setInt( 3,  Integer.parseInt( bean.getTopicID() ));
		psAmend.setInt( 4,  Integer.parseInt( bean.getActive() ));
		psAmend.setString( 5,  bean.getUserCode());
		return executeUpdate();
	}

	@Override
	public void update() throws Exception {
		result = -1;
		for (int i = 0; i < lData.size(); i++) {
			result = update( ((FormMasterTopicBean)lData.get(i) ) );
		}
	}

	private int update( FormMasterTopicBean bean ) throws Exception {
		psAmend.setInt( 1,  Integer.parseInt( bean.getActive() ));
		psAmend.setString( 2,  bean.getUserCode());
		psAmend.setInt( 3,  Integer.parseInt( bean.getFormMasterID() ));
		psAmend.setInt( 4,  Integer.parseInt( bean.getCategoryID() ));
		psAmend.setInt( 5,  Integer.parseInt( bean.getTopicID() ));
		return executeUpdate();
	}

	@Override
	public void delete() throws Exception {
		result = -1;
		for (int i = 0; i < lData.size(); i++) {
			result = delete( ((FormMasterTopicBean)lData.get(i) ) );
		}
	}

	private int delete( FormMasterTopicBean bean ) throws Exception {
		psAmend.setInt( 1,  Integer.parseInt( bean.getFormMasterID() ));
		psAmend.setInt( 2,  Integer.parseInt( bean.getCategoryID() ));
		psAmend.setInt( 3,  Integer.parseInt( bean.getTopicID() ));
		return executeUpdate();
	}

	@Override
	public void save() throws Exception {
		// save prepares a separate statement for each bean because each bean may need an update or
		// an insert.
		result = -1;
		for (int i = 0; i < lData.size(); i++) {
			// The previous statement is closed before prepareUpdateStatement or
			// prepareInsertStatement replaces psAmend.
			if (psAmend != null) psAmend.close();
			// A bean counts as existing only when exactly one row matches all three IDs; otherwise
			// it is inserted.
			if(isExist( ((FormMasterTopicBean)lData.get(i) )) ){
				prepareUpdateStatement();
				result = update (((FormMasterTopicBean)lData.get(i)) );
			}else{
				prepareInsertStatement();
				result = insert( ((FormMasterTopicBean)lData.get(i)) );
			}
		}
	}

	@Override
	public void clear() throws Exception {
		// clear() binds nothing from lData and only executes whatever psAmend holds.
		result = executeUpdate();	
	}


	/** checks whether a row with the bean's key already exists **/

	private boolean isExist( FormMasterTopicBean bean  ) throws Exception {
		// Made anew by every isExist call.
		daoSearch  = new FormMasterTopicSearch( conn, tbName);
		// Key values go in the order FormMasterID, CategoryID, TopicID, the same order used in the
		// search statement.
		daoSearch.searchProcess("selectByKey");
		daoSearch.searchProcess( new String[] {
				bean.getFormMasterID()
				,bean.getCategoryID()
				,bean.getTopicID()
		});
		if(daoSearch.getFormMasterTopicBean() == null ){
			return false;
		}else{
			return true;
		}
	}


	/** splits a yyyyMMdd text into year, month and day **/

	public int[] setIntForDate(String dText){
		int[] data = new int[]{0,0,0};
		// Text that is not eight characters after trimming, or that fails M.numeric, returns
		// {0,0,0}; null text throws at trim(), and 12345678 gives {1234, 56, 78} with no range
		// check.
		if(dText.trim().length() != 8 || !M.numeric(dText) ){
			return data;
		}
		data[0] =  Integer.parseInt(dText.substring(0,4));
		data[1] =  Integer.parseInt(dText.substring(4,6));
		data[2] =  Integer.parseInt(dText.substring(6,8));
		return data;
	}



}
