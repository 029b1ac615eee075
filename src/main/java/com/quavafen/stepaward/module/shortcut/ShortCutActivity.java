/*
 * Routed activity that takes the entry, html and shortType extras from ARouter, records a tracking
 * event chosen by shortType, then opens either the html page or a fixed route and closes itself at
 * once. All the work is in initData, and initView is left empty. The activity shows no content of
 * its own.
 */
package com.quavafen.stepaward.module.shortcut;

import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.quavafen.stepaward.base.utils.PageLauncher;
import com.quavafen.stepaward.databinding.ActivityShortCutBinding;
import com.obraren.step_obraren.StringDecoder;
import com.obraren.tool.base.activity.AbstractActivity;

import unnamed.EventTracker;

//快捷方式跳转活动页 暂时没有页面
@Route(path = "/main/ShortCutActivity")
public class ShortCutActivity extends AbstractActivity<ActivityShortCutBinding> {

    @Autowired(name = "entry")
    protected String entryName = "";

    /**
     * Defaults to an empty string, so it is never null unless injection sets it to null, which the
     * check in initData also covers.
     */
    @Autowired(name = "html")
    protected String htmlContent = "";

    @Autowired(name = "shortType")
    protected String shortType = "";

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // Only the first matching branch fires, so at most one event is tracked; any other
        // shortType tracks nothing.
        if (StringDecoder.decode("").equals(shortType)) {
            EventTracker.trackEvent(StringDecoder.decode(""));
        } else if (StringDecoder.decode("").equals(shortType)) {
            EventTracker.trackEvent(StringDecoder.decode(""));
        }

        // A null or empty html value falls through to plain route navigation.
        if (htmlContent != null && !htmlContent.isEmpty()) {
            PageLauncher.launch(this, htmlContent, true);
        } else {
            //没有html时直接跳转
            ARouter.getInstance().build(StringDecoder.decode("")).navigation();
        }
        // Runs after either branch, so this activity closes as soon as the next page has been
        // requested.
        finish();
    }

    @Override
    protected ActivityShortCutBinding createBinding(@NonNull LayoutInflater layoutInflater) {
        ActivityShortCutBinding binding = ActivityShortCutBinding.inflate(layoutInflater);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return binding;
    }
}
