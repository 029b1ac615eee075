/*
 * Abstract binding callback for BaseNiceDialog, made Parcelable so a dialog can keep it in saved
 * state. writeToParcel writes nothing and the Parcel constructor reads nothing. CREATOR rebuilds
 * each instance as an anonymous subclass whose convert does nothing.
 */
package com.quavafen.stepaward.business.fragment;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class ViewConvertListener implements Parcelable {

    /**
     * createFromParcel and newArray only delegate to the helpers below.
     */
    public static final Creator<ViewConvertListener> CREATOR = new Creator<ViewConvertListener>() {
        @Override
        public ViewConvertListener[] newArray(int size) {
            return createArray(size);
        }

        public ViewConvertListener[] createArray(int size) {
            return new ViewConvertListener[size];
        }

        @Override
        public ViewConvertListener createFromParcel(Parcel in) {
            return readListener(in);
        }

        public ViewConvertListener readListener(Parcel in) {
            return new ViewConvertListener(in) {
                @Override
                public void convert(ViewHolder holder, BaseNiceDialog dialog) {
                }
            };
        }
    };

    public ViewConvertListener() {
    }

    /**
     * Subclass entry point for parcel restoration; no fields are read here.
     */
    protected ViewConvertListener(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public abstract void convert(ViewHolder holder, BaseNiceDialog dialog);

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
