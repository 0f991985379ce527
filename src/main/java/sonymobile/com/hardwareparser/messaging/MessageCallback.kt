/*
 * Both callbacks carry the id as a string parameter named mac, whether a beacon or a tag gave it.
 */
package sonymobile.com.hardwareparser.messaging

/**
 * Ids read from the gym's hardware: onBeaconSeen for a beacon seen over BLE, onNfcTagRead for a
 * tag tapped over NFC.
 */
interface MessageCallback {
    fun onBeaconSeen(mac: String)

    fun onNfcTagRead(mac: String)
}
