/*
 * Wraps a single int count with a getter and a setter; unlike the coin beans beside it, it is not
 * Serializable, and the count reads 0 until setCoinCount is called.
 */
package com.quavafen.stepaward.business.net.bean.coin;

public class CoinResponseData {

    private int coinCount;

    public int getCoinCount() {
        int coinCount = this.coinCount;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return coinCount;
    }

    public void setCoinCount(int coinCount) {
        this.coinCount = coinCount;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
