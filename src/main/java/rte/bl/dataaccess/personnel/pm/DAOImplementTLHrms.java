/*
 * Like DAOImplementPM, this is a base DAO whose hooks supply a fixed server, database, user and
 * password, so openConnection takes the DBConnect MySQL path.
 */
package rte.bl.dataaccess.personnel.pm;

import java.sql.Connection;

public class DAOImplementTLHrms extends DAOImplement {

	public DAOImplementTLHrms() throws Exception {
		super();
		init();
	}

	public DAOImplementTLHrms(Connection conn) throws Exception {
		this.conn = conn;
		init();
	}

	public void setServer() {
		setServer("127.0.0.1");
	}
	
	public void setDatabase() { 
		setDatabase("tlhrms");
	}

	public void setUsername() {
		setUsername("root");
	}

	public void setPassword() { 
		setPassword("PASSWORD_PLACEHOLDER"); 
	}
	
}
