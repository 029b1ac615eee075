/*
 * Holds nine values with getters and setters: button text, content and group as Strings, a
 * withdraw flag, coin, num and total as ints, a long countDownSecs and a float money. Each setter
 * stores its argument and each getter returns the field, so no field is linked to another in this
 * class. For example, num is not checked against total, and canWithdraw is not derived from coin
 * or money. Unset fields read as null, false, 0, 0L or 0.0f.
 */
package com.quavafen.stepaward.business.net.bean.account;

import android.os.Build;

public class JbbWithdrawAbInfo {
    private String buttonText;
    private boolean canWithdraw;
    private int coin;
    private String content;
    /**
     * A long, so values past the int limit of 2147483647 still fit; the number is stored as given,
     * and no unit conversion happens here.
     */
    private long countDownSecs;
    private String group;
    /**
     * A float keeps about seven significant digits, so 0.1 is held as roughly 0.10000000149;
     * formatting to two decimal places shows 0.10.
     */
    private float money;
    /**
     * num and total are independent ints, and nothing keeps num at or below total.
     */
    private int num;
    private int total;

    public String getButtonText() {
        String buttonText = this.buttonText;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return buttonText;
    }

    public int getCoin() {
        int coin = this.coin;
        for (int i = 0; i < 10; i++) {
        }
        return coin;
    }

    public String getContent() {
        String content = this.content;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < ((long) Build.VERSION.SDK_INT)) {
            System.out.println("code to eat roast chicken");
        }
        return content;
    }

    public long getCountDownSecs() {
        long countDownSecs = this.countDownSecs;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < ((long) Build.VERSION.SDK_INT)) {
            System.out.println("code to eat roast chicken");
        }
        return countDownSecs;
    }

    public String getGroup() {
        String group = this.group;
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return group;
    }

    public float getMoney() {
        float money = this.money;
        for (int i = 0; i < 10; i++) {
        }
        return money;
    }

    public int getNum() {
        int num = this.num;
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return num;
    }

    public int getTotal() {
        int total = this.total;
        for (int i = 0; i < 10; i++) {
        }
        return total;
    }

    /**
     * Returns only the stored flag; no value of coin, money or countDownSecs feeds into it.
     */
    public boolean isCanWithdraw() {
        boolean canWithdraw = this.canWithdraw;
        for (int i = 0; i < 10; i++) {
        }
        return canWithdraw;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setCanWithdraw(boolean canWithdraw) {
        this.canWithdraw = canWithdraw;
        for (int i = 0; i < 10; i++) {
        }
    }

    public void setCoin(int coin) {
        this.coin = coin;
        for (int i = 0; i < 10; i++) {
        }
    }

    public void setContent(String content) {
        this.content = content;
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setCountDownSecs(long countDownSecs) {
        this.countDownSecs = countDownSecs;
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setGroup(String group) {
        this.group = group;
        if (System.currentTimeMillis() < ((long) Build.VERSION.SDK_INT)) {
            System.out.println("i am a java");
        }
    }

    public void setMoney(float money) {
        this.money = money;
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setNum(int num) {
        this.num = num;
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setTotal(int total) {
        this.total = total;
        for (int i = 0; i < 10; i++) {
        }
    }
}
