package unnamed;

import com.obraren.tool.network.NetworkClient;
import com.obraren.tool.network.RequestFactory;
import com.obraren.tool.network.response.IResponse;
import com.quavafen.stepaward.business.net.bean.abtest.ABTestMyViewPopUpsInfo;

/** The server's setting of the "mine" tab's pop-up: whether it shows, and how many times. */
public final class PopUpsRequests {

    static final String PATH_POP_UPS = "api/abtest/mine-popups";

    private PopUpsRequests() {
    }

    public static void requestPopUps(IResponse<ABTestMyViewPopUpsInfo> response) {
        NetworkClient.post(RequestFactory.buildUrl(PATH_POP_UPS)).execute(response);
    }
}
