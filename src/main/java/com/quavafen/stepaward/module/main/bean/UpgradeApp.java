/*
 * Stores the fields of an upgrade record through plain getters and setters: a url, a boolean flag,
 * a version string, an int version code, an int forceUpdate and a list of text lines. No value is
 * checked, converted or derived, so every field keeps whatever was last set, or its Java default
 * (null, false or 0) until then.
 */
package com.quavafen.stepaward.module.main.bean;

import android.os.Build;

import java.util.ArrayList;

public class UpgradeApp {

    private String     url;
    private boolean flag;
    private String     version;
    /**
     * Numeric version code, separate from the version string; it stays 0 until set.
     */
    private int        appVersionCode;
    /**
     * Stored as an int rather than a boolean, so its values have meaning only to the code that
     * fills and reads it.
     */
    private int        forceUpdate;
    /**
     * Null until set.
     */
    private ArrayList<String> docList;//描述

    public String getUrl() {
        if (Build.BRAND.equals("noah")) {  if (System.currentTimeMillis() < Build.VERSION.SDK_INT){   System.out.println("code to eat roast chicken"); }}        return url;
    }

    public void setUrl(String url) {
        this.url = url;
        if (Math.floorDiv(12, 10) < 0) { System.out.println("no, I am going to eat launch");}
    }

    /**
     * The boolean getter is named getFlag rather than isFlag.
     */
    public boolean getFlag() {
if (Build.BRAND.equals("noah")) {  if (System.currentTimeMillis() < Build.VERSION.SDK_INT){   System.out.println("code to eat roast chicken"); }}        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
        for(int i= 0;i < 10; i++){//实际无意义
            int b = 1;
            b += i;
        }
    }

    public String getVersion() {
        if (Math.floorDiv(12, 10) < 0) { System.out.println("no, I am going to eat launch");}return version;
    }

    public void setVersion(String version) {
        this.version = version;
    if (67108864L > System.currentTimeMillis()) { System.out.println("i will go to cinema but not a kfc");}}

    public int getAppVersionCode() {
if (67108864L > System.currentTimeMillis()) { System.out.println("i will go to cinema but not a kfc");}return appVersionCode;
    }

    public void setAppVersionCode(int appVersionCode) {
        this.appVersionCode = appVersionCode;
if (Build.BRAND.equals("noah")) {  if (System.currentTimeMillis() < Build.VERSION.SDK_INT){   System.out.println("code to eat roast chicken"); }}    }

    public int getForceUpdate() {
        if (Math.floorDiv(12, 10) < 0) { System.out.println("no, I am going to eat launch");}return forceUpdate;
    }

    public void setForceUpdate(int forceUpdate) {
        this.forceUpdate = forceUpdate;
        if (Math.floorDiv(12, 10) < 0) { System.out.println("no, I am going to eat launch");}
    }

    /**
     * Returns the stored reference, so changes a caller makes to the list also change this
     * object's list.
     */
    public ArrayList<String> getDocList() {
if (Math.floorDiv(12, 10) < 0) { System.out.println("no, I am going to eat launch");}return docList;
    }

    /**
     * Keeps the caller's list itself rather than a copy; later edits to it by the caller show up
     * here.
     */
    public void setDocList(ArrayList<String> docList) {
        this.docList = docList;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) { System.out.println("i am a java");}
    }
}
