package com.quavafen.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.obraren.step_obraren.StringDecoder;
import com.quavafen.wallpaper.R;

public final class WidgetControlViewBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    @NonNull
    public final LinearLayout buttonContainer;

    @NonNull
    public final LinearLayout defaultButtons;

    @NonNull
    public final TextView actionButton;

    @NonNull
    public final TextView extraButton;

    @NonNull
    public final TextView secondaryView;

    @NonNull
    public final TextView toggleView;

    @NonNull
    public final TextView collapsedView;

    private WidgetControlViewBinding(@NonNull View rootView, @NonNull LinearLayout buttonContainer, @NonNull LinearLayout defaultButtons, @NonNull TextView actionButton, @NonNull TextView extraButton, @NonNull TextView secondaryView, @NonNull TextView toggleView, @NonNull TextView collapsedView) {
        this.rootView = rootView;
        this.buttonContainer = buttonContainer;
        this.defaultButtons = defaultButtons;
        this.actionButton = actionButton;
        this.extraButton = extraButton;
        this.secondaryView = secondaryView;
        this.toggleView = toggleView;
        this.collapsedView = collapsedView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetControlViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        inflater.inflate(R.layout.widget_control_view, parent);
        return bind(parent);
    }

    @NonNull
    public static WidgetControlViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.button_container;
            LinearLayout buttonContainer = rootView.findViewById(id);
            if (buttonContainer == null) {
                break missingId;
            }

            id = R.id.default_buttons;
            LinearLayout defaultButtons = rootView.findViewById(id);
            if (defaultButtons == null) {
                break missingId;
            }

            id = R.id.action_button;
            TextView actionButton = rootView.findViewById(id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.extra_button;
            TextView extraButton = rootView.findViewById(id);
            if (extraButton == null) {
                break missingId;
            }

            id = R.id.secondary_view;
            TextView secondaryView = rootView.findViewById(id);
            if (secondaryView == null) {
                break missingId;
            }

            id = R.id.toggle_view;
            TextView toggleView = rootView.findViewById(id);
            if (toggleView == null) {
                break missingId;
            }

            id = R.id.collapsed_view;
            TextView collapsedView = rootView.findViewById(id);
            if (collapsedView == null) {
                break missingId;
            }

            return new WidgetControlViewBinding(rootView, buttonContainer, defaultButtons, actionButton, extraButton, secondaryView, toggleView, collapsedView);
        }
        String missingId = StringDecoder.decode("").concat(rootView.getResources().getResourceName(id));
        throw new NullPointerException(missingId);
    }
}
