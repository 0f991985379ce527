/*
 * Binder proxy base whose request token is the descriptor given to its constructor. D makes a
 * two-way call and discards the reply; J makes a one-way call.
 */
package com.google.android.gms.internal.base;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class zaa implements IInterface {
    private final IBinder a;
    private final String b;

    protected final Parcel A() {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(this.b);
        return obtain;
    }

    /**
     * Both parcels are recycled in finally, so callers must not touch the request after this
     * returns.
     */
    protected final void D(int code, Parcel parcel) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            this.a.transact(code, parcel, obtain, 0);
            obtain.readException();
        } finally {
            parcel.recycle();
            obtain.recycle();
        }
    }

    /**
     * Flag 1 is IBinder.FLAG_ONEWAY, so no reply parcel is needed and the call does not wait for
     * the remote side.
     */
    protected final void J(int code, Parcel parcel) {
        try {
            this.a.transact(code, parcel, null, 1);
        } catch (RemoteException e) {
            throw sneakyThrow(e);
        } finally {
            parcel.recycle();
        }
    }

    protected zaa(IBinder iBinder, String descriptor) {
        this.a = iBinder;
        this.b = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        return this.a;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
