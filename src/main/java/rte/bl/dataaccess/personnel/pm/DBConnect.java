/*
 * Builds MySQL JDBC URLs from a server and database name plus a character-encoding query string,
 * and opens connections through DriverManager.
 */
package rte.bl.dataaccess.personnel.pm;

import java.sql.Connection;
import java.sql.DriverManager;

public class DBConnect {
	
	private static String encodingUTF8 = "useUnicode=true&characterEncoding=UTF-8";
	private static String encodingTIS620 = "characterEncoding=tis620";
	
	public static Connection getConnectionUTF8(String server , String database, String user, String password) throws Exception {
		System.out.println("getConnectionUTF8");
		return getConnection("jdbc:mysql://"+server+"/"+database+"?"+encodingUTF8, user, password);
	}
	
	public static Connection getConnectionTIS620(String server , String database, String user, String password) throws Exception {
		System.out.println("getConnectionUTF8");
		return getConnection("jdbc:mysql://"+server+"/"+database+"?"+encodingTIS620, user, password);
	}
	
	public static Connection getConnection(String connectString, String user, String password) throws Exception {
		System.out.println("getConnection " + connectString);
		Connection connection = null;
		try {
			// Loading the driver class by name registers it with DriverManager before the
			// connection request.
			Class.forName("com.mysql.jdbc.Driver").newInstance();       
			connection = DriverManager.getConnection(connectString, user, password);
			if(connection != null) {
				System.out.println("connection success !");
			}
		} catch (Exception e) {
			// Any failure, from loading the driver to logging in, is only printed here, so callers
			// receive null instead of an exception.
			System.out.println("Error getConnection() :"+e.toString());
		}
		return connection;
	}
	

}
