/*
 * No-op Closeable: a ignores its arguments and returns one shared instance whose close does
 * nothing.
 */
package com.google.android.gms.internal.stats;

import java.io.Closeable;

public final class zzb implements Closeable {
    private static final zzb o = new zzb(false, null);

    @Override
    public final void close() {
    }

    private zzb(boolean flag, zzd extra) {
    }

    public static zzb a(boolean flag, zzc extra) {
        return o;
    }
}
