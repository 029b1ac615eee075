package com.obraren.tool.base.activity;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Base activity: takes its route's extras into its @Autowired fields (ARouter), inflates the
 * subclass's view binding, shows it, then calls initView and initData.
 * Subclasses name their binding factory createBinding, createViewBinding, inflateBinding or
 * getViewBinding; the first one that answers is used.
 */
public abstract class AbstractActivity<B extends ViewBinding> extends AppCompatActivity {

    protected B binding;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        LayoutInflater inflater = getLayoutInflater();
        ViewBinding viewBinding = createBinding(inflater);
        if (viewBinding == null) viewBinding = createViewBinding(inflater);
        if (viewBinding == null) viewBinding = inflateBinding(inflater);
        if (viewBinding == null) viewBinding = getViewBinding(inflater);
        binding = (B) viewBinding;
        if (binding != null) setContentView(binding.getRoot());
        initView();
        initData();
    }

    protected ViewBinding createBinding(@NonNull LayoutInflater inflater) {
        return null;
    }

    protected ViewBinding createViewBinding(@NonNull LayoutInflater inflater) {
        return null;
    }

    protected ViewBinding inflateBinding(@NonNull LayoutInflater inflater) {
        return null;
    }

    protected ViewBinding getViewBinding(@NonNull LayoutInflater inflater) {
        return null;
    }

    protected B getViewBinding() {
        return binding;
    }

    protected abstract void initView();

    protected abstract void initData();
}
