/*
 * Binder interface that delivers a task id and an optional Bundle result across processes in the
 * AIDL style. Stub is the receiving side: it registers itself under a fixed descriptor and answers
 * interface queries with it. On the first call code it unmarshals the arguments and calls
 * onResult.
 */
package zenletra;

import android.os.Binder;
import android.os.Bundle;
import android.os.IInterface;

public interface ResultCallback extends IInterface {
    void onResult(int taskId, Bundle result);

    // pure-Java stub class

    abstract class Stub extends Binder implements ResultCallback {

        /**
         * The constructor and onTransact decode the same literal, so a caller must write this
         * descriptor for enforceInterface to pass.
         */
        private static final String DESCRIPTOR = StringDecoder.decode("bnm.qhinn/ndvr/zu/cord/H[uC`mmcabj");

        public Stub() {
            this.attachInterface(this, StringDecoder.decode("bnm.qhinn/ndvr/zu/cord/H[uC`mmcabj"));
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply,
                                  int flags) throws android.os.RemoteException {
            String descriptor = StringDecoder.decode("bnm.qhinn/ndvr/zu/cord/H[uC`mmcabj");
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(descriptor);
                    break;
                case FIRST_CALL_TRANSACTION:
                    data.enforceInterface(descriptor);
                    int taskId = data.readInt();
                    Bundle result;
                    // A leading int flags whether a Bundle follows: zero means null, and any other
                    // value means a parcelled Bundle is read next.
                    if (0 != data.readInt()) {
                        result = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        result = null;
                    }
                    this.onResult(taskId, result);
                    // Writes the no-exception header that the calling side reads back from the
                    // reply.
                    reply.writeNoException();
                    break;
                default:
                    // Unknown codes go to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
            }
            return true;
        }
    }

}
