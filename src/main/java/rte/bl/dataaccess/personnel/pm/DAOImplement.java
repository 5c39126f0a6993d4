/*
 * Base data-access object that holds one JDBC connection and passes work to two helpers: daoSearch
 * runs queries and daoAmend runs inserts, updates, deletes, saves and clears. The constructor
 * calls init, which runs setTable and the no-argument setServer, setDatabase, setUsername and
 * setPassword hooks; subclasses override these hooks to fill the connection fields. Before using a
 * helper, searchProcessMany, the two-argument searchProcess and amendProcess call checkConnection,
 * which opens a connection only when conn is null, and then a checkDAO hook. After each amend the
 * helper's row count is copied into result, while search rows stay in the helper and are read
 * through getlData.
 */
package rte.bl.dataaccess.personnel.pm;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;

import utility.database.SecuredConnect;
import utility.personnel.support.ZArray;

public class DAOImplement {

	protected String server ="";
	protected String database ="";
	protected String username ="";
	protected String password ="";

	protected String tbName;
	protected Connection conn;
	protected String sql;
	protected String[] key;
	protected String searchType;
	protected DAOImplementAmend daoAmend;
	protected DAOImplementSearch daoSearch;

	protected ArrayList<Serializable> lData;
	protected ArrayList<Serializable> lResult;

	protected int status = 0;
	protected int result = 0;

	public DAOImplement() throws Exception {
		init();
	}
	
	public void init() throws Exception {
		setTable();
		setKeyDataBase();
	}
	
	public void setKeyDataBase() {
		setServer();
		setDatabase();
		setUsername();
		setPassword();
	}
	
	public void setTable() {
	}
	public void setServer() {
		
	}
	public void setDatabase() {
		
	}
	public void setUsername() {
		
	}
	public void setPassword() {
		
	}
	public void setTableName(String tbName) {
		this.tbName = tbName;
	}
	public void setServer(String server) {
		this.server = server;
	}
	public void setDatabase(String database) {
		this.database = database;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	public void setPassword(String password) {
		this.password = password;
	}
	
	public void checkDAOSearch() {
		
	}

	public void checkDAOAmend() {
		
	}
	
	public void checkConnection() throws Exception {
		if(conn == null) {
			openConnection();
		}
	}

	public void openConnection() throws Exception {
		// The branch depends only on which fields are empty. With server "", database "d" and
		// username "", SecuredConnect gets the database name alone. With server "" and both
		// database and username set, the credentials are added. Anything else, such as a non-empty
		// server, opens a MySQL UTF-8 connection through DBConnect.
		if(server.equals("") && !database.equals("") && username.equals("")) {
			conn = SecuredConnect.createConnection(database);
		}else if(server.equals("") && !database.equals("") && !username.equals("")) {
			conn = SecuredConnect.createConnection(database,username,password);
		}else {
			// DBConnect returns null when loading the driver or connecting fails, so conn can
			// still be null after this line, and the next checkConnection tries again.
			conn = DBConnect.getConnectionUTF8(server, database, username, password);
		}
	}

	public void closeConnection() throws SQLException {
		if(conn != null) {
			conn.close();
		}
		// Setting conn to null makes the next checkConnection open a fresh connection; if close
		// throws, this line is not reached.
		conn = null;
		System.out.println("Connection close ! ");
	}
	
	/**
	 * Each key array in keyList runs as a separate search, in list order, and the search type is set
	 * again before each one. An empty list still opens the connection but runs no search.
	 */
	public void searchProcessMany(String searchType , ArrayList<String[]> keyList) throws Exception {
		System.out.println("searchProcessMany : key ");
		ZArray.show(key);
		try {
			try {
				checkConnection();
				checkDAOSearch();
				for(int i=0;i<keyList.size();i++) {
					this.key = keyList.get(i);
					daoSearch.searchProcess(searchType);
					// This uses the key field just assigned; nothing here clears the helper's
					// results between keys.
					searchProcess(key);
				}
			}catch(Exception e) {
				throw e;
			}
		}catch(Throwable e) {
			throw e;
		}
	}
	
	public void searchProcess(String searchType , String[] key) throws Exception {
		System.out.println("searchProcess : key ");
		ZArray.show(key);
		try {
			try {
				checkConnection();
				checkDAOSearch();
				// The type must be stored in the helper before the key call, because that call
				// reads the stored type to build its statement.
				daoSearch.searchProcess(searchType);
				searchProcess(key);
			}catch(Exception e) {
				throw e;
			}
		}catch(Throwable e) {
			throw e;
		}
	}

	public void searchProcess(String[] key) throws Exception {
		daoSearch.searchProcess(key);
	}

	//========================= single bean =============================

	public void insertProcess(Serializable eb) throws Exception {
		lData = new ArrayList<Serializable>();
		lData.add(eb);
		amendProcess("I", lData);
	}

	public void updateProcess(Serializable eb) throws Exception {
		lData = new ArrayList<Serializable>();
		lData.add(eb);
		amendProcess("U", lData);
	}

	public void deleteProcess(Serializable eb) throws Exception {
		lData = new ArrayList<Serializable>();
		lData.add(eb);
		amendProcess("D", lData);
	}

	public void saveProcess(Serializable eb) throws Exception {
		lData = new ArrayList<Serializable>();
		lData.add(eb);
		amendProcess("V", lData);
	}

	public void clearProcess(Serializable eb) throws Exception {
		lData = new ArrayList<Serializable>();
		lData.add(eb);
		amendProcess("C", lData);
	}



	//============= list process ===============

	public void insertProcess(ArrayList<Serializable> lData) throws Exception {
		amendProcess("I", lData);
	}

	public void updateProcess(ArrayList<Serializable> lData) throws Exception {
		amendProcess("U", lData);
	}

	public void deleteProcess(ArrayList<Serializable> lData) throws Exception {
		amendProcess("D", lData);
	}

	public void saveProcess(ArrayList<Serializable> lData) throws Exception {
		amendProcess("V", lData);
	}

	public void clearProcess(ArrayList<Serializable> lData) throws Exception {
		amendProcess("C", lData);
	}


	//============ process =========================

	public void amendProcess(String amend , ArrayList<Serializable> lData) throws Exception {
		try {
			try {
				checkConnection();
				checkDAOAmend();
				daoAmend.doProcess(amend,lData);
				// This runs only if doProcess returned normally, so after a failure result keeps
				// the value from the last successful amend.
				getResultAmend();
			}catch(Exception e) {
				throw e;
			}
		}catch(Throwable e) {
			throw e;
		}
	}



	public void getResultAmend() {
		result = daoAmend.getResult();
	}

	public void getResultSearch() {
		lResult = daoSearch.getlData();
	}

	public ArrayList<Serializable> getlData(){
		// This returns the helper's own list rather than a copy, so the caller sees later
		// additions to it.
		return daoSearch.getlData();
	}

	public void insert(ArrayList<Serializable> lData) throws Exception {
		amendProcess("I", lData);
	}

	public void update(ArrayList<Serializable> lData) throws Exception {
		amendProcess("U", lData);
	}

	public void delete(ArrayList<Serializable> lData) throws Exception {
		amendProcess("D", lData);
	}

	public void save(ArrayList<Serializable> lData) throws Exception {
		amendProcess("V", lData);
	}

	public void clear(ArrayList<Serializable> lData) throws Exception {
		amendProcess("C", lData);
	}

	//====================== getter ==================================

	public int getStatus() {
		return status;
	}

	public int getResult() {
		return result;
	}

	public int getAutoIncrement() {
		if(daoAmend != null)
			return daoAmend.getAutoIncrement();
		else
			return -1;
	}
	
}
