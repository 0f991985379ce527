/*
 * Filters incoming BlePackets to the mounted machine's MAC, lets each mac-plus-serial pair through
 * once, and forwards DONE packets as set-ended and REPETITION packets as repetitions to the event
 * dispatcher. leave and connectMachine read the current machine from AppConfig.MountState and emit
 * a "dismount" or "mount" JSON message over the SocketManager, but only while it reports a
 * connection. connectMachine must find a machine with a non-empty id first, or it returns false
 * without touching the socket.
 */
package sonymobile.com.hardwareparser.socket

import org.json.JSONException
import org.json.JSONObject

import sonymobile.com.hardwareparser.AppConfig
import sonymobile.com.hardwareparser.ParserComponent
import sonymobile.com.hardwareparser.client.DebugLog
import sonymobile.com.hardwareparser.client.ParserEventDispatcher
import sonymobile.com.hardwareparser.messaging.BlePacket
import sonymobile.com.hardwareparser.messaging.MessageType

class SocketMachineHandler(socketHandler: SocketManager) : ReportListener {


    /**
     * Holds mac concatenated with serialNumber for every routed packet; this class only adds keys,
     * so a repeated pair is ignored for the handler's lifetime.
     */
    private val sentKeys: HashSet<String> = HashSet()

    /**
     * Kept nullable so every use below goes through a null check or safe call.
     */
    private var socketHandler: SocketManager? = socketHandler

    // Forwards a packet to the dispatcher according to its type
    private fun routeReport(repData: BlePacket) {
        DebugLog.instance.logEvent(ParserComponent.MachineHandler, 2)
        // Packet types other than DONE and REPETITION are logged here but not dispatched.
        if (repData.blePacketType == MessageType.DONE) {
            ParserEventDispatcher.instance.reportSetEnded(repData)
        } else if (repData.blePacketType == MessageType.REPETITION) {
            ParserEventDispatcher.instance.reportRepetition(repData)
        }
    }


    override fun handle(repData: BlePacket) {
        DebugLog.instance.logEvent(ParserComponent.MachineHandler, 1)
        val mac: String = repData.mac
        // Rejected MACs are dropped before the duplicate check, so they never take up a key.
        if (AppConfig.MountState.acceptsMac(mac)) {
            // For example, mac "AA" with serial 7 gives key "AA7"; a later packet with the same
            // pair is skipped.
            if (!sentKeys.contains(mac + repData.serialNumber)) {
                sentKeys.add(mac + repData.serialNumber)
                routeReport(repData)
            }
        }
    }

    fun leave() {
        DebugLog.instance.logEvent(ParserComponent.MachineHandler, 3)
        DebugLog.instance.log("SocketDebug Before if in Leave: ${AppConfig.MountState.currentMachine()?.get_id()}")
        if (AppConfig.MountState.currentMachine() != null) {
            DebugLog.instance.log("SocketDebug Leave: ${AppConfig.MountState.currentMachine()?.get_id()}")

            // When disconnected, only a log line is written; unlike connectMachine, no reopen is
            // requested.
            if (socketHandler != null && socketHandler!!.isConnected()) {
                try {
                    val dismountMessage = JSONObject()
                    dismountMessage.put("unmanaged Machine", AppConfig.MountState.currentMachine()?.get_id() ?: null)

                    socketHandler?.emit("dismount", dismountMessage)
                } catch (e: JSONException) {
                    DebugLog.instance.log("SocketDebug Exception: $e")
                }
            } else {
                DebugLog.instance.log("SocketDebug Leave not sent, socket was disconnected")
            }

        } else {
            DebugLog.instance.log("SocketDebug Not connected to: ${AppConfig.MountState.currentMachine()?.get_id() ?: null}")
        }
    }

    fun connectMachine(): Boolean {
        DebugLog.instance.logEvent(ParserComponent.MachineHandler, 4)
        DebugLog.instance.log("SocketDebug connectMachine")
        // The machine and its id are read afresh from MountState on each call, and an empty id
        // counts as unset.
        if (AppConfig.MountState.currentMachine() != null && AppConfig.MountState.currentMachine()?.get_id() != null && !AppConfig.MountState.currentMachine()?.get_id().isNullOrEmpty()) {
            DebugLog.instance.log("SocketDebug %%%%%% State machine mounted ${AppConfig.MountState.currentMachine()}")

            if (socketHandler != null && socketHandler!!.isConnected()) {
                try {
                    val mountMessage = JSONObject()
                    mountMessage.put("machine", AppConfig.MountState.currentMachine()?.get_id() ?: null)

                    socketHandler?.emit("mount", mountMessage)
                    DebugLog.instance.log("SocketDebug Machine connected: ${AppConfig.MountState.currentMachine()}")
                } catch (e: JSONException) {
                    DebugLog.instance.log("SocketDebug Exception: $e")
                }
            } else {
                DebugLog.instance.log("SocketDebug Mount not sent, socket was disconnected")
                // Asks the SocketManager to open the socket; the mount message is not resent from
                // this method.
                socketHandler?.openSocket()
            }
            // True means a machine with an id was set, not that the mount message was emitted.
            return true
        } else {
            DebugLog.instance.takeErrors("You need to set the machine before you connect")
            // The error goes through takeErrors rather than the plain debug log.
            return false
        }
    }
}
