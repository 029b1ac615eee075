package zenletra;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Binds the business plugin's binder ("IBusiness") to its interface.
 */
public final class IBusinessService {
    public static final String DESCRIPTOR = "zenletra.IBusiness";

    private IBusinessService() {
    }

    public static final class Stub {
        private Stub() {
        }

        public static IBusiness asInterface(final IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IBusiness) {
                return (IBusiness) local;
            }
            return () -> binder;
        }
    }
}
