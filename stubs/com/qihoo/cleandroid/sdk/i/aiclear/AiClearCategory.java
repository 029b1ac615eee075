package com.qihoo.cleandroid.sdk.i.aiclear;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the 360 clean SDK's AI-clear category (not served): the fields the project sets and
 * reads, parcelled in that order.
 */
public class AiClearCategory implements Parcelable {
    public int o0oo00oO;
    /** Category id. */
    public int oOo0o00;
    /** Total size in bytes. */
    public long oo0oO0;
    /** Item count. */
    public int o0Oo;
    /** Items. */
    public List<AiClearInfo> o0OOOOoO = new ArrayList<>();

    public AiClearCategory() {
    }

    protected AiClearCategory(Parcel in) {
        o0oo00oO = in.readInt();
        oOo0o00 = in.readInt();
        oo0oO0 = in.readLong();
        o0Oo = in.readInt();
        o0OOOOoO = in.createTypedArrayList(AiClearInfo.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(o0oo00oO);
        dest.writeInt(oOo0o00);
        dest.writeLong(oo0oO0);
        dest.writeInt(o0Oo);
        dest.writeTypedList(o0OOOOoO);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AiClearCategory> CREATOR = new Creator<AiClearCategory>() {
        @Override
        public AiClearCategory createFromParcel(Parcel in) {
            return new AiClearCategory(in);
        }

        @Override
        public AiClearCategory[] newArray(int size) {
            return new AiClearCategory[size];
        }
    };
}
