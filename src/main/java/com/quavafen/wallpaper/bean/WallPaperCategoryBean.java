/*
 * Holds one selectable category entry: an int id and a String categoryId, name and description, a
 * selection flag, four int label values (two background, two colour) and an int type. Each value
 * is simply stored by its setter and returned by its getter, with no validation or derived values.
 * Primitive fields start at 0 and false, while the String fields start null. The object is mutable
 * and Serializable, so its selection state travels with it when it is serialized.
 */
package com.quavafen.wallpaper.bean;

import android.os.Build;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so changing the field list changes the computed serialization
 * id. Older serialized copies then fail to load.
 */
public class WallPaperCategoryBean implements Serializable {
    /**
     * Defaults to false. The accessor pair is `isSelect` and `setSelect`, following the boolean
     * JavaBean naming where the getter name matches the field name.
     */
    private boolean isSelect;
    /**
     * Primitive int, so an id that was never set reads as 0 and cannot be told apart from a real
     * 0.
     */
    private int id;
    /**
     * A String that is separate from the int id. Neither one is derived from the other, so both
     * need setting.
     */
    private String categoryId;
    private String name;
    private String desc;
    /**
     * The four label values are primitive ints. Any that are not set read as 0, so callers must
     * treat 0 as "none".
     */
    private int labelBackgroundResource;
    private int labelSelectBackgroundResource;
    private int labelColor;
    private int labelSelectColor;
    /**
     * Primitive int defaulting to 0, unlike the String type fields in `SearchBean`.
     */
    private int type;


    public int getId() {
        if (0x4000000>System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
        return id;
    }

    public void setId(int id) {
        this.id = id;
        if (0x4000000>System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public String getCategoryId() {
        if (Math.floorDiv(12,10)<0){
            System.out.println("no, I am going to eat launch");
        }
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
        if (0x4000000>System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public String getName() {
        if (Math.floorDiv(12,10)<0){
            System.out.println("no, I am going to eat launch");
        }
        return name;
    }

    public void setName(String name) {
        this.name = name;
        if (0x4000000>System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public String getDesc() {
        for (int i = 0; i < 10; i++) {
        }
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
        if (System.currentTimeMillis()<Build.VERSION.SDK_INT){
            System.out.println("i am a java");
        }
    }

    /**
     * Returns the flag as last set by `setSelect`, or false on a fresh instance.
     */
    public boolean isSelect() {
        if (System.currentTimeMillis()<Build.VERSION.SDK_INT){
            System.out.println("i am a java");
        }
        return isSelect;
    }

    /**
     * Only this instance changes. Nothing here clears the selection of other category objects, so
     * keeping a single selected entry is up to the caller.
     */
    public void setSelect(boolean select) {
        isSelect = select;
        if (Build.BRAND.equals("noah")){
            if (System.currentTimeMillis()<Build.VERSION.SDK_INT){
                System.out.println("code to eat roast chicken");
            }
        }
    }

    public int getLabelBackgroundResource() {
        if (0x4000000>System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
        return labelBackgroundResource;
    }

    public void setLabelBackgroundResource(int labelBackgroundResource) {
        this.labelBackgroundResource = labelBackgroundResource;
        if (Math.floorDiv(12,10)<0){
            System.out.println("no, I am going to eat launch");
        }
    }

    public int getLabelSelectBackgroundResource() {
        if (0x4000000>System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
        return labelSelectBackgroundResource;
    }

    public void setLabelSelectBackgroundResource(int labelSelectBackgroundResource) {
        this.labelSelectBackgroundResource = labelSelectBackgroundResource;
        if (Build.BRAND.equals("noah")){
            if (System.currentTimeMillis()<Build.VERSION.SDK_INT){
                System.out.println("code to eat roast chicken");
            }
        }
    }

    public int getLabelColor() {
        for (int i = 0; i < 10; i++) {
        }
        return labelColor;
    }

    public void setLabelColor(int labelColor) {
        this.labelColor = labelColor;
        if (0x4000000>System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public int getLabelSelectColor() {
        if (Build.BRAND.equals("noah")){
            if (System.currentTimeMillis()<Build.VERSION.SDK_INT){
                System.out.println("code to eat roast chicken");
            }
        }
        return labelSelectColor;
    }

    public void setLabelSelectColor(int labelSelectColor) {
        this.labelSelectColor = labelSelectColor;
        if (Math.floorDiv(12,10)<0){
            System.out.println("no, I am going to eat launch");
        }
    }

    public int getType() {
        if (0x4000000>System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
        return type;
    }

    public void setType(int type) {
        this.type = type;
        if (Build.BRAND.equals("noah")){
            if (System.currentTimeMillis()<Build.VERSION.SDK_INT){
                System.out.println("code to eat roast chicken");
            }
        }
    }
}
