package cn.zenbedex.android.device.probe;

import java.util.Comparator;

/**
 * Orders keys by their ProbeUtils.counts value, highest first. A key without an Integer there throws.
 */
class ValueOrderComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        if ((Integer) ProbeUtils.counts.get(o1) < (Integer) ProbeUtils.counts.get(o2)) {
            return 1;
        } else if (ProbeUtils.counts.get(o1).equals(ProbeUtils.counts.get(o2))) {
            return 0;
        } else {
            return -1;
        }
    }
}
