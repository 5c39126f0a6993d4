/*
 * Gives typed access to the "PM_Category" table on top of DAOImplementPM. setTable, checkDAOSearch
 * and checkDAOAmend supply the table name and the CategorySearch and CategoryAmend helpers to the
 * inherited machinery. Searches run through the inherited searchProcess and copy the inherited
 * lData into a typed list. amend maps a one-letter code to an insert, update, delete, save or
 * clear and returns the inherited status.
 */
package rte.bl.dataaccess.personnel.pm;

import java.io.Serializable;
import java.sql.Connection;
import java.util.ArrayList;

import layout.bean.personnel.pm.CategoryBean;

public class CategoryDAO extends DAOImplementPM {
    public CategoryDAO() throws Exception {
        super();     
    }
        
    public CategoryDAO(Connection conn) throws Exception {
        super(conn);   
        this.conn = conn;
    }
    
    public void checkDAOSearch() {
        // The helper captures conn and tbName at construction, so setTable must already have run
        // or it gets a null table name.
        daoSearch = new CategorySearch(conn, tbName);      
    }
    
    public void checkDAOAmend() {
        daoAmend = new CategoryAmend(conn, tbName);
    }
    
    public void setTable() {
        tbName = "PM_Category";
    }

    public ArrayList<CategoryBean> search(String select, String[] key) throws Exception {
        // Only key[0] is used, so a null or empty key array throws here. An unrecognised select
        // returns null rather than an empty list.
        if (select.equals("selectByKey")){
            return selectByKey(key[0]); 
        }else if(select.equals("selectAll")){
            return selectAll(); 
        }
        return null;
    }

    public ArrayList<CategoryBean> selectAll() throws Exception {
        searchProcess("selectAll", null);
        return getlResult();
    }
    /**
     * Several keys go through searchProcessMany. Each array in the list supplies one key set.
     */
    public ArrayList<CategoryBean> selectByKey(ArrayList<String[]> key) throws Exception {
        searchProcessMany("selectByKey", key);
        return getlResult();
    }
    public ArrayList<CategoryBean> selectByKey(String key) throws Exception {
        searchProcess("selectByKey", new String[]{key});
        return getlResult();
    }
    /**
     * Unlike selectByKey, this returns a single bean, and only when exactly one row matched. Zero
     * or several matches give null.
     */
    public CategoryBean getByKey(String key) throws Exception {
        searchProcess("selectByKey", new String[]{key});
        ArrayList lResult = getlData();
        if(lResult != null && lResult.size() == 1){
            return (CategoryBean) lResult.get(0);
        }
        return null;
    }

    /**
     * Codes: "I" insert, "U" update, "F" delete, "V" save (update or insert per row), "C" clear.
     * Any other code runs nothing and just returns getStatus(). The list is converted first, and a
     * null list is passed on as null.
     */
    public int amend(String process,ArrayList<CategoryBean> lData) throws Exception {
        if(process.equals("I")) insert(converseToArraySerializable(lData));
        if(process.equals("U")) update(converseToArraySerializable(lData));
        if(process.equals("F")) delete(converseToArraySerializable(lData));
        if(process.equals("V")) save(converseToArraySerializable(lData));
        if(process.equals("C")) clear(converseToArraySerializable(lData));
        return getStatus();
    }
    /**
     * Same code mapping as the list version, applied to a single bean.
     */
    public int amend(String process,CategoryBean categoryBean) throws Exception {
        if(process.equals("I")) insert(categoryBean);
        if(process.equals("U")) update(categoryBean);
        if(process.equals("F")) delete(categoryBean);
        if(process.equals("V")) save(categoryBean);
        if(process.equals("C")) clear(categoryBean);
        return getStatus();
    }



    public void insert(CategoryBean categoryBean) throws Exception {      
        insertProcess(categoryBean);
    }

    public void update(CategoryBean categoryBean) throws Exception {         
        updateProcess(categoryBean);
    }

    public void delete(CategoryBean categoryBean) throws Exception {      
        deleteProcess(categoryBean);
    }

    public void save(CategoryBean categoryBean) throws Exception {      
        saveProcess(categoryBean);
    }

    public void clear(CategoryBean categoryBean) throws Exception {        
        clearProcess(categoryBean);
    }


    /**
     * Builds a new list, so callers can change it without touching lData. Returns null when lData
     * is null and an empty list when no rows matched.
     */
    public ArrayList<CategoryBean> getlResult() {
        if(getlData() != null){
            ArrayList<CategoryBean> lResult = new ArrayList();
            for(int i=0;i<getlData().size();i++){
                lResult.add((CategoryBean) getlData().get(i));
            }
            return lResult;
        }
        return null;
    }

    /**
     * Returns null for null input. Otherwise it returns a new list holding the same bean objects
     * in the same order.
     */
    public ArrayList<Serializable> converseToArraySerializable(ArrayList<CategoryBean> lData){
        ArrayList<Serializable> lReturn = null;
        if(lData != null){
            lReturn = new ArrayList();
            for(int i=0;i<lData.size();i++){
                lReturn.add(lData.get(i));
            }
        }
        return lReturn;
    }
}
