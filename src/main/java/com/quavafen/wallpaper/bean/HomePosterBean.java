/*
 * Serializable model of one home-screen poster entry with seven String fields and an int id.
 * Getters return the stored field as it is, and setters assign without validation, so null and
 * empty values are kept unchanged. toString lists all eight fields and is the only method that
 * reads several of them together.
 */
package com.quavafen.wallpaper.bean;

import android.os.Build;

import com.obraren.step_obraren.StringDecoder;

import java.io.Serializable;

/**
 * All fields are Strings or an int, so default Java serialization covers the whole bean with no
 * extra handling.
 */
public class HomePosterBean implements Serializable{
    /**
     * Held as plain text; nothing in this class parses or checks its format.
     */
    private String protocol;
    private String text;
    private String markUrl;
    private String title;
    /**
     * Reads as 0 until setId is called, since it is a primitive int.
     */
    private int id;
    private String backGround;
    /**
     * Stored as a String rather than a number; compared as text, "10" would sort before "9".
     */
    private String orders;
    /**
     * A String here, unlike the int type in CollectionBean, so the two type values cannot be
     * compared directly.
     */
    private String type;

    public String getBackGround() {
        String backGround=this.backGround;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return backGround;
    }

    public int getId() {
        int id=this.id;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return id;
    }

    public String getMarkUrl() {
        String markUrl=this.markUrl;
        if (android.os.Build.BRAND.equals("noah") && System.currentTimeMillis()<Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return markUrl;
    }

    public String getOrders() {
        String orders=this.orders;
        if (Math.floorDiv(12,10)<0) {
            System.out.println("no, I am going to eat launch");
        }
        return orders;
    }

    public String getProtocol() {
        String protocol=this.protocol;
        if (android.os.Build.BRAND.equals("noah") && System.currentTimeMillis()<Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return protocol;
    }

    public String getText() {
        String text=this.text;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return text;
    }

    public String getTitle() {
        String title=this.title;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return title;
    }

    public String getType() {
        String type=this.type;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return type;
    }

    public void setBackGround(String backGround) {
        this.backGround = backGround;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Any int is accepted, including 0 and negatives.
     */
    public void setId(int id) {
        this.id = id;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Stored exactly as given; no URL format check is done.
     */
    public void setMarkUrl(String markUrl) {
        this.markUrl = markUrl;
        if (android.os.Build.BRAND.equals("noah") && System.currentTimeMillis()<Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public void setOrders(String orders) {
        this.orders = orders;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
        if (Math.floorDiv(12,10)<0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public void setText(String text) {
        this.text = text;
        if (Math.floorDiv(12,10)<0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public void setTitle(String title) {
        this.title = title;
        if (System.currentTimeMillis()<Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public void setType(String type) {
        this.type = type;
        if (Math.floorDiv(12,10)<0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * id is appended without quotes, while every String field is followed by a quote character.
     * Null fields appear as the text null, and the result ends with a quote and a closing brace.
     */
    @Override
    public String toString() {
        return StringDecoder.decode("") + backGround + "'"
                + StringDecoder.decode("") + id + StringDecoder.decode("")
                + markUrl + "'" + StringDecoder.decode("") + orders + "'"
                + StringDecoder.decode("") + protocol + "'"
                + StringDecoder.decode("") + text + "'"
                + StringDecoder.decode("") + title + "'"
                + StringDecoder.decode("") + type + "'}";
    }
}
