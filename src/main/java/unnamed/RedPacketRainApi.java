package unnamed;

import com.obraren.tool.network.RequestFactory;
import com.obraren.tool.network.response.IResponse;
import com.quavafen.stepaward.module.redpacket_rain.model.bean.RespAwardInfo;

/** The red-packet rain's award request: the packets the user tapped, answered with the coins and the multiple. */
public final class RedPacketRainApi {

    static final String PATH_AWARD = "api/redPacketRain/award";

    private RedPacketRainApi() {
    }

    public static void requestAward(int clickCount, IResponse<RespAwardInfo> response) {
        RequestFactory.buildRequest(PATH_AWARD).addParam("clickCount", clickCount).execute(response);
    }
}
