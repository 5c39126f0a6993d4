/*
 * Runs one kind of write (insert, update, delete, save or clear) over a list of beans, on a
 * connection it is given. doProcess prepares statements through empty hooks chosen by the
 * one-letter amendType, then doAmendProcess dispatches to an empty write hook; a subclass fills
 * both kinds of hook with SQL and bean binding. executeUpdate runs psAmend and records the first
 * generated key. Nothing in this class closes the connection.
 */
package rte.bl.dataaccess.personnel.pm;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

public class DAOImplementAmend {

	public   String tbName;
	public Connection conn;
	public String sql;
	protected String[] key;
	protected String searchType;

	protected ArrayList<Serializable> lData = new ArrayList<Serializable>();

	protected PreparedStatement psSearch;
	protected PreparedStatement psAmend;

	protected DAOImplementSearch daoSearch;


	protected int result = -1;

	protected String amendType = "";
	protected int autoIncrement = -1;

	public DAOImplementAmend(Connection conn, String tbName) {
		this.conn = conn;
		setTableName(tbName);
	}

	public void setTableName(String tbName) {
		this.tbName = tbName;
	}



	public ArrayList<Serializable> getlData() {
		return lData;
	}

	public void setlData(ArrayList<Serializable> lData) {
		this.lData = lData;
	}

	public int getResult() {
		return result;
	}

	/**
	 * This appends to lData, which starts empty and is made anew after each doProcess.
	 */
	public void insertProcess(Serializable eb) throws Exception {
		lData.add(eb);
		insertProcess();
	}

	public void updateProcess(Serializable eb) throws Exception {
		lData.add(eb);
		updateProcess();
	}

	public void deleteProcess(Serializable eb) throws Exception {
		lData.add(eb);
		deleteProcess();
	}

	public void saveProcess(Serializable eb) throws Exception {
		lData.add(eb);
		saveProcess();
	}

	public void clearProcess(Serializable eb) throws Exception {
		lData.add(eb);
		clearProcess();
	}

	// ****************** Amend Process *****************************

	public void insertProcess() throws Exception {
		amendType = "I";
		doProcess();
	}

	public void updateProcess() throws Exception {
		amendType = "U";
		doProcess();
	}

	public void deleteProcess() throws Exception {
		amendType = "D";
		doProcess();
	}

	public void saveProcess() throws Exception {
		amendType = "V";
		doProcess();
	}

	public void clearProcess() throws Exception {
		amendType = "C";
		doProcess();
	}

	/**
	 * For this run the caller's list becomes lData; doProcess replaces the field afterwards
	 * without clearing the caller's list.
	 */
	public void doProcess(String amendType , ArrayList<Serializable> lData) throws Exception {
		this.amendType = amendType;
		this.lData = lData;
		doProcess();
	}

	/**
	 * Afterwards lData is a new empty list, so the next single-bean call writes only its own bean,
	 * and the statements are closed.
	 */
	public void doProcess() throws Exception {
		try {
			// The search statement is prepared first, whatever the amend type.
			prepareStatement();
			doAmendProcess();
		} finally {
			lData = new ArrayList<Serializable>();
			// The statements are closed, but the fields are not set to null, so they keep the
			// closed objects until the next prepare.
			if(psSearch != null) psSearch.close();
			if(psAmend != null) psAmend.close();
		}
	}

	// ****************** Statement *****************************

	public void prepareStatement() throws Exception {
		prepareSearchStatement();
		// V has no branch here because a save prepares its own statement for each bean inside
		// save(); any other unknown letter prepares nothing.
		if(amendType.equals("I")) {
			prepareInsertStatement();
		}else if(amendType.equals("U")) {
			prepareUpdateStatement();
		}else if(amendType.equals("D")) {
			prepareDeleteStatement();
		}else if(amendType.equals("C")) {
			prepareClearStatement();
		}
	}

	public void prepareSearchStatement() throws SQLException {
	}

	public void prepareInsertStatement() throws SQLException {
	}

	public void prepareUpdateStatement() throws SQLException {
	}

	public void prepareDeleteStatement() throws SQLException {
	}

	public void prepareClearStatement() throws SQLException {
	}

	public void doAmendProcess() throws Exception {
		System.out.println("doAmendProcess : " + amendType);
		// An unknown amendType runs no write and leaves result unchanged.
		if(amendType.equals("I")) {
			insert();
		}else if(amendType.equals("U")) {
			update();
		}else if(amendType.equals("D")) {
			delete();
		}else if(amendType.equals("C")) {
			clear();
		}else if(amendType.equals("V")) {
			save();
		}
	}

	public void insert() throws Exception {
	}

	public void update() throws Exception {
	}

	public void delete() throws Exception {
	}

	public void clear() throws Exception {
	}

	public void save() throws Exception {
	}
	
	// ************************************************
	
	public int executeUpdate() throws SQLException {
		System.out.println("sql psAmend : " + psAmend);
		// This returns the row count, and the generated key is read straight after, so
		// autoIncrement belongs to this statement.
		int r = psAmend.executeUpdate();
		setAutoIncrement();
		return r;
	}

	/**
	 * @throws SQLException
	 */
	private void setAutoIncrement() throws SQLException {
		ResultSet generatedKeys = psAmend.getGeneratedKeys();
		// autoIncrement is reset first, so a statement that returns no generated key reports -1
		// rather than the previous key.
		autoIncrement = -1;
		if(generatedKeys.next()) {
			// Only the first column of the first generated row is kept.
			autoIncrement = generatedKeys.getInt(1);
		}else {
			System.out.println(" else ");
		}
		System.out.println("sql auto : " + autoIncrement);
		generatedKeys.close();
	}


	public int getAutoIncrement() {
		return autoIncrement;
	}

	public void setAutoIncrement(int autoIncrement) {
		this.autoIncrement = autoIncrement;
	}


}
