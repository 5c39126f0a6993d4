/*
 * Reads and changes PM_FormMaster rows as FormMasterBean objects, keyed by FormMasterID alone.
 * setTable fixes the table name, and checkDAOSearch and checkDAOAmend build FormMasterSearch and
 * FormMasterAmend on the shared connection and that name. search and the select methods run a
 * named query through the inherited searchProcess and cast the inherited result list to typed
 * beans. amend maps a one-letter code to insert, update, delete, save or clear and returns the
 * inherited status, widening a bean list to a Serializable list first.
 */
package rte.bl.dataaccess.personnel.pm;

import java.io.Serializable;
import java.sql.Connection;
import java.util.ArrayList;

import layout.bean.personnel.pm.FormMasterBean;

public class FormMasterDAO extends DAOImplementPM{

	/***  Table name is : PM_FormMaster **/ 
	
    /***  constructor  ***/
    
    public FormMasterDAO() throws Exception{
        super();
    }
    
    /**
     * The connection is passed to super and also stored in conn, which the two check methods hand
     * to the helpers they build.
     */
    public FormMasterDAO(Connection conn) throws Exception{
    	super(conn);
    	this.conn = conn;
    }  

    @Override
    public void checkDAOSearch(){
        // The helper gets tbName as it stands at this moment, so the table name must already be
        // set.
        daoSearch = new FormMasterSearch(conn ,tbName);
    }
    
    @Override
    public void checkDAOAmend(){
        daoAmend = new FormMasterAmend(conn ,tbName);
    }
	
    @Override
    public void setTable(){
        tbName = "PM_FormMaster";
    }
    
  /**    ******************** search  *************************
   *  type == "selectAll" 
   *  type.equals("selectByKey")  key 1 FormMasterID
   * ***/
    
    public ArrayList<FormMasterBean> search( String type, String[] key) throws Exception {
        // selectByKey reads only key[0], so a null or empty key array throws, and any type other
        // than the two listed falls through to null.
        if( type.equals("selectByKey") ){
            return selectByKey(key[0]);
        }
        else if( type.equals("selectAll") ){
            return selectAll();
        }
        return null;
    }
    
     /**    search   **/
		
    public ArrayList<FormMasterBean> selectAll() throws Exception {
        searchProcess("selectAll",null );
        return getlResult();
    }
    
    public ArrayList<FormMasterBean> selectByKey(String FormMasterID ) throws Exception {
        searchProcess("selectByKey" ,new String[] { FormMasterID } );
        return getlResult();
    }
    
    /**
     * A bean is returned only when exactly one row matches; zero or several give null.
     */
    public FormMasterBean getByKey(String FormMasterID ) throws Exception {
        searchProcess("selectByKey" ,new String[] { FormMasterID } );
    	ArrayList list = getlData();
        if ((list != null) && (list.size() == 1)) {
        	return ((FormMasterBean) list.get(0));
        }
        return null;
    }
    
    
    /** **************** amend ************************* **/
    
    public int amend(String amendType, ArrayList<FormMasterBean> lBean ) throws Exception{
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
      * Same codes, but the single bean goes straight to the typed methods below.
      */
     public int amend(String amendType, FormMasterBean bean ) throws Exception{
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
     
    public void insert( FormMasterBean bean ) throws Exception{
        insertProcess(bean);
    }
    
    /**     update      **/
    
    public void update( FormMasterBean bean ) throws Exception{
        updateProcess(bean);
    }
    
    /**     delete      **/
    
    public void delete( FormMasterBean bean ) throws Exception{
        deleteProcess(bean);
    }
    
    /**   save     **/
    
    public void save( FormMasterBean bean ) throws Exception{
        saveProcess(bean);
    }
    
    /**   clear     **/
    
    public void clear( FormMasterBean bean ) throws Exception{
        clearProcess(bean);
    }

    /**    ******************* result    ********************** **/
    
    public ArrayList<FormMasterBean> getlResult()  { // เเปลง obj -> bean
        // Each element is cast to FormMasterBean, so any other type throws ClassCastException; a
        // null inherited list gives null and an empty one gives an empty list.
        if (getlData() != null) {
            ArrayList<FormMasterBean> list = new ArrayList<>();
            for (int i = 0; i < getlData().size(); i++) {
                FormMasterBean bean = (FormMasterBean)getlData().get(i);
                list.add(bean);
            }
            return list;
        }else{
            return null ;
        }
    }

    /**
     * A null input stays null, and otherwise the beans are copied one by one into a new list.
     */
    public ArrayList<Serializable> converseToArraySerializable(ArrayList<FormMasterBean> lbean ){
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
