/*
 * Holds one process-wide MySQL connection built from fixed settings. The single instance is
 * created when the class loads and is handed out by newInstance. getConnection opens the
 * connection on first use and returns the same object on later calls. closeConnection closes it
 * and clears the field, so the next getConnection opens a new one.
 */
package rte.bl.dataaccess.personnel.pm;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

public class ConnectTLHrmsPM {
    private String server = "dbhost.example";
    private String database = "tlhrms";
    private String username = "dbuser";
    private String password = "<DB_PASSWORD>";
    
    private Connection conn;
    /**
     * Created eagerly, and the private constructor keeps it the only instance.
     */
    private static ConnectTLHrmsPM instance = new ConnectTLHrmsPM();
    private String encodingUTF8 = "useUnicode=true&characterEncoding=UTF-8";
    private ConnectTLHrmsPM(){}
    
    public static ConnectTLHrmsPM newInstance(){
        return instance;
    }
    
    public Connection getConnection()throws Exception{        
        // The cached connection is returned without checking whether it is still open; only
        // closeConnection resets it.
        if(conn == null){
            conn = getConnectionUTF8(server, database, username, password);
        }
        System.out.println("conn pos : "+conn.toString());
        return conn;
    }

    public void closeConnection()throws SQLException{
        if(conn != null)conn.close();
        // If close() throws, this line is skipped and the old connection stays cached.
        conn = null;
        System.out.println("Connection close ! ");   
    }
    
    private Connection getConnectionUTF8(String server,String db, String username, String password) throws Exception {
        System.out.println("getConnectionUTF8");
        return getConnection("jdbc:mysql://" + server + "/" + db +"?"+encodingUTF8, username, password);
    }

    private Connection getConnection(String url, String user, String pass) throws Exception {
        System.out.println("getConnection "+url);        
        Connection conn = null;
        try {
            Class.forName("com.mysql.jdbc.Driver").newInstance();
            conn = DriverManager.getConnection(url, user, pass);
            if (conn != null) {
                    System.out.println("connection success !");
            }
        } catch (Exception e) {
            System.out.println("Error getConnection() :" + e.toString());
            throw e;
        }
        return conn;
    }
}
