package sonymobile.com.hardwareparser.server

/**
 * Outcome of a sign-up: onFinish on success, onStart when the server refuses it (403), onFailure
 * otherwise.
 */
interface TransferListener {
    fun onFinish()

    fun onFailure(errorMessage: String)

    fun onStart()
}
