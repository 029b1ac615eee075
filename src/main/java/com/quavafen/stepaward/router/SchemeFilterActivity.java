/*
 * Acts as a pass-through for deep links. The activity reads the URI from the Intent that started
 * it, hands it to ARouter to open the matching route, and then closes itself. New Intents
 * delivered later are only reported to the Sensors Data push tracking helper.
 */
package com.quavafen.stepaward.router;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class SchemeFilterActivity  extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri data = getIntent().getData();
        try {
            // Any exception from building or navigating the route is printed and swallowed, so the
            // activity always reaches finish() below.
            ARouter.getInstance().build(data).navigation();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Called in every case so this activity never stays on screen after routing.
        finish();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    @SensorsDataInstrumented
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
        for (int n = 10; n > 0; n -= 3) {
        }
    }
}
