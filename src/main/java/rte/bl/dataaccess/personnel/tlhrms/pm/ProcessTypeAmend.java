/*
 * Writes PM_ProcessType rows over the shared connection. Each public method that takes a bean
 * appends it to lData and then calls the inherited no-argument method of the same name. The
 * overridden insert, update and delete walk lData, bind each bean into psAmend and run it. Except
 * for the clear statement, the prepare methods only compile SQL from tbName, and binding and
 * running happen in insert, update, delete and clear.
 */
package rte.bl.dataaccess.personnel.tlhrms.pm;

import java.sql.Connection;
import java.sql.SQLException;

import layout.bean.personnel.pm.ProcessTypeBean;

public class ProcessTypeAmend extends ImplementDAOAmend{
	
	
	public ProcessTypeAmend(Connection cn, String tableName) {
		super(cn, tableName);
	}
	
	
	public void insertProcess(ProcessTypeBean bean) throws Exception {
		// The bean goes into lData first because the overridden insert() takes its rows from that
		// list.
		lData.add(bean);
		insertProcess();
	}
	
	public void updateProcess(ProcessTypeBean bean) throws Exception {
		lData.add(bean);
		updateProcess();
	}
	
	public void deleteProcess(ProcessTypeBean bean) throws Exception {
		lData.add(bean);
		deleteProcess();
	}
	
	public void clearProcess(ProcessTypeBean bean) throws Exception {
		lData.add(bean);
		clearProcess();
	}
	
	@Override
	public void prepareSearchStatement() throws SQLException {
		// LIKE with an unescaped value matches exactly unless the bound value holds % or _
		// wildcards.
		String sql = "SELECT * FROM `" + tbName + "` WHERE ProcessID LIKE ? ";
		psSearch = conn.prepareStatement(sql);

	}
	@Override
	public void prepareInsertStatement() throws SQLException {
		// There is no column list, so the six parameters plus now() must follow the table's column
		// order. The bind order in insert(bean) takes that order to be ProcessID, ProcessName,
		// ProcessCode, Active, a column filled by now(), UserCode and GuideLine.
		String sql = "INSERT INTO `" + tbName + "` "
				+ "VALUES(  ?  , ?  ,  ?  ,  ?  ,  now()  ,  ?  ,  ? )";
						
		psAmend = conn.prepareStatement(sql);
		
	}
	@Override
	public void prepareUpdateStatement() throws SQLException {
		String sql = "UPDATE `" + tbName + "` "
				+  "SET `ProcessName` =  ?  , `ProcessCode` =  ?  , `Active` =  ?  , `LastUpdate` =  now()  , "
				+  "`UserCode` =  ?  , `GuideLine` =  ?  "
				+  "WHERE  `ProcessID` = ? ";
		psAmend = conn.prepareStatement(sql);
		
	}
	@Override
	public void prepareDeleteStatement() throws SQLException {
		String sql = "DELETE FROM `" + tbName + "` "
				+ "WHERE  `ProcessID` = ? ";
						
		psAmend = conn.prepareStatement(sql);
		
	}
	@Override
	public void prepareClearStatement() throws SQLException {
		// The DELETE runs here, during preparation. psAmend is then closed and replaced by the
		// statement that resets the auto-increment counter to 1, which clear() executes.
		String sql = "DELETE FROM `" + tbName + "`;";
		psAmend = conn.prepareStatement(sql);	
		this.executeUpdate();
		psAmend.close();
		sql = "ALTER TABLE `" + tbName + "` AUTO_INCREMENT =1;";
		psAmend = conn.prepareStatement(sql);
		
	}
	@Override
	public void insert() throws Exception {
		
		// result keeps only the count from the last bean. With two beans, it holds the second
		// update count, and it stays -1 when lData is empty.
		result = 	-1;
		for (int i =0 ; i < lData.size() ;i++){
			result = 	insert((ProcessTypeBean)lData.get(i));
		}
	}
	private int insert(ProcessTypeBean bean) throws Exception{
		// Integer.parseInt throws NumberFormatException for a null or non-numeric ProcessID or
		// Active before the statement runs for this bean.
		psAmend.setInt(1,  Integer.parseInt(bean.getProcessID()));
		psAmend.setString(2,  bean.getProcessName());
		psAmend.setString(3,  bean.getProcessCode());
		psAmend.setInt(4,  Integer.parseInt(bean.getActive()));
		psAmend.setString(5,  bean.getUserCode());
		psAmend.setString(6,  bean.getGuideLine());
		return this.executeUpdate();
	
	}

	@Override
	public void update() throws Exception {
		result = -1;
		for (int i =0 ; i < lData.size() ;i++){
			result = update((ProcessTypeBean)lData.get(i));
		}
		
	}
	private int update(ProcessTypeBean bean) throws Exception{
		psAmend.setString(1,  bean.getProcessName());
		psAmend.setString(2,  bean.getProcessCode());
		psAmend.setInt(3,  Integer.parseInt(bean.getActive()));
		psAmend.setString(4,  bean.getUserCode());
		psAmend.setString(5,  bean.getGuideLine());
		// The key is bound last because ProcessID is the sixth placeholder, the one in the WHERE
		// clause.
		psAmend.setInt(6,  Integer.parseInt(bean.getProcessID()));
		return this.executeUpdate();
	
	}
	@Override
	public void delete() throws Exception {
		result = -1;
		for (int i =0 ; i < lData.size() ;i++){
			result = delete((ProcessTypeBean)lData.get(i));
		}
		
	}
	private int delete(ProcessTypeBean bean) throws Exception{
		psAmend.setInt(1,  Integer.parseInt(bean.getProcessID()));
		return this.executeUpdate();
	
	}
	@Override
	public void clear() throws Exception {
		result= this.executeUpdate();
		
	}
	

}
