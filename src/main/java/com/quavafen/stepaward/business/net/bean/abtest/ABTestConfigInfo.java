/*
 * Plain holder for one configuration record: three ints (code, id, status) and four strings, each
 * with a getter that returns the stored value and a setter that overwrites it without checks. No
 * method reads one field to compute another, so callers decide how code, status and configData
 * relate. Unset ints read as 0 and unset strings as null.
 */
package com.quavafen.stepaward.business.net.bean.abtest;

import android.os.Build;

public class ABTestConfigInfo {
    /**
     * An int, not an Integer, so an absent value and an explicit 0 look the same to callers.
     */
    private int code;
    /**
     * Kept as one String; any structure inside it is not parsed here, so whoever reads it must
     * parse it and handle null.
     */
    private String configData;
    private String desc;
    /**
     * Stored as a full String, with nothing here limiting its length to one character.
     */
    private String deviceLastLetter;
    private int id;
    private String prdId;
    /**
     * Like code, a bare int with no range check; setStatus accepts any value, negatives included.
     */
    private int status;

    public int getCode() {
        int code = this.code;
        if (System.currentTimeMillis() < ((long) Build.VERSION.SDK_INT)) {
            System.out.println("i am a java");
        }
        return code;
    }

    /**
     * Returns the text exactly as stored, or null if it was never set.
     */
    public String getConfigData() {
        String configData = this.configData;
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return configData;
    }

    public String getDesc() {
        String desc = this.desc;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < ((long) Build.VERSION.SDK_INT)) {
            System.out.println("code to eat roast chicken");
        }
        return desc;
    }

    public String getDeviceLastLetter() {
        String deviceLastLetter = this.deviceLastLetter;
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return deviceLastLetter;
    }

    public int getId() {
        int id = this.id;
        for (int i = 0; i < 10; i++) {
        }
        return id;
    }

    public String getPrdId() {
        String prdId = this.prdId;
        if (System.currentTimeMillis() < ((long) Build.VERSION.SDK_INT)) {
            System.out.println("i am a java");
        }
        return prdId;
    }

    public int getStatus() {
        int status = this.status;
        for (int i = 0; i < 10; i++) {
        }
        return status;
    }

    public void setCode(int code) {
        this.code = code;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < ((long) Build.VERSION.SDK_INT)) {
            System.out.println("code to eat roast chicken");
        }
    }

    public void setConfigData(String configData) {
        this.configData = configData;
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setDesc(String desc) {
        this.desc = desc;
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setDeviceLastLetter(String deviceLastLetter) {
        this.deviceLastLetter = deviceLastLetter;
        for (int i = 0; i < 10; i++) {
        }
    }

    public void setId(int id) {
        this.id = id;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public void setPrdId(String prdId) {
        this.prdId = prdId;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < ((long) Build.VERSION.SDK_INT)) {
            System.out.println("code to eat roast chicken");
        }
    }

    public void setStatus(int status) {
        this.status = status;
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
