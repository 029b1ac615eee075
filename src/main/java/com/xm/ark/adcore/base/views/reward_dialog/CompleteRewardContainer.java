/*
 * Fills the after-claim dialog content from an AdModuleExcitationBean: total award, user coin
 * balance, title and a recommendation banner image. Clicks are routed by view id. Continue
 * dismisses the dialog and tracks an event. Earn-more and the banner both open the recommend
 * protocol when one is set, dismiss, notify onRecommendOpened and track with a distinct click key.
 * Close only dismisses. After every branch, the click is reported to SensorsDataAutoTrackHelper.
 */
package com.xm.ark.adcore.base.views.reward_dialog;

import android.content.Context;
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

/**
 * 领取奖励后弹窗
 * */
public class CompleteRewardContainer extends RewardContainer implements View.OnClickListener {

    private final TextView totalAwardCoinText;
    private final TextView totalCoinText;
    private final ImageView bannerImage;
    private final TextView titleText;

    /**
     * Last non-null bean passed to bindData; the click handlers read it for tracking values and
     * the recommend protocol, and skip those steps while it is null.
     */
    private AdModuleExcitationBean rewardBean;


    /**
     * All four clickable views send their clicks to onClick, which branches on the view id.
     */
    public CompleteRewardContainer(Context context, ViewGroup parent, RewardDialogCallback rewardDialogCallback) {
        super(context, parent, rewardDialogCallback);
        totalAwardCoinText = (TextView) findView(R.id.total_award_coin_tv);
        totalCoinText = (TextView) findView(R.id.total_coin_tv);
        bannerImage = (ImageView) findView(R.id.banner);
        bannerImage.setOnClickListener(this);

        findView(R.id.continue_btn).setOnClickListener(this);
        findView(R.id.earn_more_btn).setOnClickListener(this);
        findView(R.id.close_btn).setOnClickListener(this);

        titleText = (TextView) findView(R.id.title);
    }

    @Override
    int getLayoutId() {
        return R.layout.scenesdk_day_reward_complete_layout;
    }

    @Override
    public void bindData(AdModuleExcitationBean rewardBean) {
        // A null bean is ignored, so the views and rewardBean keep whatever the previous bind set.
        if (rewardBean == null) {
            return;
        }
        this.rewardBean = rewardBean;
        if (totalAwardCoinText != null) {
            totalAwardCoinText.setText(String.format(StringDecoder.decode(""), rewardBean.getTotalAward(), CommonInfoHelper.getRewardUnit()));
        }

        if (bannerImage != null) {
            ImageLoader.getInstance().displayImage(rewardBean.getRecommendModuleBanner(), bannerImage, ImageOptionUtils.getDefaultOption());
        }

        if (totalCoinText != null) {
            totalCoinText.setText(String.format(StringDecoder.decode(""), CommonInfoHelper.getRewardUnit(), rewardBean.getUserCoin()));
        }

        // titleText is used here without a null check, so the layout must provide R.id.title.
        titleText.setText(String.format(StringDecoder.decode(""), this.rewardBean != null ? this.rewardBean.getModuleName() : ""));
    }


    private void onRecommendClick(Context context, String clickKey) {
        // Without a callback nothing happens at all, including tracking; otherwise the order is
        // open protocol (if set), dismiss, onRecommendOpened, then track.
        if (callback == null) {
            return;
        }
        if (rewardBean != null && !TextUtils.isEmpty(rewardBean.getRecommendProtocol())) {
            callback.openProtocol(rewardBean.getRecommendProtocol());
        }
        callback.dismiss();
        callback.onRecommendOpened();
        if (rewardBean != null) {
            // Values recorded are the module name, a fixed decoded string, one of two decoded
            // strings chosen by callback.isAutoShow(), the caller's clickKey and the recommended
            // module name.
            Map<String, String> paramsMap = new HashMap<>();
            paramsMap.put(StringDecoder.decode(""), rewardBean.getModuleName());
            paramsMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
            paramsMap.put(StringDecoder.decode(""), StringDecoder.decode(callback.isAutoShow() ? "" : ""));
            paramsMap.put(StringDecoder.decode(""), clickKey);
            paramsMap.put(StringDecoder.decode(""), rewardBean.getRecommendModuleName());
            StatisticsHelper.getInstance(context).trackEvent(StringDecoder.decode(""), paramsMap);
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Continue dismisses the dialog and, when a bean is bound, tracks a click event; it never
        // opens the recommend protocol.
        if (id == R.id.continue_btn) {
            if (callback != null) {
                callback.dismiss();
                if (rewardBean != null) {
                    Map<String, String> paramsMap = new HashMap<>();
                    paramsMap.put(StringDecoder.decode(""), rewardBean.getModuleName());
                    paramsMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
                    paramsMap.put(StringDecoder.decode(""), StringDecoder.decode(callback.isAutoShow() ? "" : ""));
                    paramsMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
                    StatisticsHelper.getInstance(v.getContext()).trackEvent(StringDecoder.decode(""), paramsMap);
                }
            }

        } else if (id == R.id.earn_more_btn) {
            // Earn-more and the banner share onRecommendClick and differ only in the click key
            // passed for tracking.
            onRecommendClick(v.getContext(), StringDecoder.decode(""));
        } else if (id == R.id.banner) {
            onRecommendClick(v.getContext(), StringDecoder.decode(""));
        } else if (id == R.id.close_btn) {
            // Close only dismisses and records no StatisticsHelper event.
            if (callback != null) {
                callback.dismiss();
            }
        }
        // Runs after every branch, including clicks whose id matches none of the cases above.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
