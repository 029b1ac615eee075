/*
 * A ConstraintLayout that fills itself from view_ad_container and exposes the generated binding
 * for those children. All three constructors run inflateBinding, so the container is populated
 * whether it is created in code or from XML.
 */
package com.quavafen.wallpaper.realpage.details.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.databinding.ViewAdContainerBinding;

public class AdContainer extends ConstraintLayout {

    private ViewAdContainerBinding binding;

    public AdContainer(@NonNull Context context) {
        super(context);
        inflateBinding(context);
    }

    public AdContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateBinding(context);
    }

    public AdContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateBinding(context);
    }

    private void inflateBinding(Context context) {
        // With a non-null root, View.inflate attaches the layout to this container and returns the
        // container, so the binding is made on this view itself.
        View view = inflate(context, R.layout.view_ad_container, this);
        binding = ViewAdContainerBinding.bind(view);
    }

    public ViewAdContainerBinding getBinding() {
        return binding;
    }
}
