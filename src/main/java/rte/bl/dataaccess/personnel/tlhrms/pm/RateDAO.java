/*
 * Gives typed access to the PM_Rate table by creating a RateSearch or RateAmend on the shared
 * connection and the table name set in setTable(). Reads hand a search type and keys to the
 * inherited searchProcess or searchProcessMany. They then copy the inherited data list into an
 * ArrayList of RateBean. Writes hand one bean to the inherited process methods, and amend()
 * reports the inherited result. Besides reading by key and reading all rows, the class can fetch
 * the single most recently updated rate.
 */
package rte.bl.dataaccess.personnel.tlhrms.pm;

import java.io.Serializable;
import java.sql.Connection;
import java.util.ArrayList;

import layout.bean.personnel.pm.RateBean;

public class RateDAO extends ImplementDAO{
    /**
     * <b>Constructor of RateDAO.</b><br>
     * <p>Set initial values.
     */
    public RateDAO(){
        super();
    }
    /**
     * <b>Constructor of RateDAO.</b><br>
     * <p>Set initial variables by parameters.
     *
     * @param conn Connection
     */
    public RateDAO(Connection conn) {
        super(conn);
        this.conn = conn;
    }
    /**
     * <b>Set class name.</b><br>
     */
    @Override
    protected void setClassName(){
        this.CLASS_NAME = "RateDAO";
    }
    /**
     * <b>Function to check DAOSearch.</b><br>
     * <p>
     * Create the object "daoSearch".
     */
    @Override
    public void checkDAOSearch() {
        // The search object is built with whatever tbName holds at this moment.
        this.daoSearch = new RateSearch(this.conn, this.tbName);
    }
    /**
     * <b>Function to check DAOAmend.</b><br>
     * <p>
     * Create the object "daoAmend".
     */
    @Override
    public void checkDAOAmend() {
        this.daoAmend = new RateAmend(this.conn, this.tbName);
    }
    @Override
    public void setTable() {
        this.tbName = "PM_Rate";
    }
    /**
     * <b>Function to select data basing on search type.</b><br>
     */
    public ArrayList<RateBean> search(String searchType, ArrayList<?> keys) throws Exception{
        // Unknown types return null, and a null searchType throws NullPointerException.
        // selectLastUpdate ignores keys.
        if (searchType.equals("selectByKey")){
            return this.selectByKey(keys);
        }
        else if (searchType.equals("selectAll")){
            return this.selectAll();
        }
        else if (searchType.equals("selectLastUpdate")){
            return this.selectLastUpdate();
        }
        else{
            return null;
        }
    }
    public ArrayList<RateBean> search(String searchType, String[] keys) throws Exception{
        if (searchType.equals("selectByKey")){
            // Only keys[0] is used, and an empty array throws ArrayIndexOutOfBoundsException when
            // the type is selectByKey.
            return this.selectByKey(keys[0]);
        }
        else if (searchType.equals("selectAll")){
            return this.selectAll();
        }
        else if (searchType.equals("selectLastUpdate")){
            return this.selectLastUpdate();
        }
        else{
            return null;
        }
    }
    public ArrayList<RateBean> selectByKey(ArrayList<?> keys) throws Exception{
        // Each element of keys must be a String[]. The unchecked cast fails only when an element
        // is read as one.
        this.searchProcessMany("selectByKey", (ArrayList<String[]>) keys);
        return this.getlResult();
    }
    public ArrayList<RateBean> selectAll() throws Exception{
        // A null key is fine here because RateSearch binds nothing for selectAll.
        this.searchProcess("selectAll", null);

        return this.getlResult();
    }
    public ArrayList<RateBean> selectByKey(String key) throws Exception{
        String[] sKey = {key};
        this.searchProcess("selectByKey", sKey);

        return this.getlResult();
    }
    /**
     * Returns a bean only when exactly one row matched RateID. Otherwise it returns null.
     */
    public RateBean getByKey(String key) throws Exception{
        RateBean returnObj = null;
        ArrayList<RateBean> lResult;
        String[] sKey = {key};

        this.searchProcess("selectByKey", sKey);
        // This unchecked cast reads the inherited list directly, without copying it as
        // getlResult() does.
        lResult = (ArrayList<RateBean>) this.getlData();
        if (lResult != null){
            if (lResult.size()==1){
                returnObj = lResult.get(0);
            }
        }

        return returnObj;
    }
    /**
     * Returns at most one bean: the row with the newest LastUpdate, with ties going to the highest
     * RateID, because RateSearch orders that way with LIMIT 1.
     */
    public ArrayList<RateBean> selectLastUpdate() throws Exception{
        this.searchProcess("selectLastUpdate", null);

        return this.getlResult();
    }
    public RateBean getLastUpdate() throws Exception{
        RateBean returnObj = null;
        ArrayList<RateBean> lResult;

        // The SQL limits the result to one row, so the size check fails only when no row was
        // found. An empty table gives null.
        this.searchProcess("selectLastUpdate", null);
        lResult = (ArrayList<RateBean>) this.getlData();
        if (lResult != null){
            if (lResult.size()==1){
                returnObj = lResult.get(0);
            }
        }

        return returnObj;
    }
    /**
     * <b>Function to amend (insert, update, delete, clear) basing on parameter action.</b><br>
     */
    public int amend(String action, RateBean bean) throws Exception{
        if (action.equals("I")){
            this.insert(bean);
        }
        if (action.equals("U")){
            this.update(bean);
        }
        if (action.equals("D")){
            this.delete(bean);
        }
        if (action.equals("C")){
            this.clear();
        }

        return this.getResult();
    }
    /**
     * <b>Function to insert data.</b><br>
     */
    public void insert(RateBean bean) throws Exception{
        this.insertProcess(bean);
    }
    /**
     * <b>Function to update.</b><br>
     */
    public void update(RateBean bean) throws Exception{
        this.updateProcess(bean);
    }
    /**
     * <b>Function to delete.</b><br>
     */
    public void delete(RateBean bean) throws Exception{
        this.deleteProcess(bean);
    }
    /**
     * Returns a new list holding the same bean objects. It returns null when the inherited data
     * list is null, and an empty list when that list is empty.
     */
    public ArrayList<RateBean> getlResult(){
        ArrayList<RateBean> lResult = null;
        int i = 0;

        if (this.getlData()!=null){
            lResult = new ArrayList<RateBean>();
            for (i=0; i<this.getlData().size(); i++){
                lResult.add((RateBean) this.getlData().get(i));
            }
        }

        return lResult;
    }
    /**
     * Only the element type is widened, and a null input gives null. The add call compiles only
     * because RateBean is Serializable.
     */
    public ArrayList<Serializable> converseToArraySerializable(ArrayList<RateBean> lDataInput){
        ArrayList<Serializable> lDataOutput = null;
        int     i;

        if (lDataInput!=null){
            lDataOutput = new ArrayList<Serializable>();
            for (i=0; i<lDataInput.size(); i++){
                lDataOutput.add(lDataInput.get(i));
            }
        }

        return lDataOutput;
    }
}
