package unnamed;

import com.obraren.tool.network.RequestFactory;
import com.obraren.tool.network.response.IResponse;
import com.quavafen.stepaward.module.redpacket_rain.model.bean.RespDouble;

/** Doubles the red-packet rain's award once the reward video has been watched. */
public final class DoubleRewardApi {

    static final String PATH_DOUBLE = "api/redPacketRain/double";

    private DoubleRewardApi() {
    }

    public static void request(IResponse<RespDouble> response) {
        RequestFactory.buildRequest(PATH_DOUBLE).execute(response);
    }
}
