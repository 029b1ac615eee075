/*
 * Inflates a web page layout and sends one tracking event each time the fragment resumes. The page
 * source in that event is a fixed decoded string, not anything read from arguments.
 */
package com.quavafen.stepaward.module.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.quavafen.stepaward.R;
import com.quavafen.stepaward.base.fragment.BaseFragment;
import com.obraren.step_obraren.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.EventTracker;

public class IdiomFragment extends BaseFragment {

    @Override
    public void initData() {
        for (int i = 0; i < 10; i++) {
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        for (int i = 0; i < 10; i++) {
        }
    }

    @Override
    public boolean onBackPressed() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        // Returning false lets the host handle the back press.
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_sdk_web, container, false);
        // BaseFragment's afterCreateView hook runs once inflation is done and before the view is
        // handed back.
        afterCreateView();

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        for (int i = 0; i < 10; i++) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so each return to this page yields one event.
        reportEvent(StringDecoder.decode(""));

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    private void reportEvent(String pageSource) {
        JSONObject jsonObject = new JSONObject();
        try {
            // A null source becomes an empty string. A JSONException is caught and dropped, and
            // the event is still tracked.
            jsonObject.put(StringDecoder.decode(""), pageSource == null ? "" : pageSource);
        } catch (JSONException e) {
        }
        EventTracker.track(StringDecoder.decode(""), jsonObject);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
