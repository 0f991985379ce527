/*
 * Socket listener that writes one debug line for the enter event and ignores its arguments.
 */
package sonymobile.com.hardwareparser.socket

import io.socket.emitter.Emitter
import sonymobile.com.hardwareparser.client.DebugLog

internal object SocketEnterListener : Emitter.Listener {
  override fun call(vararg args: Any) {
    DebugLog.log("SocketDebug enter")
  }
}
