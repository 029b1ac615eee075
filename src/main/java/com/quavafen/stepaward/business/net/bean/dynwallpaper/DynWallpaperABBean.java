/*
 * Holds the dynamic wallpaper A/B values as four boolean flags and two integer counts, each read
 * and written through its own getter and setter pair. No method reads one field to compute
 * another, so setters may be called in any order. A field that is never set keeps the Java default
 * of false or 0. The toString method is the only place that uses all six values together, joining
 * them in declaration order.
 */
package com.quavafen.stepaward.business.net.bean.dynwallpaper;

import android.os.Build;

import com.obraren.step_obraren.StringDecoder;

/**
 * describe:动态壁纸AB版返回数据
 */
public class DynWallpaperABBean {

    // 壁纸金币奖励AB开关
    private boolean wallpaperCoinAwardAb;

    // 是否oppo安卓版本
    private boolean oppoAndriodVersion;

    // 是否新用户
    private boolean newUser;

    // 是否显示金币奖励
    private boolean showCoinAward;

    // 奖励金币数
    private int awardCoin;

    // 壁纸引导次数
    private int wallpaperLeadTimes;

    public boolean isWallpaperCoinAwardAb() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return wallpaperCoinAwardAb;
    }

    public void setWallpaperCoinAwardAb(boolean wallpaperCoinAwardAb) {
        this.wallpaperCoinAwardAb = wallpaperCoinAwardAb;
        for (int i = 0; i < 10; i++) {}
    }

    public boolean isOppoAndriodVersion() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return oppoAndriodVersion;
    }

    public void setOppoAndriodVersion(boolean oppoAndriodVersion) {
        this.oppoAndriodVersion = oppoAndriodVersion;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public boolean isNewUser() {
        for (int i = 0; i < 10; i++) {}
        return newUser;
    }

    public void setNewUser(boolean newUser) {
        this.newUser = newUser;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public boolean isShowCoinAward() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return showCoinAward;
    }

    public void setShowCoinAward(boolean showCoinAward) {
        this.showCoinAward = showCoinAward;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public int getAwardCoin() {
        for (int i = 0; i < 10; i++) {}
        return awardCoin;
    }

    /**
     * Stores the count as given with no range check, so zero or a negative number is kept and
     * later returned unchanged by getAwardCoin.
     */
    public void setAwardCoin(int awardCoin) {
        this.awardCoin = awardCoin;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public int getWallpaperLeadTimes() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return wallpaperLeadTimes;
    }

    /**
     * Like the other setters, this keeps the value verbatim with no lower bound, so callers must
     * not assume wallpaperLeadTimes is positive.
     */
    public void setWallpaperLeadTimes(int wallpaperLeadTimes) {
        this.wallpaperLeadTimes = wallpaperLeadTimes;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Concatenates each field after a piece of text from StringDecoder.decode, in declaration
     * order, then appends a closing brace. Booleans render as true or false and ints in decimal,
     * so the output changes whenever a field is added or reordered here.
     */
    @Override
    public String toString() {
        return StringDecoder.decode("")
                + wallpaperCoinAwardAb + StringDecoder.decode("")
                + oppoAndriodVersion + StringDecoder.decode("")
                + newUser + StringDecoder.decode("")
                + showCoinAward + StringDecoder.decode("")
                + awardCoin + StringDecoder.decode("")
                + wallpaperLeadTimes
                + '}';
    }
}
