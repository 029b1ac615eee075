package com.fenberen.ringshow.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.fenberen.ringshow.accessibilitysuper.guide.TipsTransparentActivity;
import com.fenberen.ringshow.accessibilitysuper.permissionfix.OneKeyFixFloatWindow;
import com.fenberen.ringshow.accessibilitysuper.permissionfix.PermissionFixManager;
import com.fenberen.ringshow.accessibilitysuper.permissionfix.PermissionHelper;
import com.fenberen.ringshow.accessibilitysuper.ui.AutoFixView;
import com.fenberen.ringshow.accessibilitysuper.ui.SdkConfig;
import com.test.rommatch.R;

import java.util.List;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import unnamed.DeviceChecks;
import unnamed.LogUtil;
import unnamed.PermissionItem;
import unnamed.StyleNode;
import unnamed.ActivityCleaner;

/**
 * One-key repair. If the accessibility service is on, the SdkConfig fix runs. If not, the
 * accessibility settings open and a background poll relaunches this activity once the service is
 * enabled.
 */
public class OneRepairActivity extends AppCompatActivity {

    private boolean repairStarted = false;    //一键修复，防止多次调用
    private int checkCount = 0;  //检查循环次数
    /**
     * 120 checks at 1000 ms each give about two minutes of polling.
     */
    private int maxCheckCount = 2 * 60; //最长检查时间
    private long checkIntervalMs = 1000;  //每1s检查一次
    private ScheduledThreadPoolExecutor checkExecutor;
    private Runnable checkTask;
    private Context context;

    private ImageView imageView = null;
    private OneKeyFixFloatWindow floatWindow = null;
    private AutoFixView fixView = null;
    private final String TAG = getClass().getSimpleName();

    /**
     * Main-looper handler. Fix callbacks post here before touching views, and the delayed steps
     * use it too.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    private void startAccessibilityCheck() {
        LogUtil.log(TAG, " AccessibilityFacadeActivity startCheckAccessibilityOpen");
        // Stops any earlier poll first, so repeated calls never leave two executors running.
        stopCheck();
        createCheckTask();
        // The initial delay is 0, so the first check runs at once and then every checkIntervalMs.
        checkExecutor.scheduleAtFixedRate(checkTask, 0, checkIntervalMs, TimeUnit.MILLISECONDS);
    }

    private void launchAccessibilitySettings() {
        try {
            final Intent accessibilityIntent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
            final StyleNode node = new StyleNode();
            node.setFlags(12);
            // Both branches show the tips screen and the settings screen 200 ms apart; only the
            // order differs. If startActivity throws in the else branch, the catch also skips
            // startAccessibilityCheck.
            if (needsAccessibilityGuide()) {
                showTipsActivity(node, true);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (accessibilityIntent != null && accessibilityIntent.resolveActivity(getPackageManager()) != null) {
                            startActivity(accessibilityIntent);
                        }
                    }
                }, 200);
            } else {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showTipsActivity(node, true);
                    }
                }, 200);
                startActivity(accessibilityIntent);
            }
            startAccessibilityCheck();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void createCheckTask() {
        // Each call makes a fresh single-thread executor. stopCheck shuts down the previous one.
        checkExecutor = new ScheduledThreadPoolExecutor(1);
        checkCount = 0;
        checkTask = new Runnable() {
            public void run() {
                long time = System.currentTimeMillis();
                // This runs on the executor thread, not the main thread.
                if (PermissionHelper.isAccessibilityEnabled(context)) {
                    LogUtil.log(TAG, " AccessibilityFacadeActivity isAccessibilitySettingsOn checking is ok");
                    stopCheck();
                    Looper.prepare();
                    relaunch(context);
                    Looper.loop();
                }
                // The count rises after each check, so polling stops after the 121st run, about
                // 121 s at 1 s spacing.
                checkCount++;
                if (checkCount > maxCheckCount) {
                    LogUtil.log(TAG, " AccessibilityFacadeActivity isAccessibilitySettingsOn checking It is time out now");
                    stopCheck();
                }
                long endTime = System.currentTimeMillis() - time;
                LogUtil.log(TAG, " AccessibilityFacadeActivity isAccessibilitySettingsOn checking end " + System.currentTimeMillis() + " and run time ----" + endTime);
            }
        };
    }

    public void relaunch(Context context) {
        try {
            Intent launchIntent = new Intent();
            launchIntent.setClass(context, OneRepairActivity.class);
            // NEW_TASK lets the start succeed when the context is not an Activity.
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(launchIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void runRepairFlow() {
        imageView.setVisibility(View.INVISIBLE);
        // The fix starts 1000 ms after the close button is hidden.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                SdkConfig.getInstance(context).startFix(new PermissionFixManager.FixCallback() {
                    @Override
                    public void onSinglePermissionFixed(final StyleNode node, final boolean state, final int flag) {
                        LogUtil.log(("" + node.getName() + "   state:" + state));
                        //结果回调在子线程，需要在handler里刷新ui
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                floatWindow.onSinglePermissionFixed(node, state, flag);
                                fixView.onSinglePermissionFixed(node, state, flag);
                            }
                        });
                    }

                    @Override
                    public void onSinglePermissionFixStart(final StyleNode node) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                floatWindow.onSinglePermissionFixStart(node);
                                fixView.onSinglePermissionFixStart(node);
                            }
                        });
                    }

                    @Override
                    public void onActionExecute(final int command) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                floatWindow.onActionExecute(command);
                                fixView.onActionExecute(command);
                            }
                        });
                    }

                    @Override
                    public void onFixFinished(final boolean result) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                floatWindow.onFixFinished(result);
                                fixView.onFixFinished(result);
                                // The status is 1 when the flag check passes and 2 otherwise.
                                // fixCallback uses 3 and 2 instead.
                                if (PermissionHelper.isPermissionGranted(context, 40)) {
                                    SdkConfig.getInstance(context).setStatus(1);
                                } else {
                                    SdkConfig.getInstance(context).setStatus(2);
                                }
                                OneRepairActivity.this.finish();
                            }
                        });
                    }
                });
            }
        }, 1000);
    }

    private AutoFixView.Callback fixCallback = new AutoFixView.Callback() {
        @Override
        public void onFinished(boolean success) {
            SdkConfig config = SdkConfig.getInstance(context);
            if (success) {
                config.setStatus(3);
            } else {
                config.setStatus(2);
            }
            OneRepairActivity.this.finish();
        }


        @Override
        public void onRepairRequested() {
            startRepair();
        }

        @Override
        public void onItemRepair(PermissionItem item, int pos) {

        }
    };

    public void startRepair() {
        // repairStarted is never reset, so each instance runs at most one repair.
        if (repairStarted) {
            return;
        }
        LogUtil.log("start repair");
        repairStarted = true;
        //辅助服务是否打开
        if (PermissionHelper.isAccessibilityEnabled(context)) {
            runRepairFlow();
        } else {
            launchAccessibilitySettings();
        }
    }

    /**
     * Counts nodes whose flag state is not 3. A null node list gives 0, which onRestart treats the
     * same as all fixed (status 1).
     */
    private int countUnfixedPermissions() {
        int dead = 0;
        List<StyleNode> nodes = SdkConfig.getInstance(context).getNodes();
        if (null == nodes) {
            return dead;
        }

        for (StyleNode node : nodes) {
            if (3 != PermissionHelper.getPermissionState(context, node.getFlags(), 3)) {
                dead++;
            }
        }
        return dead;
    }

    /**
     * 根据悬浮窗权限与自启动权限状态判断是否展示指引界面
     */
    private boolean needsAccessibilityGuide() {
        boolean temp = false;
        if (DeviceChecks.isSpecialRom() && !PermissionHelper.isOverlayGranted(context)) {
            temp = true;
        }
        if (!PermissionHelper.isAutoStartGranted(context)) {
            temp = true;
        }
        return temp;
    }

    private void stopCheck() {
        if (null != checkExecutor) {
            // shutdownNow interrupts a check that is running. Nulling the fields makes later calls
            // no-ops.
            if (null != checkTask) checkExecutor.remove(checkTask);
            checkExecutor.shutdownNow();
            checkExecutor = null;
        }
        if (null != checkTask) checkTask = null;
    }

    private void showTipsActivity(StyleNode node, boolean isAccessibility) {
        TipsTransparentActivity.launch(OneRepairActivity.this, node, isAccessibility);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_one_repair);
        finish();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void finish() {
        // Every finish() call first clears all activities tracked by ActivityCleaner.
        ActivityCleaner.getInstance().clearAll();
        super.finish();
    }

    /**
     * Left empty, so an intent delivered to an existing instance is dropped and getIntent() keeps
     * the first one.
     */
    @Override
    protected void onNewIntent(Intent intent) {
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // If the user returns with accessibility still off, the status comes from the unfixed
        // count. finish is posted so onRestart completes first.
        if (!PermissionHelper.isAccessibilityEnabled(context)) {
            if (this.countUnfixedPermissions() == 0) {
                SdkConfig.getInstance(this).setStatus(1);
            } else {
                SdkConfig.getInstance(this).setStatus(2);
            }
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    OneRepairActivity.this.finish();
                }
            }, 1);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the poll so its thread does not outlive the activity.
        stopCheck();
        SdkConfig.getInstance(context).release();
    }

}
