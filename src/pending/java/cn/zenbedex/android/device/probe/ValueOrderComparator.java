package cn.zenbedex.android.device.probe;

import java.util.Comparator;

/**
 * Orders keys by their OrderMap.order value, highest first. A key without an Integer there throws.
 */
class ValueOrderComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        if ((Integer) OrderMap.order.get(o1) < (Integer) OrderMap.order.get(o2)) {
            return 1;
        } else if (OrderMap.order.get(o1).equals(OrderMap.order.get(o2))) {
            return 0;
        } else {
            return -1;
        }
    }
}
