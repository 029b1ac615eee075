/*
 * Describes a mall module as private fields with pass-through getters and setters. It is
 * referenced both by MallModuleBean.mallModule and by each MallEntranceItem.mallModuleInfo, so one
 * instance may be shared by several holders. No field is validated, and unset values read as 0 or
 * null.
 */
package com.quavafen.stepaward.business.net.bean.tab;

import android.os.Build;

public class MallModuleInfo {

    /**
     * This id is not compared with MallEntranceItem.moduleId anywhere in this class.
     */
    private int id;

    private String name;

    /**
     * Any int is accepted; this class gives no meaning to the values of type, tabId or tofuStyle.
     */
    private int type;

    /**
     * Stored on its own, with no link to any tab object.
     */
    private int tabId;

    /**
     * Reads 0 until set, and the value is returned exactly as stored.
     */
    private int tofuStyle;

    /**
     * Independent of the title and titleImg fields on MallEntranceItem, which carry the same names
     * but are never synced with these.
     */
    private String title;

    private String titleImg;

    public int getId() {
        int id = this.id;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return id;
    }

    public void setId(int id) {
        this.id = id;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Returns the stored reference, so callers must handle null.
     */
    public String getName() {
        String name = this.name;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return name;
    }

    public void setName(String name) {
        this.name = name;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public int getType() {
        int type = this.type;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return type;
    }

    /**
     * Overwrites the previous type without a range check.
     */
    public void setType(int type) {
        this.type = type;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public int getTabId() {
        int tabId = this.tabId;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return tabId;
    }

    public void setTabId(int tabId) {
        this.tabId = tabId;
        for (int i = 0; i < 10; i++) {
        }
    }

    public int getTofuStyle() {
        int tofuStyle = this.tofuStyle;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return tofuStyle;
    }

    public void setTofuStyle(int tofuStyle) {
        this.tofuStyle = tofuStyle;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public String getTitle() {
        String title = this.title;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public String getTitleImg() {
        String titleImg = this.titleImg;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return titleImg;
    }

    /**
     * Stores the argument as given, including null.
     */
    public void setTitleImg(String titleImg) {
        this.titleImg = titleImg;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }
}
