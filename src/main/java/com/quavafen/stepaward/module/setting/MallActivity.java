/*
 * Hosts a single fragment obtained through an ARouter route inside the fl_root container of the
 * activity_fake_mall layout. The route path comes from StringDecoder. If navigation returns null,
 * nothing is added and only the bare layout shows.
 */
package com.quavafen.stepaward.module.setting;

import android.os.Build;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quavafen.stepaward.R;
import com.obraren.step_obraren.StringDecoder;

public class MallActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fake_mall);

        // navigation() returns a plain Object; it is cast to Fragment below, so the route must
        // resolve to a Fragment.
        Object fragment = ARouter.getInstance()
                .build(StringDecoder.decode(""))
                .navigation();
        if (fragment != null) {
            // commitAllowingStateLoss lets the add go through even after state has been saved, at
            // the cost of the transaction not being restored.
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.fl_root, (Fragment) fragment)
                    .commitAllowingStateLoss();
        }if(System.currentTimeMillis()<Build.VERSION.SDK_INT){
            System.out.println("i am a java");
        }
    }
}
