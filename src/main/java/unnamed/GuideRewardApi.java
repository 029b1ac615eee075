package unnamed;

import com.obraren.tool.network.RequestFactory;
import com.obraren.tool.network.response.IResponse;

/** Claims the new-user guide reward. */
public final class GuideRewardApi {

    static final String PATH_REWARD = "api/guide/reward";

    private GuideRewardApi() {
    }

    public static void requestReward(IResponse<Object> response) {
        RequestFactory.buildRequest(PATH_REWARD).execute(response);
    }
}
