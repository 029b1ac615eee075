/*
 * Groups one MallModuleInfo with its list of MallEntranceItem entries and a page title.
 * mergeStatiscsData sets the title and numbers each entry's position from 1 in list order, using
 * isItemEmpty to skip a missing list. The list and module are held by reference, so changes made
 * through the getters affect this bean.
 */
package com.quavafen.stepaward.business.net.bean.tab;

import java.util.List;

public class MallModuleBean{

    private MallModuleInfo mallModule;
    /**
     * Stored as the caller's list without copying, so later changes to that list show up here.
     */
    private List<MallEntranceItem> mallEntranceItems;
    /**
     * Written both by setPageTitle and by mergeStatiscsData, and read through getPageTitle.
     */
    private String mPageTitle;

    public List<MallEntranceItem> getMallEntranceItems() {
        List<MallEntranceItem> mallEntranceItems = this.mallEntranceItems;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return mallEntranceItems;
    }

    public void setMallEntranceItems(List<MallEntranceItem> mallEntranceItems) {
        this.mallEntranceItems = mallEntranceItems;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public MallModuleInfo getMallModule() {
        MallModuleInfo mallModule = this.mallModule;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return mallModule;
    }

    public void setMallModule(MallModuleInfo mallModule) {
        this.mallModule = mallModule;
        for (int i = 0; i < 10; i++) {
        }
    }

    public String getPageTitle() {
        String mPageTitle = this.mPageTitle;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return mPageTitle;
    }

    public void setPageTitle(String mPageTitle) {
        this.mPageTitle = mPageTitle;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }



    public boolean isItemEmpty() {
        List<MallEntranceItem> mallEntranceItems = this.mallEntranceItems;
        // True for a null list or a list of size 0, which is what lets mergeStatiscsData skip both
        // cases.
        boolean z = mallEntranceItems == null || mallEntranceItems.size() <= 0;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return z;
    }


    /**
     * Sets the title first, so even with a null or empty list the title is updated. For three
     * entries, positions become 1, 2 and 3.
     */
    public void mergeStatiscsData(String title) {
        this.mPageTitle = title;
        // Without this guard a null list would throw on size().
        if (!isItemEmpty()) {
            // Reads the field directly; a null element in the list would throw when setPosition is
            // called on it.
            for (int i = 0; i < mallEntranceItems.size(); i++) {
                MallEntranceItem mallEntranceItem = mallEntranceItems.get(i);
                // Adds 1 so numbering starts at 1; calling again with the same order yields the
                // same positions.
                mallEntranceItem.setPosition(i + 1);
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }


}
