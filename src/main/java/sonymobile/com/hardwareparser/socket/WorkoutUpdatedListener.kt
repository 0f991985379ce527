/*
 * Socket listener that writes one debug line when a workout-updated event arrives, ignoring its
 * payload.
 */
package sonymobile.com.hardwareparser.socket

import io.socket.emitter.Emitter
import sonymobile.com.hardwareparser.client.DebugLog

internal object WorkoutUpdatedListener : Emitter.Listener {
  override fun call(vararg obj: Any) {
    DebugLog.log("SocketDebug workout updated")
  }
}
