package com.quavafen.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.obraren.step_obraren.StringDecoder;
import com.quavafen.wallpaper.R;

public final class FragmentLazyHomeInnerBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ViewPager2 vp2Container;

    @NonNull
    public final RecyclerView childRv;

    private FragmentLazyHomeInnerBinding(@NonNull LinearLayout rootView, @NonNull ViewPager2 vp2Container, @NonNull RecyclerView childRv) {
        this.rootView = rootView;
        this.vp2Container = vp2Container;
        this.childRv = childRv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLazyHomeInnerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLazyHomeInnerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_lazy_home_inner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLazyHomeInnerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.vp2_container;
            ViewPager2 vp2Container = rootView.findViewById(id);
            if (vp2Container == null) {
                break missingId;
            }

            id = R.id.child_rv;
            RecyclerView childRv = rootView.findViewById(id);
            if (childRv == null) {
                break missingId;
            }

            return new FragmentLazyHomeInnerBinding((LinearLayout) rootView, vp2Container, childRv);
        }
        String missingId = StringDecoder.decode("").concat(rootView.getResources().getResourceName(id));
        throw new NullPointerException(missingId);
    }
}
