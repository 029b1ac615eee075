/*
 * Sorts category items by where their id sits in a given list of ids, so that the sort follows the
 * list's order rather than the numeric value of the ids.
 */
package zenletra;

import com.qihoo.cleandroid.cleanwx.sdk.model.CategoryInfo;

import java.util.Comparator;
import java.util.List;

final class CategoryOrderComparator implements Comparator {
    final WxCleanController controller;
    final List order;

    CategoryOrderComparator(WxCleanController controller, List order) {
        this.controller = controller;
        this.order = order;
    }

    @Override
    public final int compare(Object obj1, Object obj2) {
        CategoryInfo item1 = (CategoryInfo) obj1;
        CategoryInfo item2 = (CategoryInfo) obj2;
        int index1 = this.order.indexOf(Integer.valueOf(item1.id));
        int index2 = this.order.indexOf(Integer.valueOf(item2.id));
        // With order [6, 11, 7], ids 7 and 6 give 2 - 0 = 2, so 6 sorts first. An id that is not
        // in the list gets index -1 and sorts ahead of every listed id.
        return index1 - index2;
    }
}
