package sonymobile.com.hardwareparser.messaging

/**
 * Ids read from the gym's hardware: onReceived for a beacon seen over BLE, onSent for a tag
 * tapped over NFC.
 */
interface MessageCallback {
    fun onReceived(mac: String)

    fun onSent(mac: String)
}
