package com.quavafen.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.obraren.step_obraren.StringDecoder;
import com.quavafen.wallpaper.R;

public final class ViewUserGuideBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    @NonNull
    public final TextView firstGuide;

    @NonNull
    public final TextView secondGuide;

    @NonNull
    public final TextView secondGuideAlt;

    @NonNull
    public final TextView secondGuideHint;

    @NonNull
    public final TextView thirdGuide;

    private ViewUserGuideBinding(@NonNull View rootView, @NonNull TextView firstGuide, @NonNull TextView secondGuide, @NonNull TextView secondGuideAlt, @NonNull TextView secondGuideHint, @NonNull TextView thirdGuide) {
        this.rootView = rootView;
        this.firstGuide = firstGuide;
        this.secondGuide = secondGuide;
        this.secondGuideAlt = secondGuideAlt;
        this.secondGuideHint = secondGuideHint;
        this.thirdGuide = thirdGuide;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewUserGuideBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        inflater.inflate(R.layout.view_user_guide, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewUserGuideBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.first_guide;
            TextView firstGuide = rootView.findViewById(id);
            if (firstGuide == null) {
                break missingId;
            }

            id = R.id.second_guide;
            TextView secondGuide = rootView.findViewById(id);
            if (secondGuide == null) {
                break missingId;
            }

            id = R.id.second_guide_alt;
            TextView secondGuideAlt = rootView.findViewById(id);
            if (secondGuideAlt == null) {
                break missingId;
            }

            id = R.id.second_guide_hint;
            TextView secondGuideHint = rootView.findViewById(id);
            if (secondGuideHint == null) {
                break missingId;
            }

            id = R.id.third_guide;
            TextView thirdGuide = rootView.findViewById(id);
            if (thirdGuide == null) {
                break missingId;
            }

            return new ViewUserGuideBinding(rootView, firstGuide, secondGuide, secondGuideAlt, secondGuideHint, thirdGuide);
        }
        String missingId = StringDecoder.decode("").concat(rootView.getResources().getResourceName(id));
        throw new NullPointerException(missingId);
    }
}
