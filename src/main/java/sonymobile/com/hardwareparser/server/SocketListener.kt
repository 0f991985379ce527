package sonymobile.com.hardwareparser.server

/**
 * Outcome of a log-in: onClose on success, onOpen when the app is not allowed (403), onMessage
 * with the reason otherwise.
 */
interface SocketListener {
    fun onClose()

    fun onOpen()

    fun onMessage(errorMessage: String)
}
