package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * An OEM identifier service: OAID, AAID and VAID. Binder contract, written in the AIDL shape that the identity clients under
 * cn/zenbedex/android/identity call.
 */
public interface IdentifierInterface extends IInterface {

    String DESCRIPTOR = "unnamed.IdentifierInterface";

    boolean isSupported() throws RemoteException;

    String getIdentifier() throws RemoteException;

    String getAaid() throws RemoteException;

    String getVaid() throws RemoteException;

    /**
     * The service side; asInterface gives the local object in-process and a Proxy otherwise.
     */
    abstract class Stub extends Binder implements IdentifierInterface {

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IdentifierInterface asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IdentifierInterface) {
                return (IdentifierInterface) local;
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
                reply.writeString(getIdentifier());
                return true;
            case IBinder.FIRST_CALL_TRANSACTION + 2:
                data.enforceInterface(DESCRIPTOR);
                reply.writeNoException();
                reply.writeString(getAaid());
                return true;
            case IBinder.FIRST_CALL_TRANSACTION + 3:
                data.enforceInterface(DESCRIPTOR);
                reply.writeNoException();
                reply.writeString(getVaid());
                return true;
            default:
                return super.onTransact(code, data, reply, flags);
            }
        }
    }

    class Proxy implements IdentifierInterface {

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
        public String getIdentifier() throws RemoteException {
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
        public String getAaid() throws RemoteException {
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
        public String getVaid() throws RemoteException {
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
