/*
 * Stand-in for the ad service's sign-in/welfare page (com.xm.ark ad SDK, not available): the
 * service's own pages do not open; callers only name the class.
 */
package com.xm.ark.support.functions.sign_fuli;

import android.app.Activity;

public class SceneSdkSignFuliActivity extends Activity {
}
