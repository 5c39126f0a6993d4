/*
 * Builds one category group and two categories in memory, then passes them to the amend methods of
 * the pm CategoryGroupDAO and CategoryDAO with the mode string "V". It then looks each key up
 * again through the tlhrms DAOs and prints one line per row. The group is amended before the
 * categories, and each category carries that group's ID 901 as its CategoryGroupID.
 */
import java.util.ArrayList;

import layout.bean.personnel.pm.CategoryBean;
import layout.bean.personnel.pm.CategoryGroupBean;

/**
 * Writes a category group and two categories through the pm DAOs, reads them back through the
 * tl DAOs and prints them.
 */
public class CategoryExample {

    public static void main(String[] args) throws Exception {
        CategoryGroupBean group = new CategoryGroupBean();
        group.setCategoryGroupID("901");
        group.setCategoryGroupName("Example group");
        new rte.bl.dataaccess.personnel.pm.CategoryGroupDAO().amend("V", group);

        ArrayList<CategoryBean> categories = new ArrayList<CategoryBean>();
        // The read loop lists the same two IDs again, so adding or changing a category here needs
        // the same change there.
        for (String id : new String[] { "901", "902" }) {
            CategoryBean category = new CategoryBean();
            category.setCategoryID(id);
            category.setCategoryName("Example category " + id);
            category.setCategoryGroupID("901");
            category.setActive("1");
            category.setUserCode("example");
            categories.add(category);
        }
        // All categories go to amend as one list in a single call, while the group is passed as a
        // single bean.
        new rte.bl.dataaccess.personnel.pm.CategoryDAO().amend("V", categories);

        CategoryGroupBean readGroup = new rte.bl.dataaccess.personnel.tlhrms.pm.CategoryGroupDAO().getByKey("901");
        System.out.println("Group " + readGroup.getCategoryGroupID() + ": " + readGroup.getCategoryGroupName());
        for (String id : new String[] { "901", "902" }) {
            CategoryBean category = new rte.bl.dataaccess.personnel.tlhrms.pm.CategoryDAO().getByKey(id);
            System.out.println("Category " + category.getCategoryID() + ": " + category.getCategoryName()
                    + " (group " + category.getCategoryGroupID() + ")");
        }
    }
}
