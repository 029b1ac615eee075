package cn.shuzilm.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Stand-in for the binder contract of the third-party device-ID SDK (cn.shuzilm), not served by
 * any registry. The tree only connects to the service; no call on it is made.
 */
public interface IDUService extends IInterface {

    String DESCRIPTOR = "cn.shuzilm.core.IDUService";

    abstract class Stub extends Binder implements IDUService {

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static IDUService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IDUService) {
                return (IDUService) local;
            }
            return () -> obj;
        }
    }
}
