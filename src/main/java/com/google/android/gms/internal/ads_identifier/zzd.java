/*
 * Proxy over the binder: transaction 2 sends a boolean and returns one, and transaction 1 returns
 * a string.
 */
package com.google.android.gms.internal.ads_identifier;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class zzd extends zza implements zzf {
    @Override
    public final boolean r0(boolean flag) throws RemoteException {
        // Writes true through zzc.a, decodes the reply with zzc.b and recycles the reply before
        // returning.
        Parcel request = A();
        zzc.a(request, true);
        Parcel reply = D(2, request);
        boolean result = zzc.b(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final String zzc() throws RemoteException {
        Parcel reply = D(1, A());
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }

    zzd(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    }
}
