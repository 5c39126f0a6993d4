/*
 * Pairs one category with its category group; both fields start as null and are only set through
 * the setters, so readers must check for null before use.
 */
package layout.bean.personnel.pm.view;

import java.io.Serializable;

import layout.bean.personnel.pm.CategoryBean;
import layout.bean.personnel.pm.CategoryGroupBean;

/**
 * A category together with its category group.
 */
public class ViewCategoryBean implements Serializable {

    private CategoryBean categoryBean;
    private CategoryGroupBean categoryGroupBean;

    public ViewCategoryBean() {
    }

    public CategoryBean getCategoryBean() {
        return categoryBean;
    }

    public void setCategoryBean(CategoryBean categoryBean) {
        this.categoryBean = categoryBean;
    }

    public CategoryGroupBean getCategoryGroupBean() {
        return categoryGroupBean;
    }

    public void setCategoryGroupBean(CategoryGroupBean categoryGroupBean) {
        this.categoryGroupBean = categoryGroupBean;
    }
}
