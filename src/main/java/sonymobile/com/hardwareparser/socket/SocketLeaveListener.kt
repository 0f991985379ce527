/*
 * Socket listener for the leave event. It logs the event and, when the first argument is non-null,
 * logs it as a JSONObject; otherwise it logs the event without data.
 */
package sonymobile.com.hardwareparser.socket

import io.socket.emitter.Emitter
import org.json.JSONObject
import sonymobile.com.hardwareparser.client.DebugLog

internal object SocketLeaveListener : Emitter.Listener {
  override fun call(vararg args: Any?) {
    DebugLog.log("SocketDebug leave")
    args[0]?.also { jsonData ->
      DebugLog.log("SocketDebug LEAVE event with data ${jsonData as JSONObject}")
    } ?: DebugLog.log("SocketDebug LEAVE event")
  }
}
