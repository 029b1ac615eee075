/*
 * Serializable data holder for one collection block. It holds a title, text, a background value, a
 * category id, a type number and a list of wallpaper records. Each getter returns its field
 * unchanged and each setter stores its argument without checks, so null values pass straight
 * through. toString is the only method that reads all six fields together.
 */
package com.quavafen.wallpaper.bean;

import android.os.Build;

import com.obraren.step_obraren.StringDecoder;

import java.io.Serializable;
import java.util.List;

/**
 * Serialization succeeds only if the list object and every RecordsBean in it are serializable as
 * well.
 */
public class CollectionBean implements Serializable{
    /**
     * Wallpaper records for this collection, stored by reference exactly as passed to the setter.
     */
    private List<WallPaperSourceBean.RecordsBean> wallpaperInfoDtos;
    private String text;
    /**
     * categoryId and type are primitive ints, so they read as 0 until set and 0 cannot be told
     * apart from an unset value.
     */
    private int categoryId;
    private int type;
    private String title;
    private String backGround;

    public String getBackGround() {
        String backGround=this.backGround;
        if (android.os.Build.BRAND.equals("noah") && System.currentTimeMillis()<Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return backGround;
    }

    public int getCategoryId() {
        int categoryId=this.categoryId;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return categoryId;
    }

    public String getText() {
        String text=this.text;
        if (Math.floorDiv(12,10)<0) {
            System.out.println("no, I am going to eat launch");
        }
        return text;
    }

    public String getTitle() {
        String title=this.title;
        for (int n = 0; n < 10; n++) {
        }
        return title;
    }

    public int getType() {
        int type=this.type;
        if (android.os.Build.BRAND.equals("noah") && System.currentTimeMillis()<Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return type;
    }

    /**
     * Returns the stored list itself rather than a copy, so a caller that mutates it changes this
     * bean.
     */
    public List<WallPaperSourceBean.RecordsBean> getWallpaperInfoDtos() {
        List<WallPaperSourceBean.RecordsBean> wallpaperInfoDtos=this.wallpaperInfoDtos;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return wallpaperInfoDtos;
    }

    public void setBackGround(String backGround) {
        this.backGround = backGround;
        if (Math.floorDiv(12,10)<0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Accepts any int, including 0 and negatives; nothing checks the value against known
     * categories.
     */
    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setText(String text) {
        this.text = text;
        if (System.currentTimeMillis()<Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public void setTitle(String title) {
        this.title = title;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setType(int type) {
        this.type = type;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here.
     */
    public void setWallpaperInfoDtos(List<WallPaperSourceBean.RecordsBean> wallpaperInfoDtos) {
        this.wallpaperInfoDtos = wallpaperInfoDtos;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Each String field is followed by a quote character, while the two ints and the list are
     * appended bare. A null field or list prints as null, and the result always ends with a
     * closing brace.
     */
    @Override
    public String toString() {
        return StringDecoder.decode("") + backGround + "'"
                + StringDecoder.decode("") + text + "'"
                + StringDecoder.decode("") + categoryId
                + StringDecoder.decode("") + type + StringDecoder.decode("")
                + title + "'" + StringDecoder.decode("") + wallpaperInfoDtos
                + "}";
    }
}
