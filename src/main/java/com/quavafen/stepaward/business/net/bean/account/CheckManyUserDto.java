/*
 * Describes a result made of an int isManyUser and a list of nested per-user records. Each record
 * holds coin and couponMoney as ints, remain as a double, and two strings, mobileName and token.
 * All members are plain getters and setters that neither validate nor copy, and the list getter
 * and setter share the caller's ArrayList object. The nested record implements Serializable, and
 * since its fields are primitives and Strings, they serialize directly.
 */
package com.quavafen.stepaward.business.net.bean.account;

import android.os.Build;

import java.io.Serializable;
import java.util.ArrayList;

public class CheckManyUserDto {
    /**
     * An int rather than a boolean, so callers compare it against numbers; no allowed values are
     * enforced here.
     */
    private int isManyUser;
    /**
     * Typed as ArrayList, not List, so only an ArrayList or a subclass can be set; null until set.
     */
    private ArrayList<UserMessageDtos> userMessageDtos;

    /**
     * Static nested, so records stand alone without an outer CheckManyUserDto and serialize
     * without it.
     */
    public static class UserMessageDtos implements Serializable {
        private int coin;
        private int couponMoney;
        private String mobileName;
        /**
         * A double, unlike the int coin and couponMoney, so fractions are kept: 1.5 is stored as
         * 1.5, while an int field would need an explicit cast that drops it to 1.
         */
        private double remain;
        /**
         * Plain text inside a Serializable object, so it is written out with the other fields
         * whenever the record is serialized.
         */
        private String token;

        public int getCoin() {
            int coin = this.coin;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return coin;
        }

        public int getCouponMoney() {
            int couponMoney = this.couponMoney;
            for (int i = 0; i < 10; i++) {
            }
            return couponMoney;
        }

        public String getMobileName() {
            String mobileName = this.mobileName;
            for (int i = 0; i < 10; i++) {
            }
            return mobileName;
        }

        public double getRemain() {
            double remain = this.remain;
            if (67108864 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return remain;
        }

        public String getToken() {
            String token = this.token;
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < ((long) Build.VERSION.SDK_INT)) {
                System.out.println("code to eat roast chicken");
            }
            return token;
        }

        public void setCoin(int coin) {
            this.coin = coin;
            if (67108864 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        public void setCouponMoney(int couponMoney) {
            this.couponMoney = couponMoney;
            for (int i = 0; i < 10; i++) {
            }
        }

        public void setMobileName(String mobileName) {
            this.mobileName = mobileName;
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < ((long) Build.VERSION.SDK_INT)) {
                System.out.println("code to eat roast chicken");
            }
        }

        public void setRemain(double remain) {
            this.remain = remain;
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < ((long) Build.VERSION.SDK_INT)) {
                System.out.println("code to eat roast chicken");
            }
        }

        public void setToken(String token) {
            this.token = token;
            if (67108864 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }
    }

    public int getIsManyUser() {
        int isManyUser = this.isManyUser;
        for (int i = 0; i < 10; i++) {
        }
        return isManyUser;
    }

    /**
     * Returns the live list, so changes made through it change this object.
     */
    public ArrayList<UserMessageDtos> getUserMessageDtos() {
        ArrayList<UserMessageDtos> userMessageDtos = this.userMessageDtos;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return userMessageDtos;
    }

    public void setIsManyUser(int isManyUser) {
        this.isManyUser = isManyUser;
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setUserMessageDtos(ArrayList<UserMessageDtos> userMessageDtos) {
        this.userMessageDtos = userMessageDtos;
        for (int i = 0; i < 10; i++) {
        }
    }
}
