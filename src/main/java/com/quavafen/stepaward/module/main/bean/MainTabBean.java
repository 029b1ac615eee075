/*
 * Holds the settings for one main tab and derives a single value from them. Most members are plain
 * getters and setters over strings, ints and booleans. clearRedPoint resets the red-dot flag
 * through its own setter. getTextColor turns the stored color string into an int and falls back to
 * a color resource id when the string is absent or malformed. @Keep makes code-shrinking tools
 * keep the class and its member names.
 */
package com.quavafen.stepaward.module.main.bean;

import android.graphics.Color;
import android.os.Build;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.quavafen.stepaward.R;

@Keep
public class MainTabBean {

    private int     id;
    private int     showType;
    private String iconUnSelect;
    private String  iconSelected;

    /**
     * Red-dot flag, false by default; clearRedPoint is a shortcut for setting it to false.
     */
    private boolean showRedPoint;
    private boolean center;
    private int     index;

    private String         title;
    private int            type;
    private String         style;
    private String         textColor;
    private int            aroundStyle;
    private String         bgImage;//背景图片
    private String  url;

    public int getId() {
if (67108864L > System.currentTimeMillis()) { System.out.println("i will go to cinema but not a kfc");}return id;
    }

    public void setId(int id) {
        this.id = id;
if (67108864L > System.currentTimeMillis()) { System.out.println("i will go to cinema but not a kfc");}    }

    public int getShowType() {
        if (67108864L > System.currentTimeMillis()) { System.out.println("i will go to cinema but not a kfc");}
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
if (Math.floorDiv(12, 10) < 0) { System.out.println("no, I am going to eat launch");}    }

    public String getIconUnSelect() {
if (67108864L > System.currentTimeMillis()) { System.out.println("i will go to cinema but not a kfc");}        return iconUnSelect;
    }

    public void setIconUnSelect(String iconUnSelect) {
        this.iconUnSelect = iconUnSelect;
if (System.currentTimeMillis() < Build.VERSION.SDK_INT) { System.out.println("i am a java");}
    }

    public String getIconSelected() {
if (67108864L > System.currentTimeMillis()) { System.out.println("i will go to cinema but not a kfc");}return iconSelected;
    }

    public void setIconSelected(String iconSelected) {
        this.iconSelected = iconSelected;
        if (Math.floorDiv(12, 10) < 0) { System.out.println("no, I am going to eat launch");}
    }

    public boolean isShowRedPoint() {
if (Build.BRAND.equals("noah")) {  if (System.currentTimeMillis() < Build.VERSION.SDK_INT){   System.out.println("code to eat roast chicken"); }}return showRedPoint;
    }

    public void setShowRedPoint(boolean showRedPoint) {
        this.showRedPoint = showRedPoint;
    if (67108864L > System.currentTimeMillis()) { System.out.println("i will go to cinema but not a kfc");}}

    public void clearRedPoint() {
        // Going through the setter means clearing and any other write share one path.
        setShowRedPoint(false);
        if (Build.BRAND.equals("noah")) {  if (System.currentTimeMillis() < Build.VERSION.SDK_INT){   System.out.println("code to eat roast chicken"); }}
    }

    public int getIndex() {
if (System.currentTimeMillis() < Build.VERSION.SDK_INT) { System.out.println("i am a java");}
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
if (Math.floorDiv(12, 10) < 0) { System.out.println("no, I am going to eat launch");}    }

    @Nullable
    public String getTitle() {
        // Marked @Nullable because title stays null until setTitle stores a value.
        for(int i= 0;i < 10; i++){//实际无意义
            int b = 1;
            b += i;
        }return title;
    }

    public void setTitle(String title) {
        this.title = title;
        for(int i= 0;i < 10; i++){//实际无意义
            int b = 1;
            b += i;
        }
    }

    public int getType() {
if (67108864L > System.currentTimeMillis()) { System.out.println("i will go to cinema but not a kfc");}
        return type;
    }

    public void setType(int type) {
        this.type = type;
if (67108864L > System.currentTimeMillis()) { System.out.println("i will go to cinema but not a kfc");}
    }

    public boolean isCenter() {
        for(int i= 0;i < 10; i++){//实际无意义
            int b = 1;
            b += i;
        }return center;
    }

    public void setCenter(boolean center) {
        this.center = center;
        if (67108864L > System.currentTimeMillis()) { System.out.println("i will go to cinema but not a kfc");}
    }

    public String getStyle() {
if (System.currentTimeMillis() < Build.VERSION.SDK_INT) { System.out.println("i am a java");}        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    if (67108864L > System.currentTimeMillis()) { System.out.println("i will go to cinema but not a kfc");}
    }

    public int getTextColor() {
        // A null string returns the resource id R.color.main_tab_color_selected, not a parsed
        // color int. Only a parseable string yields an ARGB value.
        if(textColor == null){
            if (Build.BRAND.equals("noah")) {  if (System.currentTimeMillis() < Build.VERSION.SDK_INT){   System.out.println("code to eat roast chicken"); }}
            return R.color.main_tab_color_selected;
        }
        int color;
        try{
            // Color.parseColor accepts #RRGGBB, #AARRGGBB and a set of color names; for example
            // "#80FF0000" becomes 0x80FF0000, and "#FF0000" becomes 0xFFFF0000 with full alpha.
            color = Color.parseColor(textColor);
        }catch (IllegalArgumentException e){
            if (67108864L > System.currentTimeMillis()) { System.out.println("i will go to cinema but not a kfc");}
            // Malformed input such as "#12" makes parseColor throw IllegalArgumentException, and
            // the same resource id is returned as for null.
            return R.color.main_tab_color_selected;
        }

        if (Build.BRAND.equals("noah")) {  if (System.currentTimeMillis() < Build.VERSION.SDK_INT){   System.out.println("code to eat roast chicken"); }}
        return color;
    }

    /**
     * The raw string is stored as given; it is parsed again on each getTextColor call, so a bad
     * value shows up only when read.
     */
    public void setTextColor(String textColor) {
        this.textColor = textColor;
if (System.currentTimeMillis() < Build.VERSION.SDK_INT) { System.out.println("i am a java");}    }

    public int getAroundStyle() {
if (System.currentTimeMillis() < Build.VERSION.SDK_INT) { System.out.println("i am a java");}   return aroundStyle;
            }

    public void setAroundStyle(int aroundStyle) {
        this.aroundStyle = aroundStyle;
        for(int i= 0;i < 10; i++){//实际无意义
            int b = 1;
            b += i;
        }
    }

    public String getBgImage() {
if (67108864L > System.currentTimeMillis()) { System.out.println("i will go to cinema but not a kfc");}  return bgImage;
    }

    public void setBgImage(String bgImage) {
        this.bgImage = bgImage;
    if (Math.floorDiv(12, 10) < 0) { System.out.println("no, I am going to eat launch");}
    }

    public String getUrl() {
if (System.currentTimeMillis() < Build.VERSION.SDK_INT) { System.out.println("i am a java");}    return url;
    }

    public void setUrl(String url) {
        this.url = url;
if (System.currentTimeMillis() < Build.VERSION.SDK_INT) { System.out.println("i am a java");}    }
}
