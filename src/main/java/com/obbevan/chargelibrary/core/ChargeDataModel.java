/*
 * Persists the coins earned while charging that are not yet uploaded. They live in a private
 * SharedPreferences file behind an in-memory cache. The first read loads from disk, and later
 * reads serve the cache. Saves update the cache and write with apply(). Both methods are
 * synchronized on the instance, so a read never sees a half-finished save.
 */
package com.obbevan.chargelibrary.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 类描述：充电页面，充电产生金币的媒介
 *
 */
public class ChargeDataModel {
    /**
     * sp名字
     */
    private final String SP_NAME = "x_charge_lib_sp_name";
    /**
     * 充电新增的金币的sp的key
     */
    private final String ADD_COIN_SP_KEY = "charge_lib_add_coin_key";

    /**
     * 充电新增的金币总数的缓存，Float.MAX_VALUE 表示尚未从sp读取
     */
    private volatile float mAddCoinNum = Float.MAX_VALUE;

    private Context mContext;


    public ChargeDataModel(Context context) {
        mContext = context;
    }


    /**
     * 获取新增的金币总数
     */
    public synchronized float getAddCoin() {
        // Float.MAX_VALUE is the "not loaded" sentinel. Any other value, including 0, is served
        // from memory.
        if (mAddCoinNum != Float.MAX_VALUE) {
            return mAddCoinNum;
        }
        if (mContext != null) {
            SharedPreferences sharedPreferences = mContext
                    .getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
            mAddCoinNum = sharedPreferences.getFloat(ADD_COIN_SP_KEY, 0);
            return mAddCoinNum;
        }
        // With no context, 0 is returned but not cached, so the sentinel stays in place.
        return 0;
    }

    /**
     * 记录新增金币
     */
    public synchronized void saveAddCoin(float addCoin) {
        mAddCoinNum = addCoin;
        if (mContext != null) {
            SharedPreferences sharedPreferences = mContext
                    .getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
            // apply() writes asynchronously. The cache was updated first, so getAddCoin sees the
            // new value immediately.
            sharedPreferences.edit().putFloat(ADD_COIN_SP_KEY, addCoin).apply();
        }
    }
}
