/*
 * Hosts a single login fragment in fl_content and picks which login screen to show from the
 * injected loginStyle. A fragment already found under the decoded tag is reused; otherwise
 * loginStyle 1 builds the red-envelope variant with redEnvelopeId, and any other value builds the
 * default LoginFragment.
 */
package com.quavafen.stepaward.module.login;

import android.os.Build;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.base.activity.BaseActivity;
import com.obraren.step_obraren.StringDecoder;

@Route(path = "/account/login")
public class LoginActivity extends BaseActivity {
    @Autowired
    //登录样式,如果取值1，展示拆红包版本
    int loginStyle;
    @Autowired
    long redEnvelopeId;

    @Override
    protected int getContentViewId() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        Fragment fragment;
        // After recreation the fragment manager may already hold the fragment under this tag, so
        // reusing it avoids stacking a second login fragment.
        if (getSupportFragmentManager().findFragmentByTag(StringDecoder.decode("")) != null) {
            fragment = getSupportFragmentManager().findFragmentByTag(StringDecoder.decode(""));
        } else {
            // Only the exact value 1 selects the red-envelope screen; 0, the value when no extra
            // was passed, and every other number fall through to the default style.
            if (loginStyle == 1) {
                //拆红包样式,
                fragment = LoginFragmentRedEnvelopeStyle.newInstance(redEnvelopeId);
            } else {
                //默认样式
                fragment = LoginFragment.newInstance();
            }

        }

        // The isAdded check skips a reused fragment that is already attached, and commitNow makes
        // the add happen before initView returns instead of later on the main loop.
        if (fragment != null && !fragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, fragment, StringDecoder.decode("")).commitNow();
        }
    }
}
