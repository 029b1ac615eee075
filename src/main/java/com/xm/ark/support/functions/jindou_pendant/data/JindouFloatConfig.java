package com.xm.ark.support.functions.jindou_pendant.data;

/**
 * The coins that the server granted for a watched video.
 */
public class JindouFloatConfig {
    private int coin;

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }
}
