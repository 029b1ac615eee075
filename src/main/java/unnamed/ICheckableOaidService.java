package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * An OEM OAID service that says whether it is supported. Binder contract, written in the AIDL shape that the identity clients under
 * cn/zenbedex/android/identity call.
 */
public interface ICheckableOaidService extends IInterface {

    String DESCRIPTOR = "unnamed.ICheckableOaidService";

    boolean isSupported() throws RemoteException;

    String getOaid() throws RemoteException;

    String getIdentityOaid() throws RemoteException;

    String getAltOaid() throws RemoteException;

    /**
     * The service side; asInterface gives the local object in-process and a Proxy otherwise.
     */
    abstract class Stub extends Binder implements ICheckableOaidService {

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ICheckableOaidService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof ICheckableOaidService) {
                return (ICheckableOaidService) local;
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
                reply.writeInt(isSupported() ? 1 : 0);
                return true;
            case IBinder.FIRST_CALL_TRANSACTION + 1:
                data.enforceInterface(DESCRIPTOR);
                reply.writeNoException();
                reply.writeString(getOaid());
                return true;
            case IBinder.FIRST_CALL_TRANSACTION + 2:
                data.enforceInterface(DESCRIPTOR);
                reply.writeNoException();
                reply.writeString(getIdentityOaid());
                return true;
            case IBinder.FIRST_CALL_TRANSACTION + 3:
                data.enforceInterface(DESCRIPTOR);
                reply.writeNoException();
                reply.writeString(getAltOaid());
                return true;
            default:
                return super.onTransact(code, data, reply, flags);
            }
        }
    }

    class Proxy implements ICheckableOaidService {

        private final IBinder remote;

        Proxy(IBinder remote) {
            this.remote = remote;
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
        public String getIdentityOaid() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                remote.transact(IBinder.FIRST_CALL_TRANSACTION + 2, data, reply, 0);
                reply.readException();
                return reply.readString();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        @Override
        public String getAltOaid() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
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
