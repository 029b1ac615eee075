package com.quavafen.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.obraren.step_obraren.StringDecoder;
import com.quavafen.wallpaper.R;

public final class ViewAdContainerBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    private ViewAdContainerBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewAdContainerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        inflater.inflate(R.layout.view_ad_container, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewAdContainerBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException(StringDecoder.decode("").concat("rootView"));
        }
        return new ViewAdContainerBinding(rootView);
    }
}
