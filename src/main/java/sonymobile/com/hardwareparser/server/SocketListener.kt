/*
 * Three outcomes, one method each; only the failure case carries a message string.
 */
package sonymobile.com.hardwareparser.server

/**
 * Outcome of a log-in: onLoggedIn on success, onLogInRefused when the app is not allowed (403),
 * onLogInFailed with the reason otherwise.
 */
interface SocketListener {
    fun onLoggedIn()

    fun onLogInRefused()

    fun onLogInFailed(errorMessage: String)
}
