/*
 * Declares the main module's network calls. Each builds a URL from a decoded path and passes the
 * caller's typed IResponse to execute, which receives the parsed result.
 */
package com.quavafen.stepaward.module.main.model;

import com.quavafen.stepaward.business.net.bean.account.PlaqueConfig;
import com.quavafen.stepaward.business.net.bean.guide.GuideRewardInfo;
import com.quavafen.stepaward.module.main.bean.MainTabBean;
import com.obraren.step_obraren.StringDecoder;
import com.obraren.tool.network.NetworkClient;
import com.obraren.tool.network.RequestFactory;
import com.obraren.tool.network.response.IResponse;

import java.util.List;

public class MainRequests {

    /**
     * Only this request uses GET; the other four use POST, and none of them add parameters here.
     */
    public static void requestCount( IResponse<Integer> response) {
        NetworkClient.get(RequestFactory.buildUrl(StringDecoder.decode("")))
                .execute(response);
    }


    public static void requestPlaqueConfigs(IResponse<List<PlaqueConfig>> response) {
        NetworkClient.post(RequestFactory.buildUrl(StringDecoder.decode("")))
                .execute(response);
    }

    public static void requestMainTabs(IResponse<List<MainTabBean>> response) {
        NetworkClient.post(RequestFactory.buildUrl(StringDecoder.decode("")))
                .execute(response);
    }

    public static void requestGuideReward(IResponse<GuideRewardInfo> response) {
        NetworkClient.post(RequestFactory.buildUrl(StringDecoder.decode("")))
                .execute(response);
    }

    /**
     * Shares the GuideRewardInfo result type with requestGuideReward but builds its URL from a
     * separate decoded path.
     */
    public static void requestGuideRewardInfo(IResponse<GuideRewardInfo> response) {
        NetworkClient.post(RequestFactory.buildUrl(StringDecoder.decode("")))
                .execute(response);
    }

}
