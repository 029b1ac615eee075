package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * An OEM OAID service that also answers per calling package. Binder contract, written in the AIDL shape that the identity clients under
 * cn/zenbedex/android/identity call.
 */
public interface IPackageOaidService extends IInterface {

    String DESCRIPTOR = "unnamed.IPackageOaidService";

    String getOaid() throws RemoteException;

    String getIdentityOaid(String arg0) throws RemoteException;

    String getAltOaid(String arg0) throws RemoteException;

    /**
     * The service side; asInterface gives the local object in-process and a Proxy otherwise.
     */
    abstract class Stub extends Binder implements IPackageOaidService {

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IPackageOaidService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IPackageOaidService) {
                return (IPackageOaidService) local;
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
                reply.writeString(getOaid());
                return true;
            case IBinder.FIRST_CALL_TRANSACTION + 1:
                data.enforceInterface(DESCRIPTOR);
                reply.writeNoException();
                reply.writeString(getIdentityOaid(data.readString()));
                return true;
            case IBinder.FIRST_CALL_TRANSACTION + 2:
                data.enforceInterface(DESCRIPTOR);
                reply.writeNoException();
                reply.writeString(getAltOaid(data.readString()));
                return true;
            default:
                return super.onTransact(code, data, reply, flags);
            }
        }
    }

    class Proxy implements IPackageOaidService {

        private final IBinder remote;

        Proxy(IBinder remote) {
            this.remote = remote;
        }

        @Override
        public IBinder asBinder() {
            return remote;
        }

        @Override
        public String getOaid() throws RemoteException {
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
        public String getIdentityOaid(String arg0) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeString(arg0);
                remote.transact(IBinder.FIRST_CALL_TRANSACTION + 1, data, reply, 0);
                reply.readException();
                return reply.readString();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        @Override
        public String getAltOaid(String arg0) throws RemoteException {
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
    }
}
