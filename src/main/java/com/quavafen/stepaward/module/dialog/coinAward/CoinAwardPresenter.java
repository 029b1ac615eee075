/*
 * Requests a coin award through CoinAwardApi and passes the outcome to the attached view. A
 * positive coin count goes to onRewardReceived. An empty or non-positive response, and any
 * failure, show the same error toast. The lifecycle hooks are empty, so the callbacks themselves
 * check for a missing view or context.
 */
package com.quavafen.stepaward.module.dialog.coinAward;

import android.content.Context;

import com.quavafen.stepaward.R;
import com.quavafen.stepaward.business.net.bean.coin.CoinResponseData;
import com.obraren.tool.network.response.IResponse;

import unnamed.BasePresenter;
import unnamed.Presenter;

public class CoinAwardPresenter extends BasePresenter<CoinAwardView> implements Presenter {

    public CoinAwardPresenter(Context context, CoinAwardView view) {
        super(context, view);
    }


    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {

    }

    public void requestCoinAward() {
        CoinAwardApi.requestCoinAward(new IResponse<CoinResponseData>() {

            @Override
            public void onSuccess(CoinResponseData responseData) {
                // The callback arrives after the request finishes, so a view or context cleared in
                // the meantime ends handling here without touching the UI.
                if (mView == null || mContext == null) {
                    return;
                }

                // A null response and a count of zero or less are both treated as failure; for
                // example, a count of 0 shows the error tip rather than awarding 0 coins.
                if (responseData != null && responseData.getCoinCount() > 0) {
                    mView.onRewardReceived(responseData.getCoinCount());
                } else {
                    mView.showToastMessage(mContext.getString(R.string.coin_award_dialog_error_tip));
                }
            }

            @Override
            public void onFailure(String code, String message) {
                if(mView == null || mContext == null){
                    return;
                }
                mView.showToastMessage(mContext.getString(R.string.coin_award_dialog_error_tip));
            }
        });
    }

}
