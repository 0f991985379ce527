/*
 * Runs on the main thread after a denied mount. It always logs the denial and adds a second entry
 * only when MountState reports a current machine.
 */
package sonymobile.com.hardwareparser.socket

import sonymobile.com.hardwareparser.client.DebugLog
import sonymobile.com.hardwareparser.AppConfig.MountState

internal object MountDeniedLogger : Runnable {
    override fun run() {
        DebugLog.log("SocketDebug Mount denied")
        if (MountState.currentMachine() != null) {
            DebugLog.log("mount denied")
        }
    }
}
