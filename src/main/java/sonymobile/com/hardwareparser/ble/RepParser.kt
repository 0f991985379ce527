/*
 * Keeps one started flag that gates the other calls: handle drops every packet until start has
 * run, and stop calls leave on the machine handler only after a start. A stop without a start, or
 * a second stop, only logs and stays stopped.
 */
package sonymobile.com.hardwareparser.ble

import sonymobile.com.hardwareparser.AppConfig
import sonymobile.com.hardwareparser.ParserComponent
import sonymobile.com.hardwareparser.client.DebugLog
import sonymobile.com.hardwareparser.messaging.BlePacket

/**
 * Counts reps of the mounted reps machine: while started, its packets go to the report listener,
 * and the machine is mounted at the server.
 */
class RepParser {

    var isStarted = false
        private set

    fun start() {
        DebugLog.logEvent(ParserComponent.BleParser, 1)
        isStarted = true
        AppConfig.MountState.machineHandler().connectMachine()
    }

    fun stop() {
        DebugLog.logEvent(ParserComponent.BleParser, 2)
        if (isStarted) {
            AppConfig.MountState.machineHandler().leave()
        }
        isStarted = false
    }

    fun handle(packet: BlePacket) {
        if (isStarted) {
            AppConfig.MountState.getReportListener().handle(packet)
        }
    }
}
