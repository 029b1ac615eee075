package com.quavafen.stepaward.module.dialog.coinAward;

import com.obraren.tool.network.RequestFactory;
import com.obraren.tool.network.response.IResponse;
import com.quavafen.stepaward.business.net.bean.coin.CoinResponseData;

/** Claims the coins awarded for granting a permission. */
public final class CoinAwardApi {

    static final String PATH_AWARD = "api/coin/permissionAward";

    private CoinAwardApi() {
    }

    public static void requestCoinAward(IResponse<CoinResponseData> response) {
        RequestFactory.buildRequest(PATH_AWARD).execute(response);
    }
}
