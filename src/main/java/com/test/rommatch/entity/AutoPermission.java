package com.test.rommatch.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A permission of the permission list: type is the rule's permission id; state 0 pending,
 * 1 open, 2 being opened.
 */
public class AutoPermission implements Parcelable {
    public static final int STATE_PENDING = 0;
    public static final int STATE_DONE = 1;
    public static final int STATE_PROCESSING = 2;

    private final int type;
    private final String title;
    private final int icon;
    private int state;

    public AutoPermission(int type, String title, int icon, int state) {
        this.type = type;
        this.title = title;
        this.icon = icon;
        this.state = state;
    }

    protected AutoPermission(Parcel in) {
        this(in.readInt(), in.readString(), in.readInt(), in.readInt());
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(title);
        dest.writeInt(icon);
        dest.writeInt(state);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AutoPermission> CREATOR = new Creator<AutoPermission>() {
        @Override
        public AutoPermission createFromParcel(Parcel in) {
            return new AutoPermission(in);
        }

        @Override
        public AutoPermission[] newArray(int size) {
            return new AutoPermission[size];
        }
    };
}
