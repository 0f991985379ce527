/*
 * Handler initialised with a native address and context, then connecting or disconnecting by
 * address.
 */
package com.elnoro.mds;

import android.content.Context;

public interface LegacyHandlerInterface {
  boolean init(long jniAdress, Context context);
  int connect(String address);
  int disconnect(String address);
}
