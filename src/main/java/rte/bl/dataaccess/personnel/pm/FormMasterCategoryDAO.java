/*
 * Reads and changes PM_FormMasterCategory rows as FormMasterCategoryBean objects. setTable fixes
 * the table name, and checkDAOSearch and checkDAOAmend build the search and amend helpers on the
 * shared connection and that name. search and the select methods run a named query through the
 * inherited searchProcess, then copy the inherited result list into typed beans. amend maps a
 * one-letter code to insert, update, delete, save or clear and returns the inherited status. The
 * list form of amend first copies the beans into a Serializable list for the inherited batch
 * methods.
 */
package rte.bl.dataaccess.personnel.pm;

import java.io.Serializable;
import java.sql.Connection;
import java.util.ArrayList;

import layout.bean.personnel.pm.FormMasterCategoryBean;

public class FormMasterCategoryDAO extends DAOImplementPM{
    
	/***  Table name is : PM_FormMasterCategory **/ 
	
    /***  constructor  ***/
    
    public FormMasterCategoryDAO() throws Exception{
        super();
    }
    
    /**
     * The connection is passed to super and also stored in conn, which checkDAOSearch and
     * checkDAOAmend hand to the helpers they build.
     */
    public FormMasterCategoryDAO(Connection conn) throws Exception{
    	super(conn);
    	this.conn = conn;
    }
    
    
    @Override
    public void checkDAOSearch(){
        // The helper receives tbName as it is at the moment this runs, so it sees the table name
        // only after setTable has set it.
        daoSearch = new FormMasterCategorySearch(conn ,tbName);
    }
    
    @Override
    public void checkDAOAmend(){
        daoAmend = new FormMasterCategoryAmend(conn ,tbName);
    }
  
    @Override
    public void setTable(){
        tbName = "PM_FormMasterCategory";
    }
    
  /**    ******************** search  *************************
   *  type == "selectAll" 
   *  type.equals("selectByKey")   key 2  FormMasterID, CategoryID
   *  type == "selectByFormMasterID"  key 1 FormMasterID
   * ***/
    
    public ArrayList<FormMasterCategoryBean> search( String type, String[] key) throws Exception {
        // Type names are case-sensitive. selectByKey needs key[0] and key[1] and
        // selectByFormMasterID needs key[0], so a null or too-short key array throws before any
        // query runs, and a null type throws NullPointerException.
        if( type.equals("selectByKey") ){
            return selectByKey(key[0], key[1]);
        }
        else if( type.equals("selectAll") ){
            return selectAll();
        }
        else if( type.equals("selectByFormMasterID") ){
            return  selectByFormMasterID(key[0]);
        }
        // Any other type returns null rather than an empty list.
        return null;
    }
    
     /**    search   **/
    
    public ArrayList<FormMasterCategoryBean> selectAll() throws Exception {
        searchProcess("selectAll",null );
        return getlResult();
    }
    
    /**
     * Returns every matching row, while getByKey below narrows the result to a single bean.
     */
    public ArrayList<FormMasterCategoryBean> selectByKey(String FormMasterID , String CategoryID) throws Exception {
        searchProcess("selectByKey" ,new String[] { FormMasterID , CategoryID } );
        return getlResult();
    }
    
    public FormMasterCategoryBean getByKey(String FormMasterID , String CategoryID) throws Exception {
        searchProcess("selectByKey" ,new String[] { FormMasterID , CategoryID } );
    	// A bean comes back only when exactly one row matches; zero or several matches give null.
    	ArrayList list = getlData();
        if ((list != null) && (list.size() == 1)) {
        	return ((FormMasterCategoryBean) list.get(0));
        }
        return null;
    }
    
    public ArrayList<FormMasterCategoryBean> selectByFormMasterID(String FormMasterID) throws Exception {
        searchProcess("selectByFormMasterID" ,new String[] { FormMasterID } );
        return getlResult();
    }   
    
    
    /** **************** amend ************************* **/
    
    public int amend(String amendType, ArrayList<FormMasterCategoryBean> lBean ) throws Exception{
        if( amendType.equals("I") ) {
            insert(converseToArraySerializable(lBean));
        }
        if( amendType.equals("U") ) {
            update(converseToArraySerializable(lBean));
        }
        if( amendType.equals("F") ) {
            delete(converseToArraySerializable(lBean));
        }
        if( amendType.equals("V") ) {
            save(converseToArraySerializable(lBean));
        }
        if( amendType.equals("C") ) {
            clear(converseToArraySerializable(lBean));
        }      
        return getStatus();
    }
    
     /**
      * Same codes as the list form, but the single bean goes straight to the typed methods below.
      */
     public int amend(String amendType, FormMasterCategoryBean bean ) throws Exception{
        if( amendType.equals("I") ) {
            insert(bean);
        }
        if( amendType.equals("U") ) {
            update(bean);
        }
        if( amendType.equals("F") ) {
            delete(bean);
        }
        if( amendType.equals("V") ) {
            save(bean);
        }
        if( amendType.equals("C") ) {
            clear(bean);
        }        
        return getStatus();
    }
    
    /**      insert      **/
    
    public void insert( FormMasterCategoryBean bean ) throws Exception{
        insertProcess(bean);
    }
    
    /**     update      **/
    
    public void update( FormMasterCategoryBean bean ) throws Exception{
        updateProcess(bean);
    }
    
    /**     delete      **/
    
    public void delete( FormMasterCategoryBean bean ) throws Exception{
        deleteProcess(bean);
    }
    
    /**   save     **/
    
    public void save( FormMasterCategoryBean bean ) throws Exception{
        saveProcess(bean);
    }
    
    /**   clear     **/
    
    public void clear( FormMasterCategoryBean bean ) throws Exception{
        clearProcess(bean);
    }

    /**    ******************* result    ********************** **/
    
    public ArrayList<FormMasterCategoryBean> getlResult()  { // เเปลง obj -> bean
         // Each element is cast to FormMasterCategoryBean, so any other object in the list throws
         // ClassCastException; a null inherited list gives null and an empty one gives an empty
         // list.
         if (getlData() != null) {
            ArrayList<FormMasterCategoryBean> list = new ArrayList<>();
             for (int i = 0; i < getlData().size(); i++) {
                FormMasterCategoryBean bean = (FormMasterCategoryBean)getlData().get(i);
                list.add(bean);
             }
             return list;
         }else{
             return null ;
         }
    }

    /**
     * Copies the beans one by one into a new list; a null input stays null and an empty input
     * gives an empty list.
     */
    public ArrayList<Serializable> converseToArraySerializable(ArrayList<FormMasterCategoryBean> lbean ){
        ArrayList<Serializable> lSerializable = null;
        if(lbean != null){
           lSerializable = new ArrayList<Serializable>();
            for (int i = 0; i < lbean.size(); i++) {
                lSerializable.add(lbean.get(i));
            }
        }
        return lSerializable;
    }
    
}
