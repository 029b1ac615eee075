package com.quavafen.stepaward.base.activity;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.obraren.tool.base.activity.AbstractActivity;

/**
 * Base page built from a view binding; the binding is also reachable as {@link #viewBinding}
 * from the moment it is shown, so {@code initView} can use it.
 */
public abstract class BaseBindActivity<B extends ViewBinding> extends AbstractActivity<B> {

    protected B viewBinding;

    @Override
    public void setContentView(View view) {
        viewBinding = binding;
        super.setContentView(view);
    }
}
