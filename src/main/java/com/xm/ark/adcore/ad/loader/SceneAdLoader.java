/*
 * Loads ads for a scene ad id on top of BaseAdLoader; the constructor and loadAfterInit only build
 * log text around targetAdId and targetPositionId. On a failed load it chooses an id to report:
 * targetAdId, unless that is empty or equals a fixed decoded value, in which case targetPositionId
 * is used. It then formats that id with the class name, sceneAdId and positionId.
 */
package com.xm.ark.adcore.ad.loader;

import android.content.Context;
import android.text.TextUtils;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.obraren.step_obraren.StringDecoder;

import java.util.Locale;

/**
 * 根据对应场景广告id请求的广告加载器
 *
 */
public class SceneAdLoader extends BaseAdLoader {

    protected SceneAdLoader(Context context, AdSource adSource,
                            PositionConfigBean.PositionConfigItem adConfig, IAdListener adListener,
                            AdWorkerParams adWorkerParams, String positionId) {
        super(context, adSource, adConfig, adListener, adWorkerParams, positionId);
        StringDecoder.decode("");
        String logMessage = StringDecoder.decode("") + targetAdId;
    }

    @Override
    public void loadAfterInit() {
        // The base class does the actual loading; this override only adds log text afterwards.
        super.loadAfterInit();
        StringDecoder.decode("");
        String logMessage = StringDecoder.decode("") + targetAdId;
        String detail = StringDecoder.decode("") + targetAdId + StringDecoder.decode("") + targetPositionId + StringDecoder.decode("");

    }

    @Override
    protected void onLoadAdFailed(String message) {
        final String adId = this.targetAdId;
        final String adPosId;
        // Falls back to targetPositionId when the ad id is empty or equals the decoded value.
        if (TextUtils.isEmpty(adId) || StringDecoder.decode("").equals(adId)) {
            adPosId = targetPositionId;
        } else {
            adPosId = adId;
        }
        // Locale.CHINA fixes the formatting rules so the text does not change with the device
        // locale.
        String.format(Locale.CHINA, StringDecoder.decode(""), SceneAdLoader.class.getSimpleName(), sceneAdId, positionId, adPosId);

    }
}
