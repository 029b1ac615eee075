package unnamed;

import com.obraren.tool.network.RequestFactory;
import com.obraren.tool.network.response.IResponse;

/** Claims the coins of the video reward dialog once its ad has been shown. */
public final class VideoRewardApi {

    static final String PATH_REWARD = "api/video/reward";

    private VideoRewardApi() {
    }

    public static void requestReward(int coins, int amount, int sceneId, IResponse response) {
        RequestFactory.buildRequest(PATH_REWARD)
                .addParam("coin", coins)
                .addParam("amount", amount)
                .addParam("sceneId", sceneId)
                .execute(response);
    }
}
