/*
 * Serializable bean holding one grouping configuration record as plain fields with simple getters
 * and setters. getAbValue is the only method with logic. It parses the raw configData text as a
 * JSON object with fastjson and pulls one string value out under a decoded key. It falls back to
 * an empty string, so callers never receive null from it.
 */
package com.quavafen.stepaward.business.ab.bean;

import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obraren.step_obraren.StringDecoder;

import java.io.Serializable;

/**
 * Uses default Java serialization with a version id computed from the class shape, since none is
 * declared here, so adding, renaming or retyping fields changes the serialized form.
 */
public class ListGroupingConfigInfo implements Serializable {
    private long id;
    private String prdId;
    private int code;
    private int status;
    private String desc;
    /**
     * Raw JSON object text; getAbValue parses it again on every call and caches nothing.
     */
    private String configData;
    private String deviceLastLetter;

    public long getId() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return id;
    }

    public void setId(long id) {
        this.id = id;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public String getPrdId() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return prdId;
    }

    public void setPrdId(String prdId) {
        this.prdId = prdId;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public int getCode() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return code;
    }

    public void setCode(int code) {
        this.code = code;
        for (int i = 0; i < 10; i++) {}
    }

    public int getStatus() {
        for (int i = 0; i < 10; i++) {}
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
        for (int i = 0; i < 10; i++) {}
    }

    public String getDesc() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
        for (int i = 0; i < 10; i++) {}
    }

    public String getConfigData() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return configData;
    }

    public void setConfigData(String configData) {
        this.configData = configData;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public String getDeviceLastLetter() {
        for (int i = 0; i < 10; i++) {}
        return deviceLastLetter;
    }

    public void setDeviceLastLetter(String deviceLastLetter) {
        this.deviceLastLetter = deviceLastLetter;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Returns the configured value, or "" when fastjson yields no object (as for null text) or
     * when the key is absent or holds JSON null.
     */
    public String getAbValue() {
        // Malformed text is not caught here, so fastjson's parse exception propagates to the
        // caller.
        JSONObject jsonObject = JSON.parseObject(configData);
        if (jsonObject == null){
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return "";
        }
        // getString turns a non-string value into its text, so a number stored under the key comes
        // back as its decimal string.
        String abValue = jsonObject.getString(StringDecoder.decode(""));
        if (abValue == null){
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return "";
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return abValue;
    }
}
