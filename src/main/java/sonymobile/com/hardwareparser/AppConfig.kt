/*
 * Keeps process-wide parser state: the user and, in MountState, the application context, the
 * mounted machine, one RepParser and the socket objects. HardwareParserInternal writes the
 * credentials and the user here during init and swaps the mounted machine as tags arrive. The
 * socket manager is created on first use and kept for good. The machine handler is built over it
 * and dropped by reset.
 */
package sonymobile.com.hardwareparser

import android.content.Context
import sonymobile.com.hardwareparser.ble.RepParser
import sonymobile.com.hardwareparser.client.DebugLog
import sonymobile.com.hardwareparser.model.Machine
import sonymobile.com.hardwareparser.model.User
import sonymobile.com.hardwareparser.socket.ReportListener
import sonymobile.com.hardwareparser.socket.SocketMachineHandler
import sonymobile.com.hardwareparser.socket.SocketManager

/**
 * State of the parser: the guest user it is logged in as and what is mounted.
 */
object AppConfig {

    /**
     * setUser replaces this during init with a loaded or newly created guest user.
     */
    var user: User = User()

    /**
     * The mounted machine, the rep parser and the workout socket.
     */
    object MountState {

        private var context: Context? = null
        private var machine: Machine? = null
        // Created once and never replaced, so stop and start act on the same instance across
        // reset.
        private val parser = RepParser()
        private var socketManager: SocketManager? = null
        private var machineHandler: SocketMachineHandler? = null

        fun setContext(context: Context) {
            // Keeps the application context so that no activity is held; the given context is used
            // when there is none.
            this.context = context.applicationContext ?: context
        }

        fun setPackageName(packageName: String) {
            Model.appId = packageName
        }

        fun setClientSecret(clientSecret: String) {
            Model.clientSecret = clientSecret
        }

        fun setClientId(clientId: String) {
            Model.clientId = clientId
        }

        fun setUser(user: User) {
            AppConfig.user = user
        }

        /**
         * Forgets the mounted machine and the packets already reported for it; user, ids and the
         * socket stay.
         */
        fun reset() {
            DebugLog.logEvent(ParserComponent.Model, 1)
            machine = null
            machineHandler = null
        }

        fun parserComponent(): RepParser = parser

        fun setMachine(machine: Machine?) {
            DebugLog.logEvent(ParserComponent.Model, 2)
            this.machine = machine
        }

        fun currentMachine(): Machine? = machine

        fun socketManager(): SocketManager = socketManager ?: SocketManager().also { socketManager = it }

        /**
         * Packets count only from a sensor of the mounted machine.
         */
        fun acceptsMac(mac: String): Boolean = machine?.hasMac(mac) ?: false

        /**
         * Turns packets of the mounted machine into rep and set events, each packet once.
         */
        fun getReportListener(): ReportListener = machineHandler()

        // Calling socketManager() means that asking for the handler also creates the socket
        // manager if it is missing.
        fun machineHandler(): SocketMachineHandler =
                machineHandler ?: SocketMachineHandler(socketManager()).also { machineHandler = it }
    }
}
