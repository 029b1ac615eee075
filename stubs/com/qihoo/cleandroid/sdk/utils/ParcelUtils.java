package com.qihoo.cleandroid.sdk.utils;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Stand-in for the 360 clean SDK's parcel helpers (not served): a list to bytes and back, through
 * android.os.Parcel.
 */
public final class ParcelUtils {
    private ParcelUtils() {
    }

    public static byte[] serializeParcelObjectList(List<? extends Parcelable> list) {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeTypedList(list);
            return parcel.marshall();
        } catch (Exception e) {
            return null;
        } finally {
            parcel.recycle();
        }
    }

    public static <T extends Parcelable> List<T> unserializeParcelObjectList(byte[] bytes, int offset, int length,
                                                                         Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, offset, length);
            parcel.setDataPosition(0);
            return parcel.createTypedArrayList(creator);
        } finally {
            parcel.recycle();
        }
    }
}
