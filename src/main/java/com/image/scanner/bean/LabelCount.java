/*
 * Pairs a label with an integer count, both set once in the constructor and exposed only through
 * getters.
 */
package com.image.scanner.bean;

public class LabelCount {
    private String label;
    private int count;

    public LabelCount(String label, int count) {
        this.label = label;
        this.count = count;
    }

    public String getLabel() {
        return label;
    }

    public int getCount() {
        return count;
    }
}
