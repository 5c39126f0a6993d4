/*
 * Gives typed access to the PM_RateChoice table by creating a RateChoiceSearch or RateChoiceAmend
 * on the shared connection and the table name set in setTable(). Reads pass a search type and key
 * array to the inherited searchProcess or searchProcessMany. They then copy the inherited data
 * list into an ArrayList of RateChoiceBean. Writes pass one bean to the inherited process methods,
 * and amend() returns the inherited result. The search-type strings used here must match the cases
 * that RateChoiceSearch switches on.
 */
package rte.bl.dataaccess.personnel.tlhrms.pm;

import java.io.Serializable;
import java.sql.Connection;
import java.util.ArrayList;

import layout.bean.personnel.pm.RateChoiceBean;

public class RateChoiceDAO extends ImplementDAO{
	
    /**
     * <b>Constructor of RateChoiceDAO.</b><br>
     * <p>Set initial values.
     */
    public RateChoiceDAO(){
        super();
    }
    /**
     * <b>Constructor of RateChoiceDAO.</b><br>
     * <p>Set initial variables by parameters.
     *
     * @param conn Connection
     */
    public RateChoiceDAO(Connection conn) {
        super(conn);
        this.conn = conn;
    }
    /**
     * <b>Set class name.</b><br>
     */
    @Override
    protected void setClassName(){
        this.CLASS_NAME = "RateChoiceDAO";
    }
    /**
     * <b>Function to check DAOSearch.</b><br>
     * <p>
     * Create the object "daoSearch".
     */
    @Override
    public void checkDAOSearch() {
        // The search object is built with whatever tbName holds at this moment.
        this.daoSearch = new RateChoiceSearch(this.conn, this.tbName);
    }
    /**
     * <b>Function to check DAOAmend.</b><br>
     * <p>
     * Create the object "daoAmend".
     */
    @Override
    public void checkDAOAmend() {
        this.daoAmend = new RateChoiceAmend(this.conn, this.tbName);
    }
    @Override
    public void setTable(){
        this.tbName = "PM_RateChoice";
    }
    /**
     * <b>Function to select data basing on search type.</b><br>
     */
    public ArrayList<RateChoiceBean> search(String searchType, ArrayList<?> keyList) throws Exception{
        // An unknown search type returns null rather than throwing. A null searchType throws
        // NullPointerException.
        if (searchType.equals("selectByKey")){
            return this.selectByKey(keyList);
        }
        else if (searchType.equals("selectAll")){
            return this.selectAll();
        }
        else{
            return null;
        }
    }
    public ArrayList<RateChoiceBean> search(String searchType, String[] key) throws Exception{
        if (searchType.equals("selectByKey")){
            // Only key[0] is used, and an empty array throws ArrayIndexOutOfBoundsException.
            return this.selectByKey(key[0]);
        }
        else if (searchType.equals("selectAll")){
            return this.selectAll();
        }
        else{
            return null;
        }
    }
    public ArrayList<RateChoiceBean> selectByKey(ArrayList<?> keyList) throws Exception{
        // Each element of keyList must be a String[] of keys. The unchecked cast only fails when an
        // element is read as String[].
        this.searchProcessMany("selectByKey", (ArrayList<String[]>) keyList);
        return this.getlResult();
    }
    public ArrayList<RateChoiceBean> selectAll() throws Exception{
        // A null key is fine here because RateChoiceSearch binds nothing for selectAll.
        this.searchProcess("selectAll", null);

        return this.getlResult();
    }
    public ArrayList<RateChoiceBean> selectByKey(String key) throws Exception{
        String[] sKey = {key};
        this.searchProcess("selectByKey", sKey);

        return this.getlResult();
    }
    /**
     * Finds every choice whose RateID matches. RateChoiceSearch binds the key as an integer, and
     * uses 0 when M.numeric returns false for it.
     */
    public ArrayList<RateChoiceBean> selectByRateID(String key) throws Exception{
        String[] sKey = {key};
        this.searchProcess("selectByRateID", sKey);

        return this.getlResult();
    }
    /**
     * Returns a bean only when exactly one row matched. Zero matches, several matches or a null
     * list all give null.
     */
    public RateChoiceBean getByKey(String key) throws Exception{
        RateChoiceBean returnObj = null;
        ArrayList<RateChoiceBean> lResult;
        String[] sKey = {key};

        this.searchProcess("selectByKey", sKey);
        // This unchecked cast reads the inherited list directly, without copying it as
        // getlResult() does.
        lResult = (ArrayList<RateChoiceBean>) this.getlData();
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
    public int amend(String action, RateChoiceBean bean) throws Exception{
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
    public void insert(RateChoiceBean bean) throws Exception{
        this.insertProcess(bean);
    }
    /**
     * <b>Function to update.</b><br>
     */
    public void update(RateChoiceBean bean) throws Exception{
        this.updateProcess(bean);
    }
    /**
     * <b>Function to delete.</b><br>
     */
    public void delete(RateChoiceBean bean) throws Exception{
        this.deleteProcess(bean);
    }
    /**
     * Returns a new list holding the same bean objects. It returns null when the inherited data
     * list is null, and an empty list when that list is empty.
     */
    public ArrayList<RateChoiceBean> getlResult(){
        ArrayList<RateChoiceBean> lResult = null;
        int i = 0;

        if (this.getlData()!=null){
            lResult = new ArrayList<RateChoiceBean>();
            for (i=0; i<this.getlData().size(); i++){
                lResult.add((RateChoiceBean) this.getlData().get(i));
            }
        }

        return lResult;
    }
    /**
     * Only the element type is widened; the bean objects are not copied. The add call compiles
     * only because RateChoiceBean is Serializable. A null input gives null.
     */
    public ArrayList<Serializable> converseToArraySerializable(ArrayList<RateChoiceBean> lDataInput){
        ArrayList<Serializable> lDataOutput = null;
        int i;

        if (lDataInput!=null){
            lDataOutput = new ArrayList<Serializable>();
            for (i=0; i<lDataInput.size(); i++){
                lDataOutput.add(lDataInput.get(i));
            }
        }

        return lDataOutput;
    }
}
