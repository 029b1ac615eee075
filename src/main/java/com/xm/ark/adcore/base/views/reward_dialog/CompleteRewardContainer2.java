/*
 * Fills a second variant of the after-claim dialog, using a different layout with a title, the
 * coin balance, today's award text and a clickable recommendation image. If the bound bean carries
 * custom text lines, they replace the formatted balance and award text once, and are then cleared
 * on the bean. Close dismisses the dialog. The image opens the recommend protocol when set,
 * dismisses the dialog and tracks an event that also includes the quit banner name.
 */
package com.xm.ark.adcore.base.views.reward_dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.R;
import com.xm.ark.adcore.utils.common.CommonInfoHelper;
import com.xm.ark.base.beans.AdModuleExcitationBean;
import com.xm.ark.base.net.imageLoader.ImageOptionUtils;
import com.xm.ark.statistics.StatisticsHelper;
import com.obraren.step_obraren.StringDecoder;

import java.util.HashMap;
import java.util.Map;

public class CompleteRewardContainer2 extends RewardContainer implements View.OnClickListener {

    private final ImageView recImage;
    private final TextView myCoinText;
    private final TextView todayRewardText;

    /**
     * Last non-null bean from bindData; onRecommendClick reads it for the protocol and the
     * tracking values.
     */
    private AdModuleExcitationBean rewardBean;
    private final TextView titleText;

    public CompleteRewardContainer2(Context context, ViewGroup parent, RewardDialogCallback rewardDialogCallback) {
        super(context, parent, rewardDialogCallback);
        titleText = (TextView) findView(R.id.title);
        myCoinText = (TextView) findView(R.id.my_coin);
        todayRewardText = (TextView) findView(R.id.today_reward);
        findView(R.id.close_btn).setOnClickListener(this);
        recImage = (ImageView) findView(R.id.rec_img);
        recImage.setOnClickListener(this);
    }

    @Override
    int getLayoutId() {
        return R.layout.scenesdk_day_reward_complete_layout_2;
    }

    @Override
    public void bindData(AdModuleExcitationBean rewardBean) {
        if (rewardBean == null) {
            return;
        }

        this.rewardBean = rewardBean;
        // The title is formatted from the module name alone, and titleText is not null-checked.
        titleText.setText(String.format(StringDecoder.decode(""), rewardBean.getModuleName()));

        // An empty textLine1 selects the default pair: user coin with the reward unit, and total
        // award with the reward unit.
        if (TextUtils.isEmpty(this.rewardBean.getTextLine1())) {
            myCoinText.setText(String.format(StringDecoder.decode(""), CommonInfoHelper.getRewardUnit(), rewardBean.getUserCoin()));
            todayRewardText.setText(String.format(StringDecoder.decode(""), rewardBean.getTotalAward(), CommonInfoHelper.getRewardUnit()));
        } else {
            myCoinText.setText(this.rewardBean.getTextLine1());
            myCoinText.setTextColor(Color.WHITE);
            // textLine2 is applied only when present; otherwise todayRewardText keeps its layout
            // text or the text from an earlier bind.
            if (!TextUtils.isEmpty(this.rewardBean.getTextLine2())) {
                todayRewardText.setText(this.rewardBean.getTextLine2());
            }
            // Both lines are cleared on the bean itself, so binding the same bean again falls back
            // to the formatted defaults.
            this.rewardBean.setTextLine1("");
            this.rewardBean.setTextLine2("");
        }
        // Without a quit banner URL, the image view keeps its layout image or whatever an earlier
        // bind loaded.
        if (!TextUtils.isEmpty(rewardBean.getQuitBannerImgUrl())) {
            ImageLoader.getInstance().displayImage(rewardBean.getQuitBannerImgUrl(), recImage, ImageOptionUtils.getDefaultOption());
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.close_btn) {
            if (callback != null) {
                callback.dismiss();
            }
        } else if (id == R.id.rec_img) {
            onRecommendClick(v.getContext(), StringDecoder.decode(""));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    private void onRecommendClick(Context context, String clickKey) {
        // Same open-then-dismiss-then-track order as CompleteRewardContainer, except that it makes
        // no onRecommendOpened call; a null callback skips everything.
        if (callback == null) {
            return;
        }
        if (rewardBean != null && !TextUtils.isEmpty(rewardBean.getRecommendProtocol())) {
            callback.openProtocol(rewardBean.getRecommendProtocol());
        }
        callback.dismiss();
        if (rewardBean != null) {
            Map<String, String> paramsMap = new HashMap<>();
            paramsMap.put(StringDecoder.decode(""), rewardBean.getModuleName());
            paramsMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
            paramsMap.put(StringDecoder.decode(""), StringDecoder.decode(callback.isAutoShow() ? "" : ""));
            paramsMap.put(StringDecoder.decode(""), clickKey);
            paramsMap.put(StringDecoder.decode(""), rewardBean.getRecommendModuleName());
            // The extra value recorded here, the quit banner image name, is what sets this event
            // apart from the other container's.
            paramsMap.put(StringDecoder.decode(""), rewardBean.getQuitBannerImgName());
            StatisticsHelper.getInstance(context).trackEvent(StringDecoder.decode(""), paramsMap);
        }
    }
}
