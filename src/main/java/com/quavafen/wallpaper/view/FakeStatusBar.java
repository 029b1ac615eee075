/*
 * Blank view that stretches to its parent's width and takes the system status bar's height,
 * reserving room at the top.
 */
package com.quavafen.wallpaper.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.obraren.tool.utils.ImmersiveHelper;

public class FakeStatusBar  extends View {

    public FakeStatusBar(Context context) {
        this(context, null);
    }

    public FakeStatusBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FakeStatusBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Deferred with post because the parent assigns layout params after construction;
        // adjustHeight reads them without a null check.
        post(this::adjustHeight);
    }
    private void adjustHeight() {
        ViewGroup.LayoutParams p = getLayoutParams();
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;
        p.height = ImmersiveHelper.getStatusBarHeight(getContext().getResources());
        setLayoutParams(p);
    }
}
