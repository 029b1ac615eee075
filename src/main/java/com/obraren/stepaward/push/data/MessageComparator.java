/*
 * A raw Comparator that casts both arguments to MessageInfo and ranks a larger getSendTime before
 * a smaller one.
 */
package com.obraren.stepaward.push.data;

import java.util.Comparator;

/**
 * Sorts messages by send time, newest first.
 */
public class MessageComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        // Passing anything other than a MessageInfo makes this cast throw ClassCastException.
        return compare((MessageInfo) o1, (MessageInfo) o2);
    }

    public int compare(MessageInfo f1, MessageInfo f2) {
        // Explicit comparisons avoid subtracting two longs, which could overflow and flip the sign
        // when cast to int.
        if (f1.getSendTime() == f2.getSendTime()) {
            return 0;
        }
        if (f1.getSendTime() > f2.getSendTime()) {
            return -1;
        }
        return 1;
    }
}
