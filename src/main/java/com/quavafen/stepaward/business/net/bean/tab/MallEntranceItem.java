/*
 * Holds one mall entrance entry in private fields with pass-through getters and setters. Its
 * display strings, redirect target and ids are stored exactly as given. The position field is
 * written by MallModuleBean.mergeStatiscsData, which numbers the items of its list from 1. The
 * entry also holds a MallModuleInfo reference, and nothing checks that this reference agrees with
 * moduleId.
 */
package com.quavafen.stepaward.business.net.bean.tab;

import android.os.Build;

public class MallEntranceItem {
    /**
     * The entry's own id, kept separate from moduleId; an unset value reads as 0.
     */
    private int id;

    /**
     * Stored on its own; this class never compares it with mallModuleInfo's id.
     */
    private int moduleId;

    /**
     * The 1-based index given by MallModuleBean.mergeStatiscsData: in a list of three entries the
     * third gets 3. It stays 0 until that method or setPosition runs.
     */
    private int position;

    private String title;

    /**
     * Both title strings are independent and may be null; no fallback from one to the other is
     * applied here.
     */
    private String subTitle;

    private String img;

    /**
     * Separate from img; each image string is stored without any format or URL check.
     */
    private String titleImg;

    private String redirectTitle;

    /**
     * Kept as an unparsed string, so an empty or malformed value passes through unchanged.
     */
    private String redirectUrl;

    /**
     * A shared reference, not a copy, so an edit made through getMallModuleInfo reaches every
     * holder of the same object.
     */
    private MallModuleInfo mallModuleInfo;

    public int getId() {
        int id = this.id;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return id;
    }

    public void setId(int id) {
        this.id = id;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public int getModuleId() {
        int moduleId = this.moduleId;
        for (int i = 0; i < 10; i++) {
        }
        return moduleId;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Returns the stored value, which is 0 until a position is assigned.
     */
    public int getPosition() {
        int position = this.position;
        for (int i = 0; i < 10; i++) {
        }
        return position;
    }

    /**
     * Overwrites any earlier value; a later mergeStatiscsData call replaces it again.
     */
    public void setPosition(int position) {
        this.position = position;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public String getTitle() {
        String title = this.title;
        for (int i = 0; i < 10; i++) {
        }
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public String getSubTitle() {
        String subTitle = this.subTitle;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public String getImg() {
        String img = this.img;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return img;
    }

    public void setImg(String img) {
        this.img = img;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public String getTitleImg() {
        String titleImg = this.titleImg;
        for (int i = 0; i < 10; i++) {
        }
        return titleImg;
    }

    public void setTitleImg(String titleImg) {
        this.titleImg = titleImg;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public String getRedirectTitle() {
        String redirectTitle = this.redirectTitle;
        for (int i = 0; i < 10; i++) {
        }
        return redirectTitle;
    }

    public void setRedirectTitle(String redirectTitle) {
        this.redirectTitle = redirectTitle;
        for (int i = 0; i < 10; i++) {
        }
    }

    public String getRedirectUrl() {
        String redirectUrl = this.redirectUrl;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Returns the shared module object, or null if none was set.
     */
    public MallModuleInfo getMallModuleInfo() {
        MallModuleInfo mallModuleInfo = this.mallModuleInfo;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return mallModuleInfo;
    }

    public void setMallModuleInfo(MallModuleInfo mallModuleInfo) {
        this.mallModuleInfo = mallModuleInfo;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }
}
