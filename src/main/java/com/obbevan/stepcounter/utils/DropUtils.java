/*
 * Keeps a running count of water drops in a private preference file and maps a drop count to one
 * of two medal images and names, with 30 as the threshold. Callers share one instance, built from
 * the application context and handed out by getInstance.
 */
package com.obbevan.stepcounter.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;

import com.obbevan.stepcounter.R;

public class DropUtils {

    private static volatile DropUtils sInstance;

    private Context mContext;
    private static final String SP_FILE_NAME = "drop_sp";
    private final SharedPreferences mSp;

    public DropUtils(Context context) {
        mContext = context;
        mSp = context.getSharedPreferences(SP_FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Double-checked locking on the volatile field means at most one instance is built here, and
     * it holds only the application context.
     */
    public static DropUtils getInstance(Context context) {
        if (sInstance == null) {
            synchronized (DropUtils.class) {
                if (sInstance == null) {
                    sInstance = new DropUtils(context.getApplicationContext());
                }
            }
        }
        return sInstance;
    }

    private final String KEY_DROP_NUMBER = "KEY_DROP_NUMBER";

    /**
     * Adds to the stored total, so a negative dropNum lowers it. apply writes to disk later, but
     * the in-memory value changes at once, so a following getDropNumber already sees the new sum.
     */
    public void addDrop(int dropNum) {
        int currentDropNum = getDropNumber();
        currentDropNum += dropNum;
        SharedPreferences.Editor edit = mSp.edit();
        edit.putInt(KEY_DROP_NUMBER, currentDropNum);
        edit.apply();
    }

    public int getDropNumber() {
        return mSp.getInt(KEY_DROP_NUMBER, 0);
    }

    public Drawable getMadelByDrop(int dropNumber) {
        // Counts from 0 to 29 get the first medal, and counts of 30 and above get the second.
        if (30 > dropNumber) {
           return mContext.getResources().getDrawable(R.drawable.ic_medal_daydayup);
        }
        return mContext.getResources().getDrawable(R.drawable.ic_medal_sage);
    }

    public String getMadelNameByDrop(int dropNumber) {
        // Uses the same 30 threshold as getMadelByDrop, so the name always matches the image.
        if (30 > dropNumber) {
           return "水滴运动小白";
        }
        return "水滴运动达人";
    }

}
