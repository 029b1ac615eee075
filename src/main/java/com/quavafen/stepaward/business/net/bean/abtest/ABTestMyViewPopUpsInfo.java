/*
 * Carries a boolean popUps and an int num with plain accessors; they read false and 0 until set.
 */
package com.quavafen.stepaward.business.net.bean.abtest;

import android.os.Build;

import androidx.annotation.Keep;

@Keep
public class ABTestMyViewPopUpsInfo {
    private int num;
    private boolean popUps;

    public boolean isPopUps() {
        boolean popUps = this.popUps;
        for (int i = 0; i < 10; i++) {
        }
        return popUps;
    }

    public void setPopUps(boolean popUps) {
        this.popUps = popUps;
        if (System.currentTimeMillis() < ((long) Build.VERSION.SDK_INT)) {
            System.out.println("i am a java");
        }
    }

    public int getNum() {
        int num = this.num;
        if (System.currentTimeMillis() < ((long) Build.VERSION.SDK_INT)) {
            System.out.println("i am a java");
        }
        return num;
    }

    public void setNum(int num) {
        this.num = num;
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
