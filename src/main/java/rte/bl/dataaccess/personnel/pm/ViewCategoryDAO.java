package rte.bl.dataaccess.personnel.pm;

import java.io.Serializable;
import java.sql.Connection;
import java.util.ArrayList;

import layout.bean.personnel.pm.CategoryBean;
import layout.bean.personnel.pm.TopicBean;
import layout.bean.personnel.pm.view.ViewCategoryBean;

/**
 * Pairs a category with its category group using two lookups. The lookups go through CategoryDAO
 * and CategoryGroupDAO, which share this connection.
 */
public class ViewCategoryDAO extends DAOImplementPM {

    private CategoryDAO categoryDAO = null;
    private CategoryGroupDAO categoryGroupDAO = null;

    public ViewCategoryDAO() throws Exception {
        init();
    }

    public ViewCategoryDAO(Connection conn) throws Exception {
        this.conn = conn;
        init();
    }

    @Override
    public void init() throws Exception {
        // Runs before the inner DAOs are built, because both are given this.conn.
        super.init();
        checkConnection();
        this.categoryDAO = new CategoryDAO(this.conn);
        this.categoryGroupDAO = new CategoryGroupDAO(this.conn);
    }

    /**
     * Search ViewCategoryBean by function name
     *
     * @param function the search function name
     * @param params the parameters for the function
     * @return array of ViewCategoryBean
     */
    public ArrayList<ViewCategoryBean> search(String function, String[] params) throws Exception {
        // Only selectByCategoryKey is handled. Other names return null.
        if (function.equals("selectByCategoryKey")) {
            return selectByCategoryKey(params[0]);
        }
        return null;
    }

    /**
     * Get the category together with its category group.
     *
     * @return array of ViewCategoryBean
     */
    public ArrayList<ViewCategoryBean> selectByCategoryKey(String categoryID) throws Exception {
        ArrayList<ViewCategoryBean> list = new ArrayList<ViewCategoryBean>();
        ViewCategoryBean viewCategoryBean = new ViewCategoryBean();

        CategoryBean categoryBean = this.categoryDAO.getByKey(categoryID);

        // The group is looked up only when the category exists. Otherwise the view bean keeps no
        // group bean.
        if(categoryBean != null){
            viewCategoryBean.setCategoryGroupBean(this.categoryGroupDAO.getByKey(categoryBean.getCategoryGroupID()));
        }
        viewCategoryBean.setCategoryBean(categoryBean);
        // The list always holds exactly one bean, even when no category matched. In that case its
        // category bean is null.
        list.add(viewCategoryBean);
        return list;
    }

    /**
     * Get the category together with its category group.
     *
     * @return the ViewCategoryBean, never null; its category bean is null when no category matched
     */
    public ViewCategoryBean getByCategoryKey(String categoryID) throws Exception {
        ArrayList<ViewCategoryBean> list = selectByCategoryKey(categoryID);
        // selectByCategoryKey always returns one element, so this returns the view bean rather
        // than null.
        if (list != null && list.size() == 1) {
            return list.get(0);
        }
        return null;
    }

    public ArrayList<Serializable> converseToArraySerializable(ArrayList<TopicBean> list) {
        ArrayList<Serializable> lSerializable;
        if (list == null) {
            lSerializable = null;
        } else {
            lSerializable = new ArrayList<Serializable>();
            for (int i = 0; i < list.size(); i++) {
                lSerializable.add(list.get(i));
            }
        }
        return lSerializable;
    }

}
