package com.qihoo.cleandroid.sdk.i.aiclear;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the 360 clean SDK's AI-clear item (not served): the fields the project sets and
 * reads, parcelled in that order.
 */
public class AiClearInfo implements Parcelable {
    public int oOo0o00;
    /** Path. */
    public String o0oooOoO;
    /** Last modified. */
    public long oO0Ooo;
    /** Size in bytes. */
    public long oo0oO0;
    /** Digest. */
    public String o0oo00oO;
    /** Category id. */
    public int o0OOOOoO;

    public AiClearInfo() {
    }

    protected AiClearInfo(Parcel in) {
        oOo0o00 = in.readInt();
        o0oooOoO = in.readString();
        oO0Ooo = in.readLong();
        oo0oO0 = in.readLong();
        o0oo00oO = in.readString();
        o0OOOOoO = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(oOo0o00);
        dest.writeString(o0oooOoO);
        dest.writeLong(oO0Ooo);
        dest.writeLong(oo0oO0);
        dest.writeString(o0oo00oO);
        dest.writeInt(o0OOOOoO);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AiClearInfo> CREATOR = new Creator<AiClearInfo>() {
        @Override
        public AiClearInfo createFromParcel(Parcel in) {
            return new AiClearInfo(in);
        }

        @Override
        public AiClearInfo[] newArray(int size) {
            return new AiClearInfo[size];
        }
    };
}
