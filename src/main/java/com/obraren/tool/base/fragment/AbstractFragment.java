package com.obraren.tool.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.viewbinding.ViewBinding;

/**
 * Base fragment: its view is the subclass's view binding (createBinding, createViewBinding or
 * inflateBinding); initView and initData run once the view is created.
 */
public abstract class AbstractFragment<B extends ViewBinding> extends Fragment {

    protected B binding;

    @Nullable
    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ViewBinding viewBinding = createBinding(inflater, container);
        if (viewBinding == null) viewBinding = createViewBinding(inflater, container);
        if (viewBinding == null) viewBinding = inflateBinding(inflater, container);
        binding = (B) viewBinding;
        return binding != null ? binding.getRoot() : super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }

    protected ViewBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return null;
    }

    protected ViewBinding createViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return null;
    }

    protected ViewBinding inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return null;
    }

    protected B getMViewBinding() {
        return binding;
    }

    /** The view model of this type kept by owner (made on first use). */
    protected <VM extends ViewModel> VM obtainViewModel(@NonNull ViewModelStoreOwner owner, @NonNull Class<VM> type) {
        return new ViewModelProvider(owner).get(type);
    }

    /** @return true when the fragment handled the back press. */
    public boolean onBackPressed() {
        return false;
    }

    protected abstract void initView();

    protected abstract void initData();
}
