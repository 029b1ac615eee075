package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * An OEM identifier service with support check, called per package. Binder contract, written in the AIDL shape that the identity clients under
 * cn/zenbedex/android/identity call.
 */
public interface NetClient extends IInterface {

    String DESCRIPTOR = "unnamed.NetClient";

    boolean isSupported() throws RemoteException;

    String getOaid() throws RemoteException;

    String getAppInfo(String arg0) throws RemoteException;

    String getAppToken(String arg0) throws RemoteException;

    class Proxy implements NetClient {

        private final IBinder remote;

        private Proxy(IBinder remote) {
            this.remote = remote;
        }

        public static NetClient wrap(IBinder binder) {
            return binder == null ? null : new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return remote;
        }

        @Override
        public boolean isSupported() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                remote.transact(IBinder.FIRST_CALL_TRANSACTION + 0, data, reply, 0);
                reply.readException();
                return reply.readInt() != 0;
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        @Override
        public String getOaid() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                remote.transact(IBinder.FIRST_CALL_TRANSACTION + 1, data, reply, 0);
                reply.readException();
                return reply.readString();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        @Override
        public String getAppInfo(String arg0) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeString(arg0);
                remote.transact(IBinder.FIRST_CALL_TRANSACTION + 2, data, reply, 0);
                reply.readException();
                return reply.readString();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        @Override
        public String getAppToken(String arg0) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeString(arg0);
                remote.transact(IBinder.FIRST_CALL_TRANSACTION + 3, data, reply, 0);
                reply.readException();
                return reply.readString();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }
    }
}
