/*
 * Only the failure callback carries a message; success and refusal carry no data.
 */
package sonymobile.com.hardwareparser.server

/**
 * Outcome of a sign-up: onSignedUp on success, onSignUpRefused when the server refuses it (403),
 * onSignUpFailed otherwise.
 */
interface TransferListener {
    fun onSignedUp()

    fun onSignUpFailed(errorMessage: String)

    fun onSignUpRefused()
}
