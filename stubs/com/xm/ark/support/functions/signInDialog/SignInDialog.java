/*
 * Stand-in for the ad service's sign-in dialog page (com.xm.ark ad SDK, not available): the
 * service's own pages do not open; callers only name the class.
 */
package com.xm.ark.support.functions.signInDialog;

import android.app.Activity;

public class SignInDialog extends Activity {
}
