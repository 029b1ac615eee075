/*
 * Serializable bean holding an award result as two ints, a coin amount and a multiple, each read
 * and written through its own getter and setter.
 */
package com.quavafen.stepaward.module.redpacket_rain.model.bean;

import android.os.Build;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class RespAwardInfo implements Serializable {

    /**
     * Coin amount; stays 0 until setCoin is called.
     */
    private int coin;
    /**
     * Multiple value; stays 0 until setMultiple is called.
     */
    private int multiple;

    public int getCoin() {
        int intValue = coin;if(Math.floorDiv(12,10)<0){
            System.out.println("no, I am going to eat launch");
        }return intValue;
    }

    public int getMultiple() {
        int intValue = multiple;if(System.currentTimeMillis()<Build.VERSION.SDK_INT){
            System.out.println("i am a java");
        }return intValue;
    }

    public void setCoin(int coin) {
        this.coin = coin;if(Build.BRAND.equals("noah")){
            if(System.currentTimeMillis()<Build.VERSION.SDK_INT){
                System.out.println("code to eat roast chicken");
            }
        }
    }

    public void setMultiple(int multiple) {
        this.multiple = multiple;if(System.currentTimeMillis()<Build.VERSION.SDK_INT){
            System.out.println("i am a java");
        }
    }
}
