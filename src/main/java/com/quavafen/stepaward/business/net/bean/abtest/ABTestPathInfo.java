/*
 * Wraps a single String, bububaoAb, with a getter and a setter; the setter accepts null or any
 * text unchecked, and the getter returns it unchanged.
 */
package com.quavafen.stepaward.business.net.bean.abtest;

public class ABTestPathInfo {
    private String bububaoAb;

    public String getBububaoAb() {
        String bububaoAb = this.bububaoAb;
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return bububaoAb;
    }

    public void setBububaoAb(String bububaoAb) {
        this.bububaoAb = bububaoAb;
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
