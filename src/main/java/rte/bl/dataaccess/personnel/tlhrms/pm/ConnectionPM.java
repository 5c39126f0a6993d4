/*
 * Holds one shared connection setup for the tlhrms database. The static instance is created when
 * the class loads, and newInstance rechecks its connection on every call, prints any failure and
 * still returns that same instance.
 */
package rte.bl.dataaccess.personnel.tlhrms.pm;

public class ConnectionPM extends ImplementConnection {

    protected static ConnectionPM instance = new ConnectionPM();

    public static ConnectionPM newInstance() {
        try {
            instance.checkConnection();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return ConnectionPM.instance;
    }

    @Override
    protected void setServer() {
        this.server = "dbhost.example";
    }

    @Override
    protected void setDatabase() {
        this.database = "tlhrms";
    }

    @Override
    protected void setUsername() {
        this.username = "tlhrms";
    }

    @Override
    protected void setPassword() {
        this.password = "PASSWORD_PLACEHOLDER";
    }

}
