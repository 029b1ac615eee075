/*
 * Activity base that lets subclasses supply their own views during layout inflation and checks
 * request codes given to startIntentSenderForResult. Both onCreateView overloads ask
 * createCustomView first and fall back to the platform's view only when it returns null.
 */
package zenletra;

import android.app.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.util.AttributeSet;
import android.view.View;

abstract class BaseActivity2 extends Activity {
    boolean allowAnyRequestCode;
    
    static void checkRequestCode(final int n) {
        // The mask keeps the upper 16 bits, so 0xFFFF passes and 0x10000 throws; any negative
        // number has its sign bit set and throws too.
        if ((n & 0xFFFF0000) != 0x0) {
            throw new IllegalArgumentException("Can only use lower 16 bits for requestCode");
        }
    }
    
    abstract View createCustomView(final View p0, final String p1, final Context p2, final AttributeSet p3);
    
    @Override
    public View onCreateView(final View view, final String s, final Context context, final AttributeSet set) {
        final View customView;
        return ((customView = this.createCustomView(view, s, context, set)) == null) ? super.onCreateView(view, s, context, set) : customView;
    }
    
    @Override
    public View onCreateView(final String s, final Context context, final AttributeSet set) {
        final View customView;
        // This overload has no parent view, so null is passed in its place.
        return ((customView = this.createCustomView(null, s, context, set)) == null) ? super.onCreateView(s, context, set) : customView;
    }
    
    @Override
    public void startIntentSenderForResult(final IntentSender intentSender, final int n, final Intent intent, final int n2, final int n3, final int n4) throws IntentSender.SendIntentException {
        // The check is skipped when allowAnyRequestCode is set, and for -1, which asks for no
        // result; any other code outside 0..0xFFFF throws before the intent sender is started.
        if (!this.allowAnyRequestCode && n != -1) {
            checkRequestCode(n);
        }
        super.startIntentSenderForResult(intentSender, n, intent, n2, n3, n4);
    }
}
