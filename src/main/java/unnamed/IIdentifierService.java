package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * An OEM identifier service: device token, OAID and the limit-tracking flag. Binder contract, written in the AIDL shape that the identity clients under
 * cn/zenbedex/android/identity call.
 */
public interface IIdentifierService extends IInterface {

    String DESCRIPTOR = "unnamed.IIdentifierService";

    String getDeviceToken() throws RemoteException;

    String getOaid() throws RemoteException;

    boolean isLimitedTrackingEnabled() throws RemoteException;

    /**
     * The service side; asInterface gives the local object in-process and a Proxy otherwise.
     */
    abstract class Stub extends Binder implements IIdentifierService {

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IIdentifierService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IIdentifierService) {
                return (IIdentifierService) local;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
            case IBinder.FIRST_CALL_TRANSACTION + 0:
                data.enforceInterface(DESCRIPTOR);
                reply.writeNoException();
                reply.writeString(getDeviceToken());
                return true;
            case IBinder.FIRST_CALL_TRANSACTION + 1:
                data.enforceInterface(DESCRIPTOR);
                reply.writeNoException();
                reply.writeString(getOaid());
                return true;
            case IBinder.FIRST_CALL_TRANSACTION + 2:
                data.enforceInterface(DESCRIPTOR);
                reply.writeNoException();
                reply.writeInt(isLimitedTrackingEnabled() ? 1 : 0);
                return true;
            default:
                return super.onTransact(code, data, reply, flags);
            }
        }
    }

    class Proxy implements IIdentifierService {

        private final IBinder remote;

        Proxy(IBinder remote) {
            this.remote = remote;
        }

        @Override
        public IBinder asBinder() {
            return remote;
        }

        @Override
        public String getDeviceToken() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                remote.transact(IBinder.FIRST_CALL_TRANSACTION + 0, data, reply, 0);
                reply.readException();
                return reply.readString();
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
        public boolean isLimitedTrackingEnabled() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                remote.transact(IBinder.FIRST_CALL_TRANSACTION + 2, data, reply, 0);
                reply.readException();
                return reply.readInt() != 0;
            } finally {
                reply.recycle();
                data.recycle();
            }
        }
    }
}
