package com.quavafen.stepaward.module.steppage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.quavafen.stepaward.R;
import com.quavafen.stepaward.base.fragment.BaseFragment;

import unnamed.AppManagerHolder;

/** The step tab: it shows the step module's page in the tab. */
public class StepFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.setId(R.id.step_fragment_container);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getChildFragmentManager().findFragmentById(R.id.step_fragment_container) == null) {
            Fragment page = AppManagerHolder.getInstance().stepModule().createStepFragment();
            getChildFragmentManager().beginTransaction()
                    .add(R.id.step_fragment_container, page)
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
