package com.test.rommatch.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.test.rommatch.R;

/**
 * Progress of the one-key open: its title and how many permissions are done.
 */
public class PermissionProcessFragment extends Fragment {
    private static final String ARG_TITLE = "title";
    private static final String ARG_MESSAGE = "message";

    private TextView progressText;
    private ProgressBar progressBar;

    public static PermissionProcessFragment newInstance(String title, String message) {
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_MESSAGE, message);
        PermissionProcessFragment fragment = new PermissionProcessFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_permission_process, container, false);
        ((TextView) view.findViewById(R.id.tv_title)).setText(PermissionTipsFragment.joinTexts(requireArguments(), ARG_TITLE, ARG_MESSAGE));
        progressText = view.findViewById(R.id.tv_progress);
        progressBar = view.findViewById(R.id.pb_progress);
        return view;
    }

    public void updateProgress(int progress, int total) {
        if (progressBar == null) {
            return;
        }
        progressBar.setMax(total);
        progressBar.setProgress(progress);
        progressText.setText(progress + "/" + total);
    }
}
