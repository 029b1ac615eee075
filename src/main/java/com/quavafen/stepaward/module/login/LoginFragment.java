/*
 * Shows the WeChat sign-in screen with an agreement checkbox, clickable agreement text and a back
 * button, and reacts to login outcomes reported back through LoginView. onViewCreated runs
 * initViews, which binds the views and click handlers, creates the LoginPresenter and builds the
 * agreement text; onDestroyView destroys that presenter. Tapping the login row requires the
 * checkbox to be ticked and WeChat to be installed, then asks UMShareAPI for the user's platform
 * info and hands the returned fields to the presenter. Presenter callbacks show a toast, open a
 * device-selection route, or set RESULT_OK and finish the host activity.
 */
package com.quavafen.stepaward.module.login;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.orhanobut.logger.Logger;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;
import com.quavafen.stepaward.R;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.xm.ark.adcore.utils.graphics.StatusBarUtils;
import com.obraren.step_obraren.StringDecoder;

import java.util.Map;

import unnamed.AgreementLinks;
import unnamed.LoginView;

public class LoginFragment extends Fragment implements LoginView {
    /**
     * Created anew in initViews on each view creation and destroyed in onDestroyView, so it is
     * only usable while the view exists.
     */
    private LoginPresenter presenter;
    TextView titleView;
    TextView protocolView;
    CheckBox agreeCheckBox;
    View fadeStatusBar;

    private boolean hasAgreed = false;

    /**
     * Must run after the view is inflated: protocolView and the other fields are read later by
     * setupProtocolText and the click handlers.
     */
    private void initViews(View root) {
        protocolView = root.findViewById(R.id.tv_protocol);
        titleView = root.findViewById(R.id.tv_title);
        agreeCheckBox = root.findViewById(R.id.checkbox);
        fadeStatusBar = root.findViewById(R.id.fade_status_bar);
        bindClickListeners(root);
        titleView.setText(StringDecoder.decode(""));
        presenter = new LoginPresenter(getContext(), this);
        // fade_status_bar may be absent from the layout, so the translucent status bar is applied
        // only when that view exists.
        if (fadeStatusBar != null) {
            StatusBarUtils.setStatusBarViewHeight(getContext(), fadeStatusBar);
            StatusBarUtils.applyTranslucentStatusBar(getActivity());
        }
        setupProtocolText();
    }

    /**
     * Each path reports the click to the tracker exactly once; the not-installed branch reports it
     * itself before returning early.
     */
    @SensorsDataInstrumented
    private void loginWithWeChat(View v) {
        // An unticked agreement box stops the login with a toast, and no authorization request is
        // made.
        if (!agreeCheckBox.isChecked()) {
            ToastUtils.showShort(StringDecoder.decode(""));
        } else {
            if (!UMShareAPI.get(getContext()).isInstall(getActivity(), SHARE_MEDIA.WEIXIN)) {
                //请安装微信
                ToastUtils.showShort(com.quavafen.stepaward.R.string.toast_platform_not_install);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            UMShareAPI.get(getContext()).getPlatformInfo(getActivity(), SHARE_MEDIA.WEIXIN,
                    new UMAuthListener() {
                        @Override
                        public void onStart(SHARE_MEDIA platform) {
                            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                System.out.println("i am a java");
                            }
                        }

                        @Override
                        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                            Logger.d(data.toString());
                            String openId = data.get(StringDecoder.decode(""));
                            String nickName = data.get(StringDecoder.decode(""));
                            String unionId = data.get(StringDecoder.decode(""));
                            String avatarUrl = data.get(StringDecoder.decode(""));
                            String token = data.get(StringDecoder.decode(""));
                            presenter.loginByWeChat(nickName, openId, avatarUrl, unionId, token);
                            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                System.out.println("code to eat roast chicken");
                            }
                        }

                        @Override
                        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                            //授权失败
                            ToastUtils.showShort(getString(R.string.toast_wechat_authorization_fail));
                            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                System.out.println("i am a java");
                            }
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA platform, int action) {
                            LogUtils.i(StringDecoder.decode(""));
                            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                System.out.println("i am a java");
                            }
                        }
                    });
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onBackClick(View v) {
        if (getActivity() != null) getActivity().finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Back finishes the host activity, and the login row starts the WeChat flow; both views must
     * exist in fragment_login.
     */
    private void bindClickListeners(View root) {
        root.findViewById(R.id.img_back).setOnClickListener(view -> {
            onBackClick(view);
        });
        root.findViewById(R.id.ll_login).setOnClickListener(view -> {
            loginWithWeChat(view);
        });
    }

    /**
     * Takes no arguments, unlike the red-envelope variant, so the default screen needs no Bundle.
     */
    public static LoginFragment newInstance() {
        LoginFragment fragment = new LoginFragment();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return fragment;
    }

    /**
     * Builds the agreement sentence from a decoded format string and marks two ranges as links
     * that open the agreement and privacy pages through ARouter.
     */
    private void setupProtocolText() {
        String appName = getString(R.string.app_name);
        String protocolAppTitle = appName + StringDecoder.decode("");
        String privateAppTitle = appName + StringDecoder.decode("");
        // A transparent highlight keeps a tapped link from being painted with the default
        // selection colour.
        protocolView.setHighlightColor(getResources().getColor(android.R.color.transparent));
        String protocolText = String.format(StringDecoder.decode(""), protocolAppTitle, privateAppTitle);
        SpannableStringBuilder protocolBuilder = new SpannableStringBuilder(protocolText);
        // the two clickable spans cover the titles at fixed offsets inside the formatted text
        protocolBuilder.setSpan(new ClickableSpan() {
            @SensorsDataInstrumented
            @Override
            public void onClick(@NonNull View widget) {
                // Opens the decoded route with a title formatted from appName and the user
                // agreement URL as extras.
                ARouter.getInstance().build(StringDecoder.decode("")).withString(StringDecoder.decode(""), String.format(StringDecoder.decode(""), appName)).
                        withString(StringDecoder.decode(""), AgreementLinks.USER_AGREEMENT_URL).navigation();
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);

                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Draws the link in a decoded colour without underline or shadow, overriding
                // ClickableSpan's default link style.
                ds.setColor(Color.parseColor(StringDecoder.decode("")));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
                for (int i = 0; i < 10; i++) {

                }
            }
        }, 13, 13 + protocolAppTitle.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // With a 10-character protocolAppTitle, the first span covers offsets 13 to 23 and this
        // one starts at 13 + 10 + 3 = 26; it ends at length() - 1, so the final character stays
        // plain text.
        protocolBuilder.setSpan(new ClickableSpan() {
            @SensorsDataInstrumented
            @Override
            public void onClick(@NonNull View widget) {
                // Same route and title as the first link, but it carries the privacy policy URL.
                ARouter.getInstance().build(StringDecoder.decode("")).withString(StringDecoder.decode(""), String.format(StringDecoder.decode(""), appName)).
                        withString(StringDecoder.decode(""), AgreementLinks.PRIVACY_POLICY_URL).navigation();
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor(StringDecoder.decode("")));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
                if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
        }, 13 + protocolAppTitle.length() + 3, protocolBuilder.length() - 1,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        protocolView.setText(protocolBuilder);
        // ClickableSpan clicks are only delivered when the TextView uses LinkMovementMethod.
        protocolView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void showToast(String text) {
        Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public void onDeviceSelected(SelectDeviceBean deviceBean) {
        ARouter.getInstance().build(StringDecoder.decode("")).withSerializable(StringDecoder.decode(""), deviceBean).navigation();
        getActivity().finish();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void onLoginSuccess() {
        Toast.makeText(getContext(), StringDecoder.decode(""), Toast.LENGTH_SHORT).show();
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        switch (requestCode) {
            case 1001:
                if (resultCode == Activity.RESULT_OK) {
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                }
                break;
            default:
                break;

        }
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(getContext()).onActivityResult(requestCode, resultCode, data);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_login, container, false);

        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the presenter created in initViews, so each view lifetime creates and
        // destroys exactly one presenter.
        presenter.destroy();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews runs here, once the inflated view is available, before the view-created
        // tracking call.
        initViews(view);
        FragmentTrackHelper.onFragmentViewCreated(LoginFragment.this, view, savedInstanceState);
        for (int i = 0; i < 10; i++) {

        }
    }

    @SensorsDataInstrumented
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each tracking hook runs after the matching super call, so it sees the fragment's updated
        // state.
        FragmentTrackHelper.trackOnHiddenChanged(LoginFragment.this, hidden);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }


    @SensorsDataInstrumented
    @Override
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(LoginFragment.this);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(LoginFragment.this);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @SensorsDataInstrumented
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reports the visibility hint to the tracker after the base Fragment has stored it.
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(LoginFragment.this, isVisibleToUser);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
}
