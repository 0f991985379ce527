/*
 * Socket listener that only writes a debug line when a connection timeout is emitted, ignoring any
 * arguments.
 */
package sonymobile.com.hardwareparser.socket

import io.socket.emitter.Emitter
import sonymobile.com.hardwareparser.client.DebugLog

internal object ConnectionTimeoutListener : Emitter.Listener {
  override fun call(vararg args: Any) {
    DebugLog.log("SocketDebug connection timeout")
  }
}
