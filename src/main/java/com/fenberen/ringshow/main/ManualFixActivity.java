package com.fenberen.ringshow.main;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.fenberen.ringshow.accessibilitysuper.cmshow.PermissionFixFlow;
import com.fenberen.ringshow.accessibilitysuper.ui.AutoFixView;
import com.fenberen.ringshow.accessibilitysuper.ui.AutoFixViewImpl;
import com.fenberen.ringshow.accessibilitysuper.ui.SdkConfig;
import com.fenberen.ringshow.accessibilitysuper.util.SettingsHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.test.rommatch.R;

import unnamed.AccessibilityMonitor;
import unnamed.PermissionItem;
import unnamed.RepairResult;

/**
 * Hosts an AutoFixView and starts one PermissionFixFlow when repair is requested. The outcome goes
 * to the static resultListener.
 */
public class ManualFixActivity extends AppCompatActivity {

    private int fixType = 1;
    private int sceneId = 0;

    private Context context;

    private AutoFixView autoFixView = null;
    private PermissionFixFlow repairController = null;
    /**
     * This is static, so it outlives any one instance. release, onDestroy and onRestart all set it
     * to null, and every call site checks for null first.
     */
    private static RepairResult.ResultListener resultListener;
    private ImageView closeImageView = null;

    /**
     * The flow is stopped and its listener detached before the references are dropped, so no
     * result reaches this activity after it closes.
     */
    private void release() {
        if (null != repairController) {
            repairController.stop();
            repairController.setResultListener(null);
        }
        SettingsHelper.getInstance(getApplicationContext()).release();
        resultListener = null;
        autoFixView = null;
    }

    private void startFixFlow() {
        // Only one flow per instance. Repeat repair requests while a flow exists are ignored.
        if (repairController != null) {
            return;
        }

        repairController = new PermissionFixFlow(sceneId, fixType);
        repairController.setResultListener(resultListener);
        repairController.start(this, autoFixView);
        repairController.requestPermission();

        // INVISIBLE views take no clicks, so the user cannot close the screen once the flow is
        // running.
        closeImageView.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;

        if (SdkConfig.getInstance(context).isFixDone()){
            this.finish();
            return;
        }

        setContentView(R.layout.activity_one_repair);
        closeImageView = (ImageView) findViewById(R.id.close_imageview);
        closeImageView.setVisibility(View.VISIBLE);
        closeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                ManualFixActivity.this.finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        // With no extras, fixType is 1 and sceneId is 0.
        fixType = getIntent().getIntExtra("fix_type",1);
        sceneId = getIntent().getIntExtra("sceneId",0);
        autoFixView = new AutoFixViewImpl(this, 0);
        autoFixView.attach(findViewById(R.id.container_rel));

        autoFixView.setMode(0);
        autoFixView.setCallback(new AutoFixView.Callback() {
            @Override
            public void onFinished(boolean success) {
                // The listener always gets code 3 here; the success flag is not passed on.
                if (null != resultListener) resultListener.onResult(3);
                ManualFixActivity.this.finish();
                ManualFixActivity.this.release();
            }


            @Override
            public void onRepairRequested() {
                startFixFlow();
            }

            @Override
            public void onItemRepair(PermissionItem item, int pos) {
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        resultListener = null;
        if (null != repairController) {
            repairController.stop();
        }

        if (null != autoFixView) {
            autoFixView.release();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        // Runs when the user comes back after this activity was stopped. The flow state is
        // reported and the activity closes.
        AccessibilityMonitor.getInstance(this.getApplicationContext()).destroy();

        // If no flow was started, nothing is reported, even when a listener is set.
        if (null != resultListener && null != repairController) {
            resultListener.onResult(repairController.checkState());
        }
        this.finish();
        this.release();
    }
}
