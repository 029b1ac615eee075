/*
 * Reads a page-source string from the fragment arguments in onCreate and reports it through
 * EventTracker on every resume, so each return to this page produces one tracking event. The view
 * is whatever BaseFragment.onCreateView returns, unchanged.
 */
package com.quavafen.stepaward.module.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavafen.stepaward.base.fragment.BaseFragment;
import com.obraren.step_obraren.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.EventTracker;

public class EmptyFragment extends BaseFragment {
    /**
     * Filled only in onCreate from the arguments. It stays null when no Bundle was supplied, and
     * reportEvent sends an empty string in that case.
     */
    private String pageSource;

    @Override
    public void initData() {
        for (int i = 0; i < 10; i++) {
        }
    }

    @Override
    public boolean onBackPressed() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        // Returning false leaves the back press to the host.
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // getArguments returns null when the fragment was created without a Bundle, so pageSource
        // keeps its null default.
        if (bundle != null) {
            // The two-argument getString returns "" when the key is absent.
            pageSource = bundle.getString(StringDecoder.decode(""), "");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return inflate;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so switching back to this page reports again.
        reportEvent(pageSource);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    private void reportEvent(String pageSource) {
        JSONObject jsonObject = new JSONObject();
        try {
            // A null source becomes an empty string, so the value is always a string. A
            // JSONException is caught and dropped, and track still runs with whatever the object
            // holds.
            jsonObject.put(StringDecoder.decode(""), pageSource == null ? "" : pageSource);
        } catch (JSONException e) {
        }
        EventTracker.track(StringDecoder.decode(""), jsonObject);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
