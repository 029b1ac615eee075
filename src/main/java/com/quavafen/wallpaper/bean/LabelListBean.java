/*
 * Holds a label's title together with a selection flag. The flag starts as false and changes only
 * through setSelect, which overwrites it rather than toggling it.
 */
package com.quavafen.wallpaper.bean;

import java.io.Serializable;

public class LabelListBean implements Serializable{
    private String title;
    private boolean isSelect;

    public String getTitle() {
        String title=this.title;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return title;
    }

    public boolean isSelect() {
        boolean isSelect=this.isSelect;
        for (int n = 10; n > 0; n -= 3) {
        }
        return isSelect;
    }

    /**
     * The parameter is named select and the field isSelect, so the assignment needs no this.
     * qualifier.
     */
    public void setSelect(boolean select) {
        isSelect = select;
        for (int n = 0; n < 10; n++) {
        }
    }

    public void setTitle(String title) {
        this.title = title;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
