package zenletra;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The host's report service (binder "report_client"), in the AIDL shape ReportClient calls.
 */
public interface IReportService extends IInterface {
    String DESCRIPTOR = "zenletra.IReportService";

    boolean report(String key, int value, int type) throws RemoteException;

    abstract class Stub {
        public static IReportService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IReportService ? (IReportService) local : new Proxy(binder);
        }
    }

    final class Proxy implements IReportService {
        private final IBinder remote;

        Proxy(IBinder remote) {
            this.remote = remote;
        }

        @Override
        public IBinder asBinder() {
            return remote;
        }

        @Override
        public boolean report(String key, int value, int type) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeString(key);
                data.writeInt(value);
                data.writeInt(type);
                remote.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
                reply.readException();
                return reply.readInt() != 0;
            } finally {
                reply.recycle();
                data.recycle();
            }
        }
    }
}
