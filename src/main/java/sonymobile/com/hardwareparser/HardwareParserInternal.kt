/*
 * Runs the parser's life cycle and its tag handling. init stores the credentials in MountState and
 * posts InitRunnable, which signs up a new guest user or logs in a saved one. The server answers
 * through the callbacks here, and only onLoggedIn enables scans, NFC and workouts. BLE results and
 * NFC messages are posted to one HandlerThread, where BleScanner and NfcParser call back into
 * onBeaconSeen and onNfcTagRead. These look up the tag id among cached sites and machines and
 * mount a hit through MountState. A miss goes to the server, whose answer comes back in
 * onTagReceived to be cached and mounted.
 */
package sonymobile.com.hardwareparser

import android.annotation.SuppressLint
import android.bluetooth.le.ScanResult
import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.os.Parcelable
import sonymobile.com.hardwareparser.AppConfig.MountState
import sonymobile.com.hardwareparser.ble.BleScanner
import sonymobile.com.hardwareparser.messaging.MessageCallback
import sonymobile.com.hardwareparser.client.DebugLog
import sonymobile.com.hardwareparser.client.MachineDataExtractor
import sonymobile.com.hardwareparser.client.ParserEventDispatcher
import sonymobile.com.hardwareparser.model.Machine
import sonymobile.com.hardwareparser.model.Site
import sonymobile.com.hardwareparser.model.TagItem
import sonymobile.com.hardwareparser.model.User
import sonymobile.com.hardwareparser.server.ApiClientFactory
import sonymobile.com.hardwareparser.server.CookieJarProvider
import sonymobile.com.hardwareparser.server.GuestUserManager
import sonymobile.com.hardwareparser.server.ServerClient
import sonymobile.com.hardwareparser.server.ServerConfig
import sonymobile.com.hardwareparser.server.SocketListener
import sonymobile.com.hardwareparser.server.TagListener
import sonymobile.com.hardwareparser.server.TransferListener

object HardwareParserInternal : MessageCallback, TransferListener, SocketListener, TagListener {

    /**
     * Every catch block below clears this, so after any exception the public calls report
     * PARSER_NOT_INITIALIZED until onLoggedIn runs again.
     */
    private var initialized: Boolean = false
    /**
     * Set by startWorkout and cleared by stopWorkout and the catch blocks. While it is false, NFC
     * input is dropped and a beacon for a cached machine mounts nothing.
     */
    private var workoutActive: Boolean = false
    /**
     * Assigned in init before InitRunnable is posted, so the sign-up and login callbacks and
     * startWorkout can read it.
     */
    private lateinit var context: Context

    /**
     * The last NFC tag id after the 17-character trim, used to skip consecutive repeats. init and
     * dismountMachine empty it so the same tag can mount again.
     */
    private var lastTag: String = "";
    /**
     * Set by init and by the uncaught exception handler of the worker thread; post reads it to
     * decide whether to build a new thread.
     */
    private var threadNeedsRecreate: Boolean = false

    // A cache for quick search of tag items
    private val sites = ArrayList<Site>()
    /**
     * Filled only by onTagReceived and searched by tag id in onBeaconSeen and onNfcTagRead.
     */
    private val machines = ArrayList<Machine>()

    /**
     * Null until the first post, then bound to the looper of the current HandlerThread.
     */
    private var handler: Handler? = null

    /**
     * Returns before login completes. Success reaches the listener as reportParserStarted, failure
     * as a reported error.
     */
    fun init(listener: HardwareParserListener , clientId: String, clientSecret: String, context: Context){
        try {
            DebugLog.logEvent(ParserComponent.HardwareParserInternal, 1)
            DebugLog.log("init in hardware parse " + clientId)

            ServerClient.clearMissingTags()
            // Only the machine cache is cleared here; sites found earlier stay in the list.
            machines.clear()

            // Forces post() to build a fresh HandlerThread, so InitRunnable never runs on a looper
            // left over from an earlier init.
            threadNeedsRecreate = true
            // Emptied so that the first NFC read after init is never taken for a repeat.
            lastTag = ""

            this.context = context

            // Save the things we need to remember
            MountState.setContext(context)
            MountState.setPackageName(context.packageName)
            MountState.setClientSecret(clientSecret)
            MountState.setClientId(clientId)

            // Initialize all the things
            lastTag = ""
            // Drops any machine mounted before this init; the socket manager and the RepParser
            // stay.
            MountState.reset()


            DebugLog.log("before post in hardware parser")
            post(InitRunnable(listener , context))

        } catch (ex: Exception) {
            // init never sets initialized to true itself, so this only matters if an earlier login
            // had set it.
            initialized = false

            val errors = DebugLog.takeErrors("Exception in init " + ex)
            ParserEventDispatcher.reportError(ErrorCode.UNKNOWN_ERROR, errors)
        }
    }

    /**
     * Runs on the handler thread, so the guest user lookup and the sign-up or login request start
     * off the caller's thread.
     */
    private class InitRunnable(private val listener : HardwareParserListener, private val context : Context) : Runnable {

        override fun run() {

            // First thing we do is register the listener
            ParserEventDispatcher.setListener(listener)

            // Create the server client
            val serverClient = ServerClient
            // Initialized here, before the sign-up or login below goes through it.
            serverClient.initialize(context)

            // Check if we have a guest user, else create one
            val guestUser: User? = GuestUserManager.loadGuestUser(context)

            // A new guest user is stored in MountState before sign-up, so it is already the
            // current user while sign-up runs.
            if (guestUser == null) {
                DebugLog.log("No guest user saved, new user");

                val newUser = GuestUserManager.createGuestUser()
                MountState.setUser(newUser)
                // After sign-up, onSignedUp logs the new user in; onSignUpFailed reports that the parser
                // could not start.
                serverClient.signUp(newUser, HardwareParserInternal)
            } else {
                DebugLog.log("Old user")

                MountState.setUser(guestUser)
                // A saved guest user goes straight to login, with no sign-up.
                ServerClient.logIn(context, HardwareParserInternal)
            }
        }
    }

    /**
     * Keeps an id only in two shapes. Four colon-separated parts are uppercased, e.g.
     * "ab:cd:ef:01" gives "AB:CD:EF:01". One integer part is reduced to its number, e.g. " 42"
     * gives "42". Any other shape, e.g. "ab:cd", gives "".
     */
    @SuppressLint("DefaultLocale")
    private fun normalizeMac(mac: String) : String {

        DebugLog.logEvent(ParserComponent.HardwareParserInternal, 7)

        var macId = mac

        // An empty mac is returned unchanged.
        if (macId.length > 0) {
            // Uppercased before splitting, so letters compare equal whatever case the source used.
            macId = macId.toUpperCase()

            // ":"-separated parts, trailing empty parts are ignored
            val thisMac = macId.split(":").dropLastWhile { it.isEmpty() }

            if (thisMac.size == 1) {
                // A single element is parsed as an integer id
                macId = parseTrimmedInt(macId)
            } else if (thisMac.size != 4) {
                // Any other count than four parts is invalid
                macId = ""
            }
        }

        return macId
    }

    /**
     * Returns the number without whitespace or leading zeros, e.g. " 007 " gives "7". It returns
     * "" for text, for negatives such as "-5", and for values beyond Int range, which throw.
     */
    private fun parseTrimmedInt(str: String) : String {

        DebugLog.logEvent(ParserComponent.HardwareParserInternal, 8)

        var result = -1

        try {
            // Trim string for whitespaces
            val trimmed = str.trim { it <= ' ' }
            result = trimmed.toInt()
        }
        catch (e: NumberFormatException) {
            // If string was not an integer, an empty string is returned
        }

        // -1 means a parse failure, so negative numbers are rejected just like text that is not a
        // number.
        return if (result >= 0) result.toString() else ""
    }

    /**
     * The answer to a ServerClient.findTagItem request. When the item carries both a machine and a
     * site, only the machine is handled.
     */
    override fun onTagReceived(tagItem: TagItem) {

        DebugLog.logEvent(ParserComponent.HardwareParserInternal, 16)

        if (tagItem.machine != null) {
            DebugLog.log("machine or gym found")

            val machine = tagItem.machine

            // info_only machines are never cached, so every later read of their tag asks the
            // server again.
            if (machine!!.getMachineType() == Machine.Type.info_only) {
                DebugLog.log("info only not supported")
                return
            }

            // The same machine can be added more than once; lookups take the first match.
            machines.add(machine)
            // Mounting here happens whether or not a workout is active.
            MountState.setMachine(machine)

            if (machine.getMachineType() == Machine.Type.reps_only) {
                // Only reps machines start the parser; tag_only tags just report an exercise zone.
                MountState.parserComponent().start()

                val extractor = MachineDataExtractor

                // MachineDataExtractor reads the exercise names and four plate lists from the
                // machine: main and extra plates, each in kg and lb.
                ParserEventDispatcher.reportMachineMounted(
                        extractor.getExerciseNames(machine),
                        extractor.getMainKgPlates(machine),
                        extractor.getMainLbPlates(machine),
                        extractor.getExtraKgPlates(machine),
                        extractor.getExtraLbPlates(machine))

            } else if (machine.getMachineType() == Machine.Type.tag_only) {

                DebugLog.log("zone puck tag " + machine.getTag())
                ParserEventDispatcher.reportExerciseZone(MachineDataExtractor.getExerciseNames(machine))
            }

        } else if (tagItem.site != null) {
            DebugLog.log("got site from server " + tagItem.site!!.getName())

            // Cached so that later beacons of this site are answered in onBeaconSeen without a
            // server request.
            sites.add(tagItem.site!!)
            // A null site name is reported with a fixed placeholder; onBeaconSeen reports an empty
            // string in the same case.
            var siteName = tagItem.site!!.getName()

            if (siteName == null) {
                siteName = "Gym has no name"
            }

            ParserEventDispatcher.reportGymDiscovered(siteName)

        } else
            DebugLog.log("both site and machine was null")
    }

    /**
     * initialized stays false, so the parser stays unusable until init is called again.
     */
    override fun onLogInFailed(errorMessage: String) {
        DebugLog.logEvent(ParserComponent.HardwareParserInternal, 15)

        val errors = DebugLog.takeErrors("Could not log in " + errorMessage)
        ParserEventDispatcher.reportError(ErrorCode.PARSER_COULD_NOT_START, errors)
    }

    /**
     * Login follows sign-up with this object as callback, so onLoggedIn or one of the login
     * failures comes next.
     */
    override fun onSignedUp() {
        DebugLog.logEvent(ParserComponent.HardwareParserInternal, 12)
        ServerClient.logIn(context, HardwareParserInternal)
    }

    /**
     * BleScanner calls this on the handler thread for every scan result that is not a version 3
     * packet.
     */
    override fun onBeaconSeen(mac: String) {

        DebugLog.logEvent(ParserComponent.HardwareParserInternal, 10, mac)

        var idSub : String

        // Remove the year and day from the beacon id received
        if (mac.length == 17) {
            // A 17-character id keeps only its last 11 characters, e.g. "ABCDEFGHIJKLMNOPQ"
            // becomes "GHIJKLMNOPQ"; any other length is used as is.
            idSub = mac.substring(6, mac.length)
        } else
            idSub = mac

        // First check if this is a gym
        var site = sites.firstOrNull {it.hasBeacon(idSub)}
        if (site != null) {
            ParserEventDispatcher.reportGymDiscovered(site.getName() ?: "")
            return
        }

        // Now check if this is the id of a machine
        var machine = machines.firstOrNull{it.getTag() == idSub}
        if (machine != null) {
            DebugLog.log("machine in list via beacon");

            // A beacon for the machine that is already mounted changes nothing.
            if (MountState.currentMachine()?.getTag() == machine.getTag()) {
                return
            }

            // Unlike onNfcTagRead, this check runs only after a cached machine is found, so sites are
            // reported even with no workout.
            if (!workoutActive) {
                DebugLog.log("ble sent before workout started")
                return
            }

            var extractor = MachineDataExtractor

            // Mounting by beacon only swaps the machine in MountState; the rep parser is neither
            // started nor stopped here.
            if (machine.getMachineType() == Machine.Type.reps_only) {

                MountState.setMachine(machine)

                ParserEventDispatcher.reportMachineMounted(
                        extractor.getExerciseNames(machine),
                        extractor.getMainKgPlates(machine),
                        extractor.getMainLbPlates(machine),
                        extractor.getExtraKgPlates(machine),
                        extractor.getExtraLbPlates(machine))
            }  else if (machine.getMachineType() == Machine.Type.tag_only) {

                DebugLog.log("zone puck tapped beacon")
                MountState.setMachine(machine)

                ParserEventDispatcher.reportExerciseZone(extractor.getExerciseNames(machine))
            }

            // Returning here keeps a cached machine from also triggering the server lookup below,
            // which sends the full untrimmed id.
            return
        }

        // If no machine/site found, we most make a server request
        ServerClient.findTagItem(mac, this)
    }

    /**
     * Reported like a failed login. A new sign-up is tried only by a later init that finds no
     * saved guest user.
     */
    override fun onSignUpFailed(errorMessage: String) {
        DebugLog.logEvent(ParserComponent.HardwareParserInternal, 13)

        val errors = DebugLog.takeErrors("Could not sign up " + errorMessage)
        ParserEventDispatcher.reportError(ErrorCode.PARSER_COULD_NOT_START, errors)
    }

    /**
     * NfcParser calls this on the handler thread with each non-empty record payload.
     */
    override fun onNfcTagRead(mac: String) {

        DebugLog.logEvent(ParserComponent.HardwareParserInternal, 11, mac)

        if (!workoutActive) {
            return
        }

        // Remove the year and day from the beacon id received
        var tagCopy: String
        // Same trim as in onBeaconSeen: a 17-character id keeps its last 11 characters.
        if (mac.length == 17) {
            tagCopy = mac.substring(6, mac.length)
        } else
            tagCopy = mac

        // Only consecutive repeats are dropped: A, A, B, A handles A, B, A. lastTag is updated
        // before any later early return, so a repeat is still skipped even if the first read
        // mounted nothing.
        val receivedAgain = tagCopy == lastTag
        lastTag = tagCopy

        if (receivedAgain) {
            return
        }

        // The shortened tag is used here, while the server lookup below gets the full mac.
        val machine = machines.firstOrNull{it.getTag() == tagCopy}

        if (machine != null) {
            val currentMachine = MountState.currentMachine()

            // Re-reading the machine that is already mounted leaves the parser as it is.
            if (currentMachine?.getTag() == machine.getTag()) {
                return;
            }

            var extractor = MachineDataExtractor

            if (machine.getMachineType() == Machine.Type.reps_only) {

                MountState.setMachine(machine)
                // The machine is set before the parser starts, so the parser sees the new machine.
                MountState.parserComponent().start()

                ParserEventDispatcher.reportMachineMounted(
                        extractor.getExerciseNames(machine),
                        extractor.getMainKgPlates(machine),
                        extractor.getMainLbPlates(machine),
                        extractor.getExtraKgPlates(machine),
                        extractor.getExtraLbPlates(machine))

            }  else if (machine.getMachineType() == Machine.Type.tag_only) {

                // Going from a reps machine to a zone tag stops the rep parser before the zone is
                // mounted.
                if (currentMachine?.getMachineType() == Machine.Type.reps_only) {
                    MountState.parserComponent().stop()
                }

                MountState.setMachine(machine)
                ParserEventDispatcher.reportExerciseZone(extractor.getExerciseNames(machine))
            }

        } else {

            // A tag that is not cached goes to the server on every read; the answer mounts through
            // onTagReceived.
            ServerClient.findTagItem(mac, this)
        }
    }

    /**
     * Called on the caller's thread. Only the check and the post happen here; all parsing happens
     * later on the handler thread.
     */
    fun onBleScanResult(scanResult: ScanResult) {

        DebugLog.logEvent(ParserComponent.HardwareParserInternal, 4)

        try {
            // Results that arrive before onLoggedIn are reported and dropped, not queued.
            if (!initialized) {
                ParserEventDispatcher.reportError(ErrorCode.PARSER_NOT_INITIALIZED)
                return
            }

            post(ScanRunnable(scanResult))
        } catch (ex: Exception) {
            // Any exception here disables the parser until a new login and ends the workout.
            initialized = false
            workoutActive = false
            val errors = DebugLog.takeErrors("Exception in newBleScanResult " + ex)
            ParserEventDispatcher.reportError(ErrorCode.UNKNOWN_ERROR, errors)
        }
    }

    private class ScanRunnable(private val scanResult: ScanResult) : Runnable {

        override fun run() {
            // Runs on the handler thread, so scan processing and tag callbacks happen one at a
            // time, in the order they were posted.
            BleScanner.process(scanResult, HardwareParserInternal, MountState.parserComponent())
        }
    }

    fun onNfcParcelables(parcelableArray: Array<Parcelable>) {

        DebugLog.logEvent(ParserComponent.HardwareParserInternal, 5)

        try {
            if (!initialized) {
                ParserEventDispatcher.reportError(ErrorCode.PARSER_NOT_INITIALIZED)
                return
            }

            // NFC reads outside a workout are dropped here on the caller's thread; BLE results are
            // always posted.
            if (!workoutActive) {
                DebugLog.log("nfc sent before workout started")
                return
            }

            // The array is handed over as is; NfcParser reads it later on the handler thread.
            post(NfcRunnable(parcelableArray))

        } catch (ex: Exception) {
            initialized = false
            workoutActive = false
            val errors = DebugLog.takeErrors("Exception in newNfcParcelable " + ex)
            ParserEventDispatcher.reportError(ErrorCode.UNKNOWN_ERROR, errors)
        }
    }

    private class NfcRunnable(private val parcelables: Array<Parcelable>) : Runnable {

        override fun run() {
            NfcParser.parseParcels(parcelables, HardwareParserInternal)
        }

    }

    /**
     * Needs a completed login. The socket connects through the lazily created socket manager,
     * using the server's socket URL and the shared cookie jar.
     */
    fun startWorkout() {
        try {
            DebugLog.logEvent(ParserComponent.HardwareParserInternal, 2)

            if (!initialized) {
                ParserEventDispatcher.reportError(ErrorCode.PARSER_NOT_INITIALIZED)
                return
            }

            // The flag is set before the socket connects; if connect or open throws, the catch
            // clears it again along with initialized.
            workoutActive = true

            // Create the SSL context for the secure socket connection
            val sslContext = ApiClientFactory.createSslContext(context)

            MountState.socketManager().connect(context, sslContext, CookieJarProvider.cookieJar, ServerConfig.socketUrl())
            // The socket is opened only after connect has set it up on the same SocketManager
            // instance.
            MountState.socketManager().openSocket()

        } catch (ex: Exception) {
            initialized = false
            workoutActive = false
            val errors = DebugLog.takeErrors("Exception in startWorkout " + ex)
            ParserEventDispatcher.reportError(ErrorCode.UNKNOWN_ERROR, errors)
        }
    }

    // Signals the parser that we want to stop the current workout session
    fun stopWorkout() {

        DebugLog.logEvent(ParserComponent.HardwareParserInternal, 3)

        try {
            if (!initialized) {
                ParserEventDispatcher.reportError(ErrorCode.PARSER_NOT_INITIALIZED)
                return
            }

            // The flag is cleared before the disconnect, so BLE and NFC input stop being handled
            // even if the disconnect throws.
            workoutActive = false

            // The socket manager itself is kept, so the next startWorkout reconnects the same
            // instance.
            MountState.socketManager().disconnect();

        } catch (ex: Exception) {
            initialized = false
            workoutActive = false
            val errors = DebugLog.takeErrors("Exception in stop workout " + ex)
            ParserEventDispatcher.reportError(ErrorCode.UNKNOWN_ERROR, errors)
        }
    }

    // Resets the state of the dynamic machine data
    fun dismountMachine() {

        DebugLog.logEvent(ParserComponent.HardwareParserInternal, 6)

        try {
            // Reset all dynamic machine variables
            lastTag = ""
            // The parser is stopped before MountState is reset, while the current parser component
            // is still reachable.
            MountState.parserComponent().stop()

            // This also drops the machine handler, so the next getReportListener builds a new one
            // over the same socket manager.
            MountState.reset()

        } catch (ex: Exception) {
            initialized = false
            workoutActive = false
            val errors = DebugLog.takeErrors("Exception in dismountMachine " + ex)
            ParserEventDispatcher.reportError(ErrorCode.UNKNOWN_ERROR, errors)
        }

    }

    /**
     * Reports the same error as onSignUpRefused, so the listener cannot tell a refused login from
     * a refused sign-up.
     */
    override fun onLogInRefused() {
        DebugLog.logEvent(ParserComponent.HardwareParserInternal, 21)
        ParserEventDispatcher.reportError(ErrorCode.APP_NOT_AUTHORISED)
    }

    /**
     * This is the only place that sets initialized to true; scans, NFC and workout calls are
     * rejected until this callback has run.
     */
    override fun onLoggedIn() {

        DebugLog.logEvent(ParserComponent.HardwareParserInternal, 14)

        initialized = true

        DebugLog.log("parser is started")
        ParserEventDispatcher.reportParserStarted()
    }

    /**
     * Every error delivered here is reported as NO_INTERNET, with the collected debug errors
     * attached.
     */
    override fun onError(errorMessage: String) {
        DebugLog.logEvent(ParserComponent.HardwareParserInternal, 18)

        val errors = DebugLog.takeErrors(errorMessage)
        ParserEventDispatcher.reportError(ErrorCode.NO_INTERNET, errors)
    }

    /**
     * Nothing is cached for the missing tag, so the next read of it asks the server again.
     */
    override fun onTagUnavailable() {
        DebugLog.logEvent(ParserComponent.HardwareParserInternal, 19)
        ParserEventDispatcher.reportError(ErrorCode.HARDWARE_NOT_FOUND)
    }

    override fun onSignUpRefused() {
        DebugLog.logEvent(ParserComponent.HardwareParserInternal, 20)
        ParserEventDispatcher.reportError(ErrorCode.APP_NOT_AUTHORISED)
    }

    /**
     * Every runnable, InitRunnable included, goes through here, so they all run one at a time on a
     * single thread.
     */
    fun post(runnable: Runnable) {
        DebugLog.logEvent(ParserComponent.HardwareParserInternal, 9)

        // We create a new handler if handler is null or thread needs to be recreated
        if (threadNeedsRecreate || handler == null) {

            DebugLog.log("create new thread")

            val thread = HandlerThread("HandlerThread")
            // start has to come first, because thread.looper is only available once the thread is
            // running.
            thread.start()

            // The flag is cleared before the handler is installed; an uncaught exception on the
            // new thread sets it again.
            threadNeedsRecreate = false

            // A thread that died from an uncaught exception is recreated on the next post
            thread.uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, _ -> threadNeedsRecreate = true }

            // After the handler is replaced, later posts go to the new thread; runnables already
            // queued on the old thread stay there.
            handler = Handler(thread.looper)
        }

        handler?.post(runnable)
    }
}
