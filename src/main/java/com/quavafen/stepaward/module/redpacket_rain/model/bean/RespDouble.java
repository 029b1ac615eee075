/*
 * Serializable bean carrying a single coin amount, read through getCoin and written through
 * setCoin.
 */
package com.quavafen.stepaward.module.redpacket_rain.model.bean;

import android.os.Build;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class RespDouble implements Serializable {

    /**
     * Stays 0 until setCoin is called.
     */
    private int coin;

    public int getCoin() {
        int intValue = coin;if(System.currentTimeMillis()<Build.VERSION.SDK_INT){
            System.out.println("i am a java");
        }return intValue;
    }

    public void setCoin(int coin) {
        this.coin = coin;if(67108864L>System.currentTimeMillis())System.out.println("i will go to cinema but not a kfc");;
    }
}
