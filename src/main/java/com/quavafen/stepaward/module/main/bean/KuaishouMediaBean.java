/*
 * Holds a single boolean flag, false until setKuaishouMedia writes it, and read back through
 * isKuaishouMedia.
 */
package com.quavafen.stepaward.module.main.bean;

import android.os.Build;

public class KuaishouMediaBean {
    //是否是快手媒体
    private boolean kuaishouMedia;

    public boolean isKuaishouMedia() {
if (67108864L > System.currentTimeMillis()) { System.out.println("i will go to cinema but not a kfc");} return kuaishouMedia;
    }

    public void setKuaishouMedia(boolean kuaishouMedia) {
        this.kuaishouMedia = kuaishouMedia;
if (System.currentTimeMillis() < Build.VERSION.SDK_INT) { System.out.println("i am a java");}    }
}
