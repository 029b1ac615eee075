package zenletra;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The host's pay-status service (binder "MsPayWrapper"), in the AIDL shape MsPayServiceClient
 * calls.
 */
public interface IMsPayWrapper extends IInterface {
    String DESCRIPTOR = "zenletra.IMsPayWrapper";

    int getVersion() throws RemoteException;

    boolean isAvailable() throws RemoteException;

    int getStatus() throws RemoteException;

    abstract class Stub {
        public static IMsPayWrapper asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IMsPayWrapper ? (IMsPayWrapper) local : new Proxy(binder);
        }
    }

    final class Proxy implements IMsPayWrapper {
        private final IBinder remote;

        Proxy(IBinder remote) {
            this.remote = remote;
        }

        @Override
        public IBinder asBinder() {
            return remote;
        }

        private int callInt(int code) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                remote.transact(code, data, reply, 0);
                reply.readException();
                return reply.readInt();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        @Override
        public int getVersion() throws RemoteException {
            return callInt(IBinder.FIRST_CALL_TRANSACTION);
        }

        @Override
        public boolean isAvailable() throws RemoteException {
            return callInt(IBinder.FIRST_CALL_TRANSACTION + 1) != 0;
        }

        @Override
        public int getStatus() throws RemoteException {
            return callInt(IBinder.FIRST_CALL_TRANSACTION + 2);
        }
    }
}
