/*
 * Socket acknowledgement that reacts only when its first argument's text is exactly
 * "mount_denied", posting MountDeniedLogger to the main thread.
 */
package sonymobile.com.hardwareparser.socket

import android.os.Handler
import android.os.Looper
import io.socket.client.Ack

internal object MountDeniedAck : Ack {
    override fun call(vararg args: Any?) {
        if (args[0] != null && args[0].toString() == "mount_denied") {
            Handler(Looper.getMainLooper()).post(MountDeniedLogger)
        }
    }
}
