/*
 * Binder stub base: the constructor registers this object under the descriptor, and onTransact
 * checks the interface token before handing user transactions to Z2.
 */
package com.google.android.gms.internal.base;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class zab extends Binder implements IInterface {
    @Override
    public final IBinder asBinder() {
        return this;
    }

    protected zab(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // 16777215 is IBinder.LAST_CALL_TRANSACTION; higher system codes go to Binder first, and
        // unhandled ones fall to Z2 without a token check.
        if (code > 16777215) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            data.enforceInterface(getInterfaceDescriptor());
        }
        return Z2(code, data, reply, flags);
    }

    protected boolean Z2(int code, Parcel data, Parcel reply, int flags) {
        throw null;
    }
}
