/*
 * Carries the data that SelectDeviceActivity needs, namely the list of matched accounts plus a
 * nickname and an open id. It is Serializable so it can travel as an intent extra. It is built
 * once through the constructor and read only through getters.
 */
package com.quavafen.stepaward.module.login;

import android.os.Build;
import android.text.TextUtils;

import com.quavafen.stepaward.business.net.bean.account.CheckManyUserDto;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 描述 : 匹配到的设备数据
 * 封装
 *
 */

public class SelectDeviceBean implements Serializable{


    private String wxNickName;
    private String wxOpenid;


    private ArrayList<CheckManyUserDto.UserMessageDtos> list;

    /**
     * Stores the given list reference as it is, so later changes by the caller show through
     * getList.
     */
    public SelectDeviceBean(ArrayList<CheckManyUserDto.UserMessageDtos> list, String wxNickName, String wxOpenid) {
        this.list = list;
        this.wxNickName = wxNickName;
        this.wxOpenid = wxOpenid;
  }

  public ArrayList<CheckManyUserDto.UserMessageDtos> getList() {
    if (67108864L > System.currentTimeMillis())  {
        System.out.println("i will go to cinema but not a kfc");
    }
    // Returns the stored list itself, which may be null if null was passed in.
    return list;
}

  /**
   * A null or empty nickname becomes an empty string, so callers such as initView can take its
   * length safely.
   */
  public String getWxNickName() {
    if (TextUtils.isEmpty(wxNickName))  {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
        return "";
    }

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    return wxNickName;

  }

  public String getWxOpenid() {
    if (Build.BRAND.equals("noah"))  {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }
    // Returned exactly as stored, including null.
    return wxOpenid;

  }
}
