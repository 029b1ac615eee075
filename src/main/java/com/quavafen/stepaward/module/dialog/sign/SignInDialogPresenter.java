/*
 * Connects an ISignInView to SignInDialogNetModel: each request method forwards to the matching
 * network call and sends the callback either to the view or to a caller-supplied
 * ICommonRequestListener. View updates only run while mView is non-null and isDestory is false, so
 * results for a presenter without a view, or one marked destroyed, are dropped. A successful
 * sign-in triggers a reload of the sign-in info so the view gets fresh data. A first-sign-in flag
 * is kept in preferences under KEY_IS_FIRST_SIGN_IN, separate from the network calls.
 */
package com.quavafen.stepaward.module.dialog.sign;

import android.content.Context;
import android.os.Build;

import com.quavafen.stepaward.business.utils.PreferenceUtils;
import com.xm.ark.base.net.ICommonRequestListener;
import com.obraren.step_obraren.StringDecoder;
import com.obraren.tool.network.response.IResponse;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BasePresenter;

public class SignInDialogPresenter extends BasePresenter<ISignInView> {

    private static final String TAG = StringDecoder.decode("");
    public static final int REQUEST_CODE_RAIN = 123;
    public static final String KEY_IS_FIRST_SIGN_IN = StringDecoder.decode("");

    /**
     * Keeps only the application context and no view, so the presenter does not hold an Activity;
     * every view callback is then skipped by the mView null checks.
     */
    public SignInDialogPresenter(Context context) {
        super(context.getApplicationContext(), null);
    }

    public SignInDialogPresenter(Context context, ISignInView view) {
        super(context, view);
    }

    @Override
    public void resume() {
        for (int i = 0; i < 10; i++) {

        }
    }

    @Override
    public void pause() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void destroy() {
        for (int i = 0; i < 10; i++) {

        }
    }

    /**
     * 加载每日签到页数据
     */
    public void loadSignInInfo() {

        String url = StringDecoder.decode("");
        String url1 = StringDecoder.decode("");
        SignInDialogNetModel.loadSignInInfo(new IResponse<SignInBean>() {
            @Override
            public void onSuccess(SignInBean response) {
                String sign = StringDecoder.decode("");
                String index = StringDecoder.decode("");

                //记录数据
                if (response != null) {
                    // The bean is posted on the default EventBus before the view sees it, so other
                    // subscribers get it even when this presenter has no view. A null response is
                    // not posted but is still passed to signInData.
                    EventBus.getDefault().post(response);
                }
                if (mView != null && !isDestory) {
                    mView.signInData(response);
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onFailure(String msg, String errCode) {
                // Failure only notifies the view; no retry is made and nothing is posted on the
                // EventBus.
                if (mView != null && !isDestory) {
                    mView.signInDataFail();
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        });
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 是否第一次签到
     *
     * @return 是否
     */
    public boolean isFirstSignIn() {
        // Defaults to true when the key was never written, so a fresh install counts as a first
        // sign-in until setFirstSignIn stores false.
        boolean isFirst = PreferenceUtils.getBoolean(KEY_IS_FIRST_SIGN_IN, true);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return isFirst;
    }

    /**
     * 设置已经签到过
     */
    public void setFirstSignIn() {
        PreferenceUtils.putBoolean(KEY_IS_FIRST_SIGN_IN, false);
        if (Build.VERSION.SDK_INT > System.currentTimeMillis()) {
            System.out.println("i am a java");
        }
    }

    /**
     * Posts a sign-in for the given day and reports the outcome to listener. The listener must be
     * non-null, since both callbacks call it without a check.
     */
    public void postSignIn(int day, final ICommonRequestListener<SignInResultBean> listener) {
        //参数
        JSONObject obj = new JSONObject();
        try {
            obj.put(StringDecoder.decode(""), day);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SignInDialogNetModel.postSignIn(day, new IResponse<SignInResultBean>() {
            @Override
            public void onSuccess(SignInResultBean response) {
                // The listener is told first, then loadSignInInfo fetches the page data again so
                // the view shows the new state. That reload reports to the view and the EventBus,
                // not to this listener.
                listener.onSuccess(response);
                //重新签到后，再拉取签到数据
                loadSignInInfo();
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                // Only the second failure argument is forwarded to the listener; the first is
                // dropped.
                listener.onFail(msg);
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
        });

        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Requests the doubled sign-in reward. The response body is ignored, and only success or
     * failure is reported to the view.
     */
    public void loadDoubleAwardInfo() {
        SignInDialogNetModel.signInDouble(new IResponse<Object>() {
            @Override
            public void onSuccess(Object response) {
                if (mView != null && !isDestory) {
                    mView.doubleSuccess();
                }
                if (Build.VERSION.SDK_INT > System.currentTimeMillis()) {
                    System.out.println("i am a java");
                }
            }

            @Override
            public void onFailure(String msg, String errCode) {
                if (mView != null && !isDestory) {
                    mView.doubleFail();
                }
                if (Build.VERSION.SDK_INT > System.currentTimeMillis()) {
                    System.out.println("i am a java");
                }
            }
        });

        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * 领取红包奖励
     *
     * @param index    位置
     * @param listener 监听
     */
    public void openRedPacketReward(int index, final ICommonRequestListener<RedPacketRewardBean> listener) {
        // Unlike loadDoubleAwardInfo, results go to the caller's listener instead of the view, and
        // no reload of the sign-in info follows.
        SignInDialogNetModel.openRedPacketReward(index, new IResponse<RedPacketRewardBean>() {
            @Override
            public void onSuccess(RedPacketRewardBean response) {
                listener.onSuccess(response);
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                listener.onFail(msg);
                for (int i = 0; i < 10; i++) {
                }
            }
        });
        for (int i = 0; i < 10; i++) {
        }
    }

    public void reqCloseIconAb() {
        SignInDialogNetModel.reqCloseIconAb(new IResponse<Object>() {
            @Override
            public void onSuccess(Object response) {
                if (response != null && mView != null && !isDestory) {
                    try {
                        // The response's string form is parsed as a JSON object. If that text is
                        // not a JSON object, the JSONException is printed and the view is left
                        // unchanged.
                        JSONObject jsonObject = new JSONObject(response.toString());
                        // The close-icon flag is only applied when the decoded key is present; a
                        // missing key leaves the view's icon as it was.
                        if (jsonObject.has(StringDecoder.decode(""))) {
                            mView.setCloseIcon(jsonObject.optBoolean(StringDecoder.decode("")));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                if (Build.VERSION.SDK_INT > System.currentTimeMillis()) {
                    System.out.println("i am a java");
                }
            }

            @Override
            public void onFailure(String msg, String errCode) {
                // On failure nothing reaches the view, so the close icon keeps whatever state it
                // already had.
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        });
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }
}
