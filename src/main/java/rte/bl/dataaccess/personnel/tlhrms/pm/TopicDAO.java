/*
 * Gives typed access to the PM_Topic table by creating a TopicSearch or TopicAmend on the shared
 * connection and the table name set in setTable(). Reads pass a search type and keys to the
 * inherited searchProcess or searchProcessMany. They then copy the inherited data list into an
 * ArrayList of TopicBean. Writes pass one bean to the inherited process methods, and amend()
 * returns the inherited result. The search-type strings used here, including selectLastTopicID,
 * are the values the search object receives as its type.
 */
package rte.bl.dataaccess.personnel.tlhrms.pm;

import java.io.Serializable;
import java.sql.Connection;
import java.util.ArrayList;

import layout.bean.personnel.pm.TopicBean;

public class TopicDAO extends ImplementDAO{
    /**
     * <b>Constructor of TopicDAO.</b><br>
     * <p>Set initial values.
     */
    public TopicDAO(){
        super();
    }
    /**
     * <b>Constructor of TopicDAO.</b><br>
     * <p>Set initial variables by parameters.
     *
     * @param conn Connection
     */
    public TopicDAO(Connection conn) {
        super(conn);
        this.conn = conn;
    }
    /**
     * <b>Set class name.</b><br>
     */
    @Override
    protected void setClassName(){
        this.CLASS_NAME = "TopicDAO";
    }
    /**
     * <b>Function to check DAOSearch.</b><br>
     * <p>
     * Create the object "daoSearch".
     */
    @Override
    public void checkDAOSearch() {
        // The search object is built with whatever tbName holds at this moment.
        this.daoSearch = new TopicSearch(this.conn, this.tbName);
    }
    /**
     * <b>Function to check DAOAmend.</b><br>
     * <p>
     * Create the object "daoAmend".
     */
    @Override
    public void checkDAOAmend() {
        this.daoAmend = new TopicAmend(this.conn, this.tbName);
    }
    @Override
    public void setTable() {
        this.tbName = "PM_Topic";
    }
    /**
     * <b>Function to select data basing on search type.</b><br>
     */
    public ArrayList<TopicBean> search(String searchType, ArrayList<?> keyList) throws Exception{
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
    public ArrayList<TopicBean> search(String searchType, String[] key) throws Exception{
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
    public ArrayList<TopicBean> selectByKey(ArrayList<?> keyList) throws Exception{
        // Each element of keyList must be a String[]. The unchecked cast only fails when an element
        // is read.
        this.searchProcessMany("selectByKey", (ArrayList<String[]>) keyList);
        return this.getlResult();
    }
    public ArrayList<TopicBean> selectAll() throws Exception{
        // A null key is passed because the selectAll search takes no parameter.
        this.searchProcess("selectAll", null);

        return this.getlResult();
    }
    public ArrayList<TopicBean> selectByKey(String key) throws Exception{
        String[] sKey = {key};
        this.searchProcess("selectByKey", sKey);

        return this.getlResult();
    }
    /**
     * Returns a bean only when exactly one row matched TopicID. Zero or several matches give null.
     */
    public TopicBean getByKey(String key) throws Exception{
        TopicBean returnObj = null;
        ArrayList<TopicBean> lResult;
        String[] sKey = {key};

        this.searchProcess("selectByKey", sKey);
        // This unchecked cast reads the inherited list directly, without copying it as
        // getlResult() does.
        lResult = (ArrayList<TopicBean>) this.getlData();
        if (lResult != null){
            if (lResult.size()==1){
                returnObj = lResult.get(0);
            }
        }

        return returnObj;
    }
    /**
     * Runs the selectLastTopicID search once per String[] in keys, and returns the beans collected
     * in the inherited data list.
     */
    public ArrayList<TopicBean> selectLastTopicID(ArrayList<String[]> keys) throws Exception{
        this.searchProcessMany("selectLastTopicID", keys);

        return this.getlResult();
    }
    public TopicBean getLastTopicID() throws Exception{
        TopicBean returnObj = null;
        ArrayList<TopicBean> lResult;

        // No key is passed here, unlike selectLastTopicID(keys). The bean is returned only when
        // exactly one row came back, and null otherwise.
        this.searchProcess("selectLastTopicID", null);
        lResult = (ArrayList<TopicBean>) this.getlData();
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
    public int amend(String action, TopicBean bean) throws Exception{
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
    public void insert(TopicBean bean) throws Exception{
        this.insertProcess(bean);
    }
    /**
     * <b>Function to update.</b><br>
     */
    public void update(TopicBean bean) throws Exception{
        this.updateProcess(bean);
    }
    /**
     * <b>Function to delete.</b><br>
     */
    public void delete(TopicBean bean) throws Exception{
        this.deleteProcess(bean);
    }
    /**
     * Returns a new list holding the same bean objects. It returns null when the inherited data
     * list is null, and an empty list when that list is empty.
     */
    public ArrayList<TopicBean> getlResult(){
        ArrayList<TopicBean> lResult = null;
        int i = 0;

        if (this.getlData()!=null){
            lResult = new ArrayList<TopicBean>();
            for (i=0; i<this.getlData().size(); i++){
                lResult.add((TopicBean) this.getlData().get(i));
            }
        }

        return lResult;
    }
    /**
     * Only the element type is widened, and a null input gives null. The add call compiles only
     * because TopicBean is Serializable.
     */
    public ArrayList<Serializable> converseToArraySerializable(ArrayList<TopicBean> lDataInput){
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
