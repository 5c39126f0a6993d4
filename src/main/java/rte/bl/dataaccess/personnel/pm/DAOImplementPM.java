/*
 * A base DAO whose hooks set a fixed server, database, user and password; because the server is
 * non-empty, openConnection takes the DBConnect MySQL path.
 */
package rte.bl.dataaccess.personnel.pm;

import java.sql.Connection;

public class DAOImplementPM extends DAOImplement {

	public DAOImplementPM() throws Exception {
		super();
		init();
	}

	public DAOImplementPM(Connection conn) throws Exception {
		this.conn = conn;
		init();
	}

	public void setServer() {
		setServer("dbhost.example");
	}
	
	public void setDatabase() { 
		setDatabase("tlhrms");
	}

	public void setUsername() {
		setUsername("tlhrms");
	}

	public void setPassword() { 
		setPassword("PASSWORD_PLACEHOLDER"); 
	}
	
}
