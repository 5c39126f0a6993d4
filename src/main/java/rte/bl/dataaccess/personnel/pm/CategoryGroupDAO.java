package rte.bl.dataaccess.personnel.pm;

import java.io.Serializable;
import java.sql.Connection;
import java.util.ArrayList;

import layout.bean.personnel.pm.CategoryGroupBean;

/**
 * Binds the category group search and amend helpers to the PM_CategoryGroup table.
 */
public class CategoryGroupDAO extends DAOImplementPM {
    public CategoryGroupDAO() throws Exception {
        super();     
    }
        
    public CategoryGroupDAO(Connection conn) throws Exception {
        super(conn);   
        this.conn = conn;
    }
    
    public void checkDAOSearch() {
        daoSearch = new CategoryGroupSearch(conn, tbName);      
    }
    
    public void checkDAOAmend() {
        daoAmend = new CategoryGroupAmend(conn, tbName);
    }
    
    public void setTable() {
        tbName = "PM_CategoryGroup";
    }

    public ArrayList<CategoryGroupBean> search(String select, String[] key) throws Exception {
        // Any other select value returns null. "selectByKey" reads only key[0], so key needs at
        // least one element.
        if (select.equals("selectByKey")){
            return selectByKey(key[0]); 
        }else if(select.equals("selectAll")){
            return selectAll(); 
        }
        return null;
    }

    public ArrayList<CategoryGroupBean> selectAll() throws Exception {
        searchProcess("selectAll", null);
        return getlResult();
    }
    public ArrayList<CategoryGroupBean> selectByKey(String key) throws Exception {
        searchProcess("selectByKey", new String[]{key});
        return getlResult();
    }
    /**
     * Returns null unless exactly one row matched.
     */
    public CategoryGroupBean getByKey(String key) throws Exception {
        searchProcess("selectByKey", new String[]{key});
        ArrayList lResult = getlData();
        if(lResult != null && lResult.size() == 1){
            return (CategoryGroupBean) lResult.get(0);
        }
        return null;
    }

    public int amend(String process,ArrayList<CategoryGroupBean> lData) throws Exception {
        // Each branch converts the list on its own, and a null list is passed on as null.
        if(process.equals("I")) insert(converseToArraySerializable(lData));
        if(process.equals("U")) update(converseToArraySerializable(lData));
        if(process.equals("F")) delete(converseToArraySerializable(lData));
        if(process.equals("V")) save(converseToArraySerializable(lData));
        if(process.equals("C")) clear(converseToArraySerializable(lData));
        return getStatus();
    }
    public int amend(String process,CategoryGroupBean categoryGroupBean) throws Exception {
        if(process.equals("I")) insert(categoryGroupBean);
        if(process.equals("U")) update(categoryGroupBean);
        if(process.equals("F")) delete(categoryGroupBean);
        if(process.equals("V")) save(categoryGroupBean);
        if(process.equals("C")) clear(categoryGroupBean);
        return getStatus();
    }



    public void insert(CategoryGroupBean categoryGroupBean) throws Exception {      
        insertProcess(categoryGroupBean);
    }

    public void update(CategoryGroupBean categoryGroupBean) throws Exception {         
        updateProcess(categoryGroupBean);
    }

    public void delete(CategoryGroupBean categoryGroupBean) throws Exception {      
        deleteProcess(categoryGroupBean);
    }

    public void save(CategoryGroupBean categoryGroupBean) throws Exception {      
        saveProcess(categoryGroupBean);
    }

    public void clear(CategoryGroupBean categoryGroupBean) throws Exception {        
        clearProcess(categoryGroupBean);
    }


    /**
     * Builds a new list typed to CategoryGroupBean that holds the same objects. Returns null when
     * there is no search data.
     */
    public ArrayList<CategoryGroupBean> getlResult() {
        if(getlData() != null){
            ArrayList<CategoryGroupBean> lResult = new ArrayList();
            for(int i=0;i<getlData().size();i++){
                lResult.add((CategoryGroupBean) getlData().get(i));
            }
            return lResult;
        }
        return null;
    }

    /**
     * Only the element type is widened. The list is new, but the beans in it are the same objects.
     */
    public ArrayList<Serializable> converseToArraySerializable(ArrayList<CategoryGroupBean> lData){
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
