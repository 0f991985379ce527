/*
 * Opens and manages a Socket.IO connection to the server. It turns the server's "event" messages
 * into rep reports and dismount actions, and it re-sends a mount request after each reconnect.
 * Callers must use connect first, which builds the socket and binds all listeners, then openSocket
 * to start the connection. emit sends data while the socket exists, and disconnect tears the
 * socket down. The connecting, pendingMount and reconnectAttempts fields are shared between the
 * public calls and the listeners, which run on the socket's event thread. Work that reads
 * AppConfig.MountState is posted to the main looper.
 */
package sonymobile.com.hardwareparser.socket

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.franmontiel.persistentcookiejar.ClearableCookieJar
import io.socket.client.Ack
import io.socket.client.IO
import io.socket.client.Manager
import io.socket.client.Socket
import io.socket.emitter.Emitter
import io.socket.engineio.client.Transport
import java.security.KeyStore
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import org.json.JSONException
import org.json.JSONObject
import sonymobile.com.hardwareparser.AppConfig
import sonymobile.com.hardwareparser.ErrorCode
import sonymobile.com.hardwareparser.ParserComponent
import sonymobile.com.hardwareparser.messaging.BlePacket
import sonymobile.com.hardwareparser.messaging.MessageType
import sonymobile.com.hardwareparser.client.DebugLog
import sonymobile.com.hardwareparser.client.ParserEventDispatcher
import sonymobile.com.hardwareparser.HardwareParserInternal
import sonymobile.com.hardwareparser.server.ApiClientFactory
import sonymobile.com.hardwareparser.server.ApiKeyProvider
import sonymobile.com.hardwareparser.socket.ReportListener.ReportStage

/**
 * This class handles all socket communication *from* the app.
 *
 * Communication from the server is handled seperately accross multiple Emitter.Listeners, defined
 * in this file.
 */
class SocketManager {

    /**
     * Null until connect builds a socket, and null again after disconnect. emit, openSocket and
     * isConnected treat a null socket as nothing to do or not connected.
     */
    private var socket: Socket? = null

    // setup
    private var connecting = false
    /**
     * Set by connect before initSocket runs, because fetchSessionId reads the cookie jar. Reading
     * it before connect throws UninitializedPropertyAccessException.
     */
    private lateinit var cookieJar: ClearableCookieJar
    private lateinit var context: Context
    /**
     * Counts reconnect errors since the last openSocket or successful connect;
     * reconnectErrorListener gives up once it reaches 5.
     */
    private var reconnectAttempts = 0
    /**
     * True when the next EVENT_CONNECT should re-send a mount for the current machine; set by the
     * disconnect and unauthorized listeners.
     */
    private var pendingMount = false

    private var lastDisconnectReason: String? = null

    // Connect

    fun connect(context: Context, sslContext: SSLContext, cookieJar: ClearableCookieJar, socketUrl: String) {
        DebugLog.instance.logEvent(ParserComponent.SocketHandler, 1)

        // Both lateinit fields must be assigned before initSocket, since the HTTPS branch passes
        // context to ApiClientFactory.
        this.context = context
        this.cookieJar = cookieJar

        initSocket(socketUrl)
        // initSocket either assigns a socket or throws, so this check only matters if IO.socket itself
        // returns null.
        if (socket == null) {
            DebugLog.instance.log("Socket was null")
            return
        }

        // Transport and reconnect events come from the manager returned by io(), not from the
        // socket. Every new transport gets cookie and API key headers through this listener.
        socket!!.io().on(Manager.EVENT_TRANSPORT, TransportListener(socketUrl, cookieJar))
                .on(Manager.EVENT_RECONNECT, reconnectListener)
                .on(Manager.EVENT_RECONNECT_ATTEMPT, reconnectAttemptListener)
                .on(Manager.EVENT_RECONNECT_ERROR, reconnectErrorListener)
                .on(Manager.EVENT_RECONNECT_FAILED, reconnectFailedListener)
                .on(Manager.EVENT_ERROR, errorListener)
        // Only the rtc, unauthorized, connect and disconnect listeners change state; enter, leave
        // and workout do nothing, and connect-error only logs.
        socket!!.on(Socket.EVENT_CONNECT, connectListener)
                .on(EVENT_RTC, rtcEventListener)
                .on(EVENT_ENTER, enterListener)
                .on(EVENT_LEAVE, leaveListener)
                .on(EVENT_UNAUTHORIZED, unauthorizedListener)
                .on(EVENT_WORKOUT, workoutListener)
                .on(Socket.EVENT_DISCONNECT, disconnectListener)
                .on(Socket.EVENT_CONNECT_ERROR, connectErrorListener)
    }

    /**
     * Any failure while building the socket, from cookie parsing to trust-manager setup, is
     * rethrown as RuntimeException to connect's caller.
     */
    private fun initSocket(serverUrl: String) {
        DebugLog.instance.logEvent(ParserComponent.SocketHandler, 4)
        try {
            pendingMount = false
            val socketOptions = IO.Options()
            // forceNew makes the socket use a new Manager instead of a cached one for the same
            // URL, so listeners bound by an earlier connect are not shared.
            socketOptions.forceNew = true

            // Get the session cookie
            val sessionId = fetchSessionId(serverUrl)

            // Add the session id into the query string of our socket metadata
            socketOptions.query = "session_id=$sessionId"

            DebugLog.instance.log("SocketDebug initSocket")

            // must add the SSL client and trust manager for secure requests if this is https
            if (serverUrl.startsWith("https://")) {

                // Client-side TLS setup comes from ApiClientFactory, while server certificates are
                // checked by the platform default trust manager.
                val sslContext = ApiClientFactory.createSslContext(context)
                val trustManager = defaultTrustManager()

                val okHttpClient = OkHttpClient.Builder()
                        .sslSocketFactory(sslContext.socketFactory, trustManager)
                        .build()

                // must set these properties on IO before creating socket
                IO.setDefaultOkHttpWebSocketFactory(okHttpClient)
                // These IO defaults are static, so they apply to every socket the process creates
                // afterwards through IO.
                IO.setDefaultOkHttpCallFactory(okHttpClient)

                // config using OkHttpClient
                socketOptions.callFactory = okHttpClient
                socketOptions.webSocketFactory = okHttpClient
                socket = IO.socket(serverUrl, socketOptions)
            }

            socket = IO.socket(serverUrl, socketOptions)

        } catch (e: Exception) {
            throw RuntimeException(e)
        }

    }

    /**
     * Initialising the factory with a null KeyStore selects the system's default trusted
     * certificates. first() throws NoSuchElementException if no X509 manager exists, and
     * initSocket wraps that.
     */
    private fun defaultTrustManager(): X509TrustManager {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        factory.init(null as KeyStore?)
        return factory.trustManagers.filterIsInstance<X509TrustManager>().first()
    }

    /**
     * Looks for the express.sid cookie, keeps the text before the first dot and drops its first
     * four characters, so "abcdXYZ.sig" gives "XYZ". If no such cookie exists, the result is
     * empty. If the cookie appears more than once, the last one wins. A part shorter than four
     * characters throws StringIndexOutOfBoundsException.
     */
    private fun fetchSessionId(serverUrl: String): String {
        DebugLog.instance.logEvent(ParserComponent.SocketHandler, 5)
        var sessionId = ""

        // Get the session request cookie
        val cookies = cookieJar.loadForRequest(HttpUrl.parse(serverUrl))
        for (cookie in cookies) {
            if ("express.sid" == cookie.name()) {
                val v = cookie.value()

                val parts = v.split(".").toTypedArray()
                if (parts.isNotEmpty()) {
                    sessionId = parts[0].substring(4)
                } else {
                    sessionId = v.substring(4)
                }
            }
        }
        DebugLog.instance.log("socket session id found: " + sessionId.isNotEmpty())
        return sessionId
    }

    /**
     * Returns true while an attempt started by openSocket is still pending, as well as once
     * connected. connecting is cleared by the connect, disconnect and unauthorized listeners and
     * by disconnect.
     */
    fun isConnected(): Boolean {
        DebugLog.instance.log("SocketDebug connected: " + (socket?.connected()
                ?: "null") + ", connecting:" + connecting)
        return socket != null && (socket!!.connected() || connecting)
    }

    /**
     * Open the socket.
     */
    fun openSocket() {
        DebugLog.instance.logEvent(ParserComponent.SocketHandler, 7)
        // Resetting reconnectAttempts gives each explicit open a fresh budget of reconnect errors.
        if (socket != null) {
            socket!!.connect()
            connecting = true
            reconnectAttempts = 0
            DebugLog.instance.log("SocketDebug Connection initiated, connected: " + socket?.connected())
        } else {
            DebugLog.instance.log("SocketDebug Connect failed, no socket")
        }
    }

    /**
     * Close the socket if it is open, and set the socket reference to null.
     */
    fun disconnect() {
        DebugLog.instance.logEvent(ParserComponent.SocketHandler, 8)
        // Once the socket is null, isConnected returns false and openSocket only logs. A new
        // connect call is needed to build another socket.
        connecting = false
        if (socket != null) {
            DebugLog.instance.log("SocketDebug Closing socket")
            // The socket is disconnected and then closed.
            socket?.disconnect()
            socket?.close()
            socket = null
        } else {
            DebugLog.instance.log("SocketDebug Not closing socket, already null")
        }
    }

    // EMIT
    fun emit(key: String, jsonObject: JSONObject?) {
        // Every emit, whatever its key, gets a MountAckListener, so any ack equal to
        // "mount_denied" triggers the denied handling. Nothing is sent while the socket is null.
        DebugLog.instance.logEvent(ParserComponent.SocketHandler, 6)
        socket?.emit(key, jsonObject, MountAckListener(key))
    }

    /**
     * Runs on the socket's event thread. Observer reports are handled inline, while dismounts are
     * posted to the main looper because they act on the mounted machine.
     */
    private fun handleEvent(type: EventType?, payload: JSONObject) {
        DebugLog.instance.logEvent(ParserComponent.SocketHandler, 2)
        if (type == null) {
            DebugLog.instance.log("SocketDebug type is null $payload")
        } else {
            when (type) {
                SocketManager.EventType.OBSERVER_EMITTED -> {
                    DebugLog.instance.log("SocketDebug observer_emitted $payload")
                    val target = payload["target"] as JSONObject
                    // An unrecognised stage string gives null, which is only logged.
                    val reportType = ReportStage.fromValue(target.getString("type"))

                    if (reportType != null) {
                        when(reportType) {
                            // All four stages go the same way. The listener is read fresh for each
                            // event, so when it is null the packet is built and then dropped.
                            ReportStage.COMBINED, ReportStage.DONE, ReportStage.REP, ReportStage.WEIGHT ->
                                handleRep(target, AppConfig.MountState.getReportListener())
                        }

                    } else {
                        DebugLog.instance.log("SocketDebug No type in event")
                    }

                }
                SocketManager.EventType.USER_DISMOUNTED -> try {
                    DebugLog.instance.log("SocketDebug user_dismounted event $payload")
                    val targetObject = payload.getJSONObject("target")
                    // A missing target or _id throws JSONException, which is logged, and nothing
                    // is posted.
                    val id = targetObject.getString("_id")

                    // handled on the main thread
                    Handler(Looper.getMainLooper()).post(MachineMatchRunnable(id))
                } catch (e: JSONException) {
                    DebugLog.instance.log("SocketDebug " + SocketManager::class.java.simpleName + " Couldn't parse event type " + payload.toString())
                }

            }
        }
    }

    /**
     * Builds a BlePacket from one report and hands it to the listener. mac, s1, s2, status and sn
     * are required; if any is missing, the exception is logged and the listener is not called.
     */
    private fun handleRep(target: JSONObject, reportListener: ReportListener?) {
        DebugLog.instance.logEvent(ParserComponent.SocketHandler, 3)
        try {

            val mac = target.getString("mac") ?: ""
            val s1 = target.getInt("s1")
            val s2 = target.getInt("s2")
            val status = target.getInt("status")
            var count = 0
            if (target.has("count")) {
                DebugLog.instance.log("Reps in packet")
                count = target.getInt("count")
            }
            // The optional t1 to t4 and count values default to 0 when absent.
            val t1 = if (target.has("t1")) target.getInt("t1") else 0
            val t2 = if (target.has("t2")) target.getInt("t2") else 0
            val t3 = if (target.has("t3")) target.getInt("t3") else 0
            val t4 = if (target.has("t4")) target.getInt("t4") else 0
            val sn = target.getString("sn")
            // For example, status 2 gives DONE, 1 gives REPETITION, and 0 or 3 gives UNKNOWN.
            val messageType = when (status) {
                1 -> MessageType.REPETITION
                2 -> MessageType.DONE
                else -> MessageType.UNKNOWN
            }
            // Positions that the socket report does not carry are filled with 0 or an empty
            // string.
            val dataPacket = BlePacket(
                    0,
                    0,
                    count,
                    0,
                    0,
                    0,
                    t1,
                    t2,
                    t3,
                    t4,
                    0, 0, 0, 0, 0,
                    s1,
                    s2,
                    "",
                    messageType,
                    mac,
                    sn)

            DebugLog.instance.log("new socket rep " + dataPacket.deviceCount)

            reportListener?.handle(dataPacket)
        } catch (e: Exception) {
            DebugLog.instance.log("socket rep exception $e")
        }
    }

    /**
     * Listens for communication from server.
     */
    private val rtcEventListener = RtcEventListener()

    /**
     * Expects a JSONObject as the first argument. A payload without "type" is logged and dropped,
     * while an unknown type string reaches handleEvent as null.
     */
    private inner class RtcEventListener : Emitter.Listener {
        override fun call(vararg args: Any) {
            DebugLog.instance.log("SocketDebug RTC event [" + args.size + "]")

            val payload = args[0] as JSONObject
            val type: EventType?

            try {
                val typeString = payload.getString("type")
                type = SocketManager.EventType.Lookup.fromValue(typeString)
                handleEvent(type, payload)
            } catch (e: JSONException) {
                DebugLog.instance.log("SocketDebug " + RtcEventListener::class.java.simpleName + " Could not get type, exception: " + e.message + " from:" + payload.toString())
            }
        }
    }

    enum class EventType(private val type: String) {
        OBSERVER_EMITTED("observer_emitted"), USER_DISMOUNTED("user_dismounted");

        companion object Lookup {
            /**
             * Scans the values in declaration order for an exact, case-sensitive match, returning
             * null for null input or when no value matches.
             */
            fun fromValue(value: String?): EventType? {
                if (value != null) {
                    for (v in values()) {
                        if (v.type.contentEquals(value)) {
                            return v
                        }
                    }
                }
                return null
            }
        }
    }

    // CONNECTION LISTENERS

    private val enterListener = Emitter.Listener { }

    private val leaveListener = Emitter.Listener { }

    /**
     * Clears connecting so isConnected drops to false, and sets pendingMount so the next
     * successful connect re-sends the mount before the app is told of the error.
     */
    private val unauthorizedListener = Emitter.Listener {
        DebugLog.instance.log("SocketDebug unauthorized")
        lastDisconnectReason = "unauthorized"
        pendingMount = true
        lastDisconnectReason = ""
        connecting = false
        ParserEventDispatcher.instance.reportError(ErrorCode.APP_NOT_AUTHORISED)
    }

    private val workoutListener = Emitter.Listener { }

    /**
     * After a reconnect, the server is told again which machine is mounted, because disconnect and
     * unauthorized set pendingMount.
     */
    private val connectListener = Emitter.Listener {
        DebugLog.instance.log("SocketDebug EVENT_CONNECT " + socket?.connected())
        if (pendingMount) {

            val data = JSONObject()

            val mainThreadHandler = Handler(Looper.getMainLooper())
            mainThreadHandler.post(object : Runnable {
                override fun run() {
                    try {
                        // The current machine is read on the main thread. With no machine or no
                        // id, no mount is sent.
                        val machine = AppConfig.MountState.currentMachine()
                        if (machine != null) {
                            val machineId = machine.get_id()
                            if (machineId != null) {
                                data.put("machine", machineId)
                                socket?.emit("mount", data, Ack { })
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
            // The flag is cleared right after posting, before the runnable runs, so a second
            // connect event does not post another mount.
            pendingMount = false
        }
        connecting = false
        reconnectAttempts = 0
    }

    /**
     * Marks a re-mount as needed for the next EVENT_CONNECT and clears the pending-connection
     * flag.
     */
    private val disconnectListener = Emitter.Listener {
        DebugLog.instance.log("SocketDebug connection terminated")
        pendingMount = true
        lastDisconnectReason = ""
        connecting = false
    }

    private val timeoutListener = Emitter.Listener {
        DebugLog.instance.log("Connection timeout")
    }

    private val connectErrorListener = Emitter.Listener {
        DebugLog.instance.log("SocketDebug connection error")
    }

    private val connectingListener = Emitter.Listener {
        DebugLog.instance.log("SocketDebug connecting")
    }

    private val reconnectingListener = Emitter.Listener {
        DebugLog.instance.log("SocketDebug reconnecting")
    }

    private val reconnectListener = Emitter.Listener {
        DebugLog.instance.log("SocketDebug reconnect")
    }

    private val reconnectAttemptListener = Emitter.Listener {
        DebugLog.instance.log("SocketDebug Reconnect attempt ")
    }

    /**
     * Errors one to five raise reconnectAttempts from 0 to 5. The sixth error sees 5, tears the
     * socket down through disconnect and reports NO_INTERNET.
     */
    private val reconnectErrorListener = Emitter.Listener {
        DebugLog.instance.log("SocketDebug Reconnect error")
        if (reconnectAttempts >= 5) {
            DebugLog.instance.log("SocketDebug Reconnect max attempt $reconnectAttempts - show warning now")
            disconnect()
            ParserEventDispatcher.instance.reportError(ErrorCode.NO_INTERNET)
        } else if (reconnectAttempts < 5) {
            reconnectAttempts += 1
        }
    }

    private val reconnectFailedListener = Emitter.Listener {
        DebugLog.instance.log("SocketDebug EVENT_RECONNECT_FAILED")

    }

    private val errorListener = Emitter.Listener {
        DebugLog.instance.log("SocketDebug EVENT_ERROR")
    }

    private val pongListener = Emitter.Listener { args ->
        if (args[0] != null) {
            val latency = args[0] as Long
            val data = HashMap<String, Long>()
            data["pong_time"] = latency
        }
    }

    /**
     * Receives the server's reply to emit and compares its first value with MOUNT_DENIED.
     */
    class MountAckListener(private val key: String) : Ack {

        companion object {
            /**
             * Posted to the main looper on a denied mount; it only logs, adding a note when a
             * machine is currently mounted.
             */
            object MountDeniedRunnable : Runnable {

                override fun run() {
                    DebugLog.instance.log("SocketDebug Mount denied")
                    val machine = AppConfig.MountState.currentMachine()
                    if (machine != null) {
                        DebugLog.instance.log("mount denied when we are on another machine")
                    }
                }
            }
        }

        override fun call(vararg objects: Any) {
            DebugLog.instance.log("SocketDebug $key ack: ${objects[0]}")
            // The ack value is turned into a string before the comparison, so a non-string reply
            // with the same text also matches.
            if (objects[0] != null) {
                val value = objects[0].toString()
                if (value == MOUNT_DENIED) {
                    Handler(Looper.getMainLooper()).post(MountDeniedRunnable)
                }
            }
        }
    }

    /**
     * Posted to the main looper for each user_dismounted event, and acts only when the event's id
     * equals the current machine's id.
     */
    class MachineMatchRunnable(private val machineId: String) : Runnable {

        override fun run() {
            val machine = AppConfig.MountState.currentMachine()
            if (machine != null) {
                // TextUtils.equals is null-safe, so a machine without an id simply does not match.
                if (TextUtils.equals(machineId, machine.get_id())) {
                    DebugLog.instance.log("This is the machine we are on")
                    HardwareParserInternal.dismountMachine()
                    ParserEventDispatcher.instance.reportDismounted()
                }
            }
        }
    }

    /**
     * Listener for transport events.
     */
    class TransportListener internal constructor(private val socketUrl: String, private val cookieJar: ClearableCookieJar) : Emitter.Listener {

        /**
         * Called for every new transport, including those created on reconnect and transport
         * upgrades, so each one gets its own header hook.
         */
        override fun call(vararg args: Any) {

            val transport = args[0] as Transport
            DebugLog.instance.log("SocketDebug EVENT_TRANSPORT")

            transport.on(Transport.EVENT_REQUEST_HEADERS) { objects ->

                DebugLog.instance.log("SocketDebug EVENT_REQUEST_HEADERS")

                val headers = objects[0] as MutableMap<String, MutableList<String>>
                // The Cookie list is created and stored in the map first, so cookies appended
                // below end up in the outgoing request.
                var cookies: MutableList<String>? = headers["Cookie"]
                if (cookies == null) {
                    cookies = ArrayList<String>()
                    headers["Cookie"] = cookies
                }

                val httpUrl = HttpUrl.parse(socketUrl)
                // HttpUrl.parse returns null for an unparsable URL. The cookie list has already been
                // put into the map, but it stays empty.
                if (httpUrl == null) {
                    DebugLog.instance.log("http url null")
                    return@on
                }

                val cookieList = cookieJar.loadForRequest(httpUrl)

                for (cookie in cookieList) {
                    // Each cookie is added as its own name=value entry in the Cookie header list.
                    cookies.add(cookie.name() + "=" + cookie.value())
                }

                val authHeaders = ArrayList<String>()
                val apiKey = ApiKeyProvider.getApiKey()
                authHeaders.add(apiKey)
                // Replaces any existing x-api-key header with a single entry holding the
                // provider's key.
                headers["x-api-key"] = authHeaders
            }
            // The same shared listener object is attached to every transport; it only logs.
            transport.on(Transport.EVENT_RESPONSE_HEADERS, responseHeadersListener)
        }

        companion object {
            object responseHeadersListener : Emitter.Listener {
                override fun call(vararg args: Any) {
                    DebugLog.instance.log("SocketDebug EVENT_RESPONSE_HEADERS")
                }
            }
        }
    }

    /**
     * Event names and ack values shared by the listeners and by the registration in connect.
     */
    companion object {
        // Ack response when a mount request is denied
        private const val MOUNT_DENIED = "mount_denied"
        /**
         * Events sent by the server.
         */
        private const val EVENT_RTC = "event"
        /**
         * Bound in connect to listeners that currently do nothing, so these events are received
         * and ignored.
         */
        private const val EVENT_ENTER = "enter"
        private const val EVENT_LEAVE = "leave"
        private const val EVENT_WORKOUT = "workout"
        private const val EVENT_UNAUTHORIZED = "unauthorized"
    }
}
