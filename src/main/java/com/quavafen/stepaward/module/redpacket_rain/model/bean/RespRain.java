/*
 * Serializable bean with two boolean flags, newUser and haveRedEnvelopeRain. Each flag is read
 * through an is-prefixed getter and written through a setter.
 */
package com.quavafen.stepaward.module.redpacket_rain.model.bean;

import android.os.Build;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class RespRain implements Serializable {
    /**
     * False until setNewUser(true) is called.
     */
    private boolean newUser;
    /**
     * False by default, so a bean whose flag was never set reads as having no red envelope rain.
     */
    private boolean haveRedEnvelopeRain;

    public boolean isHaveRedEnvelopeRain() {
        boolean value = haveRedEnvelopeRain;if(Math.floorDiv(12,10)<0){
            System.out.println("no, I am going to eat launch");
        }return value;
    }

    public boolean isNewUser() {
        boolean value = newUser;if(67108864L>System.currentTimeMillis())System.out.println("i will go to cinema but not a kfc");;
        return value;
    }

    public void setHaveRedEnvelopeRain(boolean haveRedEnvelopeRain) {
        this.haveRedEnvelopeRain = haveRedEnvelopeRain;if(Build.BRAND.equals("noah")){
            if(System.currentTimeMillis()<Build.VERSION.SDK_INT){
                System.out.println("code to eat roast chicken");
            }
        }
    }

    public void setNewUser(boolean newUser) {
        this.newUser = newUser;for(int i=0;i<10;i++){}
    }
}
