/*
 * BaseNiceDialog whose view binding is delegated to a ViewConvertListener, which is stored as a
 * Parcelable in saved state and read back in onCreate.
 */
package com.quavafen.stepaward.business.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.obraren.step_obraren.StringDecoder;

public class NiceNiceDialogFragment extends BaseNiceDialog {

    private ViewConvertListener listener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            listener = savedInstanceState.getParcelable(StringDecoder.decode(""));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Released with the view so the dialog stops referring to it.
        listener = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(StringDecoder.decode(""), listener);
    }

    @Override
    public int getLayoutResId() {
        return layoutId;
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
        // With no listener, the inflated layout is shown unbound.
        if (listener != null) {
            listener.convert(holder, dialog);
        }
    }
}
