package com.test.rommatch.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.test.rommatch.R;

/**
 * Tips of the permission list: the given title and message, else the accessibility service to
 * switch on.
 */
public class PermissionTipsFragment extends Fragment {
    private static final String ARG_TITLE = "title";
    private static final String ARG_MESSAGE = "message";

    public static PermissionTipsFragment newInstance(String title, String message) {
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_MESSAGE, message);
        PermissionTipsFragment fragment = new PermissionTipsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.permission_toast_layout, container, false);
        String text = joinTexts(requireArguments(), ARG_TITLE, ARG_MESSAGE);
        ((TextView) view.findViewById(R.id.tips_textview)).setText(text.isEmpty() ? getString(R.string.accessibility_name) : text);
        return view;
    }

    static String joinTexts(Bundle args, String... keys) {
        StringBuilder text = new StringBuilder();
        for (String key : keys) {
            String value = args.getString(key);
            if (!TextUtils.isEmpty(value)) {
                text.append(text.length() == 0 ? "" : "\n").append(value);
            }
        }
        return text.toString();
    }
}
