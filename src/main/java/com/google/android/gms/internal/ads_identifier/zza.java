/*
 * Client-side Binder proxy base. A starts a request parcel stamped with the interface token, the
 * caller writes its arguments into it, then D sends it and hands back the reply.
 */
package com.google.android.gms.internal.ads_identifier;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class zza implements IInterface {
    private final IBinder a;
    private final String b;

    protected final Parcel A() {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(this.b);
        return obtain;
    }

    /**
     * Sends synchronously (flags 0), and readException rethrows an error reported by the remote
     * side. The request is always recycled; the reply is recycled here only on a RuntimeException,
     * otherwise the caller must recycle it.
     */
    protected final Parcel D(int code, Parcel parcel) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            this.a.transact(code, parcel, obtain, 0);
            obtain.readException();
        } catch (RuntimeException e) {
            obtain.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
        return obtain;
    }

    // The descriptor argument is not used; the advertising-ID interface token is always written.
    protected zza(IBinder iBinder, String descriptor) {
        this.a = iBinder;
        this.b = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";
    }

    @Override
    public final IBinder asBinder() {
        return this.a;
    }
}
