/*
 * Hosts a permission list, a progress view and a tips view as three fragments stacked in one
 * container, and shows exactly one of them at a time through hide/show transactions. onCreate
 * builds the list fragment from the intent, taking either a parcelable list of AutoPermission
 * items or, when that is absent, an int permission type. Other code drives the screen through
 * showProcessFragment, updateProgress, refreshListFragment and finishWithResult. The static
 * resumed flag lets other code ask through isListResumed whether the screen is in the foreground.
 * Both the back key and finishWithResult end in finish, which cleans up and marks RomInfoManager
 * finished.
 */
package com.test.rommatch.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.PersistableBundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.test.rommatch.R;
import com.test.rommatch.entity.AutoPermission;
import com.test.rommatch.entity.IntentExtras;
import com.test.rommatch.fragment.PermissionListFragment;
import com.test.rommatch.fragment.PermissionProcessFragment;
import com.test.rommatch.fragment.PermissionTipsFragment;
import com.test.rommatch.util.AnalyticsReporter;
import com.test.rommatch.util.EventTracker;
import com.test.rommatch.util.PermissionStateHelper;
import com.test.rommatch.util.RomInfoManager;
import com.obraren.step_obraren.StringDecoder;

import java.util.ArrayList;

import unnamed.ActivityCleaner;
import unnamed.LogUtil;

public class PermissionListActivity extends AppCompatActivity {
    public static boolean isActivityShowing = false;
    /**
     * Static, so it is shared by every instance and outlives them; it starts true, so
     * isListResumed reports true even before any instance has been created.
     */
    private static boolean resumed = true;
    private boolean autoMode;
    private boolean shouldRefresh = false;
    private boolean initialized;
    private PermissionListFragment listFragment;
    private PermissionProcessFragment processFragment;
    private PermissionTipsFragment tipsFragment;
    private static final String parcelableListKey = StringDecoder.decode("");
    private static final String intKey = StringDecoder.decode("");
    /**
     * Zero means no type was supplied, and onCreate then builds the list fragment from
     * permissionList instead.
     */
    private int permissionType = 0;
    private ArrayList<AutoPermission> permissionList = new ArrayList<>();

    /**
     * When the stage is below 2, nothing changes and whichever fragment is currently shown stays
     * visible.
     */
    private void showListWhenReady() {
        if (PermissionStateHelper.getStage() >= 2) {
            showListFragment();
        }
    }

    public static boolean isListResumed() {
        return resumed;
    }

    public boolean isAutoMode() {
        return autoMode;
    }

    @Override
    public void finish() {
        ActivityCleaner.getInstance().cleanUp();
        RomInfoManager.setFinished(true);
        super.finish();
    }

    /**
     * commitAllowingStateLoss lets this run after the state has been saved, for example from the
     * delayed callback in refreshListFragment, without throwing; the cost is that the change can
     * be lost if the activity is recreated.
     */
    public void showListFragment() {
        getSupportFragmentManager().beginTransaction()
                .show(listFragment)
                .hide(tipsFragment)
                .hide(processFragment)
                .commitAllowingStateLoss();
    }

    public void showProcessFragment() {
        getSupportFragmentManager().beginTransaction()
                .hide(listFragment)
                .hide(tipsFragment)
                .show(processFragment)
                .commitAllowingStateLoss();
    }

    public void updateProgress(int progress, int total) {
        // The fragment is null until onCreate has run, so earlier calls do nothing.
        if (processFragment != null) {
            processFragment.updateProgress(progress, total);
        }
    }

    public void finishWithResult(boolean autoGrant) {
        Intent intent = new Intent();
        intent.putExtra(IntentExtras.KEY_RESULT, autoGrant);
        // RESULT_OK is sent even when autoGrant is false; the caller has to read the boolean extra
        // to tell the two outcomes apart.
        setResult(RESULT_OK, intent);
        finish();
    }

    public void refreshListFragment() {
        // The permissions are reloaded and the adapter is notified first; then, 500 ms later on
        // the current thread's looper, the list is shown only if the stage has reached 2.
        if (this.listFragment != null) {
            listFragment.reloadPermissions();
            listFragment.notifyListChanged();
            new Handler().postDelayed(() -> {
                showListWhenReady();
            }, 500);
        }
    }

    @Override
    public void onBackPressed() {
        finishWithResult(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The fragments are added again below, so none is restored from a saved state.
        super.onCreate(null);
        setContentView(R.layout.activity_permission_list);
        autoMode = getIntent().getBooleanExtra(StringDecoder.decode(""), false);
        // A list in the intent takes priority. If there is no list, the int extra is read with a
        // default of 0. For example, an intent with neither extra gives type 0, and newInstance
        // then receives the empty permissionList.
        ArrayList<AutoPermission> parcelableList = getIntent().getParcelableArrayListExtra(parcelableListKey);
        if (null != parcelableList) {
            permissionList.clear();
            permissionList.addAll(parcelableList);
        } else {
            permissionType = getIntent().getIntExtra(intKey, 0);
        }
        initialized = true;
        // Because super.onCreate was given null, no fragments are restored, and this branch adds
        // all three fresh on every creation.
        if (this.listFragment == null) {
            if (permissionType != 0) {
                this.listFragment = PermissionListFragment.newInstanceForType(permissionType, true);
            } else {
                this.listFragment = PermissionListFragment.newInstance(permissionList, true);
            }
            this.tipsFragment = PermissionTipsFragment.newInstance(null, null);
            this.processFragment = PermissionProcessFragment.newInstance(null, null);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                    .add(R.id.content_layout, listFragment)
                    .add(R.id.content_layout, tipsFragment)
                    .add(R.id.content_layout, processFragment);
            // The screen starts on the list, with the process and tips fragments added but hidden.
            transaction.show(listFragment).hide(processFragment).hide(tipsFragment);
            transaction.commitAllowingStateLoss();
        }
        AnalyticsReporter.report(StringDecoder.decode(""), "");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // The flag is cleared before super.onPause, so a check made during the pause already sees
        // false.
        resumed = false;
        super.onPause();
        LogUtil.log(getClass().getSimpleName(), StringDecoder.decode("") + resumed);
    }

    @Override
    protected void onRestart() {
        // onRestart runs before onStart and onResume, so the flag is true throughout the whole
        // return to the foreground.
        resumed = true;
        super.onRestart();
    }

    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onRestoreInstanceState(savedInstanceState, persistentState);
    }

    @Override
    protected void onResume() {
        resumed = true;
        super.onResume();
        LogUtil.log(getClass().getSimpleName(), StringDecoder.decode("") + resumed);
        // Every return to the foreground clears whatever EventTracker has scheduled.
        EventTracker.cancelScheduled();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(@Nullable Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }
}
