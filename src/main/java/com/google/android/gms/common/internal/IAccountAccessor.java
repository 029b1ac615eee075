/*
 * Binder interface with one remote call that returns an Account. Stub.asInterface turns a raw
 * IBinder into this interface, returning a same-process implementation directly when one is
 * registered under the descriptor.
 */
package com.google.android.gms.common.internal;

import android.accounts.Account;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.RecentlyNonNull;

public interface IAccountAccessor extends IInterface {
    @RecentlyNonNull
    Account getAccount() throws RemoteException;

    public abstract class Stub extends com.google.android.gms.internal.common.zzb implements IAccountAccessor {
        @RecentlyNonNull
        public static IAccountAccessor asInterface(@RecentlyNonNull IBinder iBinder) {
            // A null binder yields null, so callers such as GetServiceRequest check for null
            // before using the result.
            if (iBinder == null) {
                return null;
            }
            // Only when the binder's local interface for this descriptor is already an
            // IAccountAccessor is it returned as is. Any other non-null binder gets a newly
            // constructed object on each call.
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
            if (queryLocalInterface instanceof IAccountAccessor) {
                return (IAccountAccessor) queryLocalInterface;
            }
            return new zzu(iBinder);
        }

        protected Stub() {
            super(null);
        }
    }
}
