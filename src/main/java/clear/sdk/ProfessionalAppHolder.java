/*
 * Keeps the context and a DelegateStore created from it. The ProfessionalApp field starts null and
 * nothing in this class assigns it.
 */
package clear.sdk;

import android.content.Context;

import com.qihoo.cleandroid.sdk.i.professionalclear.ProfessionalApp;

public class ProfessionalAppHolder {
    private final Context context;
    private final DelegateStore delegate;
    private ProfessionalApp professionalApp = null;

    public ProfessionalAppHolder(Context context) {
        this.context = context;
        this.delegate = new DelegateStore(context);
    }
}
