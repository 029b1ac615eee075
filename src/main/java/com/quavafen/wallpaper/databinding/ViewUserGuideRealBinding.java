package com.quavafen.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.obraren.step_obraren.StringDecoder;
import com.quavafen.wallpaper.R;

public final class ViewUserGuideRealBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    @NonNull
    public final TextView nextButton;

    @NonNull
    public final TextView step1View;

    @NonNull
    public final TextView step2View;

    @NonNull
    public final TextView step3View;

    @NonNull
    public final TextView step4View;

    private ViewUserGuideRealBinding(@NonNull View rootView, @NonNull TextView nextButton, @NonNull TextView step1View, @NonNull TextView step2View, @NonNull TextView step3View, @NonNull TextView step4View) {
        this.rootView = rootView;
        this.nextButton = nextButton;
        this.step1View = step1View;
        this.step2View = step2View;
        this.step3View = step3View;
        this.step4View = step4View;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewUserGuideRealBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        inflater.inflate(R.layout.view_user_guide_real, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewUserGuideRealBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.next_button;
            TextView nextButton = rootView.findViewById(id);
            if (nextButton == null) {
                break missingId;
            }

            id = R.id.step1_view;
            TextView step1View = rootView.findViewById(id);
            if (step1View == null) {
                break missingId;
            }

            id = R.id.step2_view;
            TextView step2View = rootView.findViewById(id);
            if (step2View == null) {
                break missingId;
            }

            id = R.id.step3_view;
            TextView step3View = rootView.findViewById(id);
            if (step3View == null) {
                break missingId;
            }

            id = R.id.step4_view;
            TextView step4View = rootView.findViewById(id);
            if (step4View == null) {
                break missingId;
            }

            return new ViewUserGuideRealBinding(rootView, nextButton, step1View, step2View, step3View, step4View);
        }
        String missingId = StringDecoder.decode("").concat(rootView.getResources().getResourceName(id));
        throw new NullPointerException(missingId);
    }
}
