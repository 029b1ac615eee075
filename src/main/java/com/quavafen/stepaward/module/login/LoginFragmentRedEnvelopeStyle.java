/*
 * Runs a WeChat sign-in screen. Once the view exists, it plays a Lottie animation and asks the
 * UMeng share SDK for the user's WeChat profile. Five fields from that profile go to a
 * LoginPresenter, which answers through the LoginView callbacks. Depending on the answer, those
 * callbacks close the host activity with a toast, open another route carrying the selected device,
 * or wait a delay and then finish with RESULT_OK. The envelopeId given to newInstance is read back
 * in onAttach and used as that delay, and the lifecycle hooks also report to the Sensors Data
 * fragment tracker.
 */
package com.quavafen.stepaward.module.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.orhanobut.logger.Logger;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;
import com.quavafen.stepaward.R;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.xm.ark.adcore.core.AdCoreHelper;
import com.obraren.step_obraren.StringDecoder;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DelayTaskScheduler;
import unnamed.LoginView;

public class LoginFragmentRedEnvelopeStyle extends Fragment implements LoginView {

    /**
     * Created in initView, so the login callbacks and onDestroyView depend on onViewCreated having
     * run first.
     */
    private LoginPresenter presenter;
    /**
     * Copied from the arguments in onAttach. It stays 0 when the key is absent, and onLoginSuccess
     * passes it to DelayTaskScheduler.runDelayed.
     */
    private long envelopeId;
    LottieAnimationView lottieView;

    /**
     * Stores the value in the arguments bundle rather than in a field, so the framework restores
     * it when it recreates the fragment. onAttach reads it back under the same key.
     */
    public static LoginFragmentRedEnvelopeStyle newInstance(long envelopeId) {

        LoginFragmentRedEnvelopeStyle fragment = new LoginFragmentRedEnvelopeStyle();
        Bundle args = new Bundle();
        args.putLong(StringDecoder.decode(""), envelopeId);
        fragment.setArguments(args);
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
            System.out.println("code to eat roast chicken");
        }
        return fragment;
    }

    /**
     * Starts WeChat authorization straight away, with no user tap. The outcome arrives later
     * through the listener, and every path except onComplete closes the activity.
     */
    private void loginWithWechat() {

        UMShareAPI mShareAPI = UMShareAPI.get(getContext());
        //判断是否安装微信
        boolean isInstall = mShareAPI.isInstall(getActivity(), SHARE_MEDIA.WEIXIN);
        // Without WeChat installed, the user sees a toast, the activity closes, and the SDK is
        // never called.
        if (!isInstall) {
            ToastUtils.showShort(R.string.toast_platform_not_install);
            getActivity().finish();
            if (67108864L > System.currentTimeMillis()){
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        //执行微信登录
        UMShareAPI.get(getContext()).getPlatformInfo(getActivity(), SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                if (67108864L > System.currentTimeMillis()){
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            // Receives the authorized profile as a string map. Missing keys yield null values,
            // which are passed on unchanged.
            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {

                // Logs the whole map, authorization values included.
                Logger.d(map.toString());
                // 获取相关授权信息
                String firstAuthField = map.get(StringDecoder.decode(""));
                String secondAuthField = map.get(StringDecoder.decode(""));
                String thirdAuthField = map.get(StringDecoder.decode(""));
                String fourthAuthField = map.get(StringDecoder.decode(""));
                String fifthAuthField = map.get(StringDecoder.decode(""));
                // The presenter takes the values in a different order than they were read: second,
                // first, fourth, third, fifth. Keep this order if the key lookups change.
                presenter.loginByWechat(secondAuthField, firstAuthField, fourthAuthField, thirdAuthField, fifthAuthField);
                for (int resLen = 0;resLen < 10;resLen++){
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

                // The event, toast and finish share one try block, so a JSONException from a put
                // skips the toast and finish and only prints the stack trace.
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put(StringDecoder.decode(""), StringDecoder.decode(""));
                    jsonObject.put(StringDecoder.decode(""),
                            StringDecoder.decode(""));
                    AdCoreHelper.trackEvent(StringDecoder.decode(""), jsonObject.toString());

                    // Authorization error and user cancel both show the same failure toast and
                    // close the activity, so the caller never receives RESULT_OK.
                    ToastUtils.showShort(getString(R.string.toast_wechat_withdraw_login_fail));
                    StringDecoder.decode("");
                    getActivity().finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
                    System.out.println("code to eat roast chicken");
                }
            }

            // Mirrors onError step for step, so the two handlers must be changed together.
            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {

                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put(StringDecoder.decode(""), StringDecoder.decode(""));
                    jsonObject.put(StringDecoder.decode(""),
                            StringDecoder.decode(""));
                    AdCoreHelper.trackEvent(StringDecoder.decode(""), jsonObject.toString());

                    ToastUtils.showShort(getString(R.string.toast_wechat_withdraw_login_fail));
                    StringDecoder.decode("");
                    getActivity().finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
                    System.out.println("code to eat roast chicken");
                }
            }
        });
        int complementResult = Math.floorDiv( 12, 10);
        if (complementResult < 0){
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Called from onViewCreated. The presenter must exist before loginWithWechat runs, because the
     * SDK callbacks call it.
     */
    private void initView(View view) {

        lottieView = view.findViewById(R.id.lottie_view);

        presenter = new LoginPresenter(getContext(), this);

        lottieView.setAnimation(StringDecoder.decode(""));
        // Posting delays playback until the view's message queue runs, after the current layout
        // pass, instead of starting while the view is still being attached.
        lottieView.post(new Runnable() {
            @Override
            public void run() {
                lottieView.playAnimation();
                if (67108864L > System.currentTimeMillis()){
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        });
        loginWithWechat();
    }


    /**
     * Reached only through the delayed task scheduled in onLoginSuccess. It sets RESULT_OK so the
     * launching activity can tell success from the other exits, which finish without a result.
     */
    private void finishWithSuccess() {

        Toast.makeText(getContext(), StringDecoder.decode(""), Toast.LENGTH_SHORT).show();
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
        if (67108864L > System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    //region LoginView 接口
    @Override
    public void onLoginFail(String err) {

        // Shows a fixed message; the err text from the presenter is not displayed.
        Toast.makeText(getContext(), StringDecoder.decode(""), Toast.LENGTH_SHORT).show();
        getActivity().finish();
        int complementResult = Math.floorDiv( 12, 10);
        if (complementResult < 0){
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public void onDeviceSelected(SelectDeviceBean selectDeviceBean) {
        // Opens another route through ARouter with the selected device as a serializable extra,
        // then closes this activity without setting a result.
        ARouter.getInstance()
                .build(StringDecoder.decode(""))
                .withSerializable(StringDecoder.decode(""), selectDeviceBean)
                .navigation();
        getActivity().finish();
        if (67108864L > System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
    }


    @Override
    public void onLoginSuccess() {

        // Schedules finishWithSuccess instead of calling it directly, using envelopeId as the
        // delay argument. With the default 0 it is still queued rather than run inline.
        DelayTaskScheduler.runDelayed(this::finishWithSuccess, envelopeId);
        if (67108864L > System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        // Request code 1001 with RESULT_OK closes the activity with success. The result is still
        // passed on below.
        if (resultCode == Activity.RESULT_OK && requestCode == 1001) {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
        // The UMeng SDK needs this forwarded result to deliver its authorization callbacks, so it
        // must run for every request code.
        UMShareAPI.get(getContext()).onActivityResult(requestCode, resultCode, data);
        if (67108864L > System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {

        super.onAttach(context);
        // Reads the value that newInstance stored. When there are no arguments or the key is
        // missing, the field keeps its default of 0.
        if (getArguments() != null &&
                getArguments().containsKey(StringDecoder.decode(""))) {
            envelopeId = getArguments().getLong(StringDecoder.decode(""), 0);
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passes false for attach so that the fragment manager, not the inflater, adds the view to
        // the container.
        View view = inflater.inflate(R.layout.fragment_login_red_envelope_style,container,false);
        int complementResult = Math.floorDiv( 12, 10);
        if (complementResult < 0){
            System.out.println("no, I am going to eat launch");
        }
        return view;
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
        // Releases the presenter and stops the animation. Both fields are set in initView, so this
        // assumes the view was fully created.
        presenter.destroy();
        lottieView.cancelAnimation();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT){
            System.out.println("i am a java");
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        // Builds the view and starts the login before notifying the tracker of view creation.
        initView(view);
        FragmentTrackHelper.onFragmentViewCreated(LoginFragmentRedEnvelopeStyle.this, view, savedInstanceState);
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Passes the hidden state to the tracker after the superclass has handled it.
        FragmentTrackHelper.trackOnHiddenChanged(LoginFragmentRedEnvelopeStyle.this, hidden);
        for (int resLen = 0;resLen < 10;resLen++){
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        // Reports the pause to the tracker after the superclass call, in the same order as
        // onResume.
        FragmentTrackHelper.trackFragmentPause(LoginFragmentRedEnvelopeStyle.this);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT){
            System.out.println("i am a java");
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        // Reports the resume to the tracker once the fragment is resumed.
        FragmentTrackHelper.trackFragmentResume(LoginFragmentRedEnvelopeStyle.this);
        int complementResult = Math.floorDiv( 12, 10);
        if (complementResult < 0){
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Forwards the visibility hint so the tracker can count the fragment as shown or hidden.
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(LoginFragmentRedEnvelopeStyle.this, isVisibleToUser);
        if (67108864L > System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
    }
//endregion

}
