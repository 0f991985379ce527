/*
 * Advertising-ID service interface: one boolean call and one string-returning call.
 */
package com.google.android.gms.internal.ads_identifier;

import android.os.IInterface;
import android.os.RemoteException;

public interface zzf extends IInterface {
    boolean r0(boolean flag) throws RemoteException;

    String zzc() throws RemoteException;
}
