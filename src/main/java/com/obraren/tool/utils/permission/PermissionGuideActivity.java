/*
 * Checks a list of permissions and reports the outcome through a ResultCallback. checkAndStart
 * answers at once when every permission is already granted. Otherwise it opens this activity and
 * parks the callback in the static map, keyed by a request id carried in the intent. onCreate
 * shows the message in a top banner window and asks PermissionX for the permissions. The result
 * goes to onPermissionResult, which takes the callback out of the map, finishes and calls it. A
 * touch outside the window, or any other finish first, makes onDestroy drop the callback without
 * calling it.
 */
package com.obraren.tool.utils.permission;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.obraren.step_obraren.StringDecoder;
import com.obraren.tool.utils.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class PermissionGuideActivity extends AppCompatActivity {
    /**
     * Intent extra keys: checkAndStart writes them, and onCreate, onPermissionResult and onDestroy
     * read them.
     */
    private static final String EXTRA_MESSAGE = StringDecoder.decode("");
    private static final String EXTRA_PERMISSIONS = StringDecoder.decode("");
    private static final String EXTRA_REQUEST_ID = StringDecoder.decode("");

    // Callbacks waiting for a result, keyed by the request timestamp passed to the activity.
    private static final HashMap<Long, ResultCallback> pendingCallbacks = new HashMap<>();

    public static void request(FragmentActivity activity, String message, ResultCallback callback, String... permissions) {
        checkAndStart(activity, message, callback, new ArrayList<>(Arrays.asList(permissions)));
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public interface ResultCallback {
        void onResult(boolean success, List<String> grantedPermissions, List<String> deniedPermissions);
    }

    /**
     * If the activity is finishing or destroyed, the method returns without ever calling the
     * callback. With an empty permission list the loop never runs, so the callback gets success
     * and two empty lists.
     */
    public static void checkAndStart(FragmentActivity activity, String message, ResultCallback callback, ArrayList<String> permissions) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }

        boolean success = true;
        for (String permission : permissions) {
            if (!com.permissionx.guolindev.PermissionX.isGranted(activity, permission)) {
                success = false;
                break;
            }
        }

        if (success) {
            if (callback != null) {
                // Every entry was checked, so the caller's own list is passed back as the granted
                // list.
                callback.onResult(true, permissions, new ArrayList<>());
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }

        Intent intent = new Intent(activity, PermissionGuideActivity.class);
        intent.putExtra(EXTRA_MESSAGE, message);
        intent.putStringArrayListExtra(EXTRA_PERMISSIONS, permissions);
        // The start time doubles as the map key, so a second request in the same millisecond
        // replaces the earlier callback. A null callback is stored as well, and onPermissionResult
        // then skips it.
        long requestId = System.currentTimeMillis();
        intent.putExtra(EXTRA_REQUEST_ID, requestId);
        pendingCallbacks.put(requestId, callback);
        activity.startActivity(intent);
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * The callback is removed before finishing, so onDestroy's cleanup finds nothing left. A
     * missing request extra reads as 0.
     */
    private void onPermissionResult(boolean success, List grantedPermissions, List deniedPermissions) {
        long requestId = getIntent().getLongExtra(EXTRA_REQUEST_ID, 0);
        ResultCallback callback = pendingCallbacks.remove(requestId);
        finish();
        if (callback != null) {
            callback.onResult(success, grantedPermissions, deniedPermissions);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Finishing here lets onDestroy drop the callback, so the caller gets no result.
        if (ev.getAction() == MotionEvent.ACTION_OUTSIDE) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            finish();
        }
        boolean result = super.dispatchTouchEvent(ev);

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

        return result;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StringDecoder.decode("");
        StringDecoder.decode("");
        // FLAG_WATCH_OUTSIDE_TOUCH is what lets dispatchTouchEvent see ACTION_OUTSIDE; the other
        // flags let touches pass to what lies behind.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        // Makes the window a full-width strip pinned to the top and sized to its content.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);

        setContentView(R.layout.layout_permission_guide);

        if (getIntent() != null && getIntent().hasExtra(EXTRA_MESSAGE)) {
            ((TextView) findViewById(R.id.text)).setText(getIntent().getStringExtra(EXTRA_MESSAGE));
        }
        if (getIntent() != null && getIntent().hasExtra(EXTRA_PERMISSIONS)) {
            // PermissionX reports allGranted together with the granted and denied lists, and these
            // go straight to onPermissionResult.
            com.permissionx.guolindev.PermissionX.init(this)
                    .permissions(getIntent().getStringArrayListExtra(EXTRA_PERMISSIONS))
                    .request((allGranted, grantedList, deniedList) -> onPermissionResult(allGranted, grantedList, deniedList));
        }
        for (int i = 0; i < 10; i++) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only a finishing activity clears its entry. One recreated after a configuration change
        // keeps its callback for the new instance.
        if (isFinishing()) {
            // Closed before the result came: the caller's callback is no longer waited for
            pendingCallbacks.remove(getIntent().getLongExtra(EXTRA_REQUEST_ID, 0));
        }
        StringDecoder.decode("");
        StringDecoder.decode("");
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
}
