/*
 * Turns the NDEF messages of an NFC read into tag ids and hands each one to the callback, which is
 * HardwareParserInternal.onNfcTagRead on its handler thread.
 */
package sonymobile.com.hardwareparser

import android.nfc.NdefMessage
import android.os.Parcelable
import sonymobile.com.hardwareparser.client.DebugLog
import sonymobile.com.hardwareparser.messaging.MessageCallback

/**
 * Reads the tag id from the NFC messages of a tapped gym tag.
 */
internal object NfcParser {

    /**
     * The id is the ASCII payload of the first record of each message; empty payloads are skipped.
     */
    fun parseParcels(parcelables: Array<Parcelable>, callback: MessageCallback) {
        DebugLog.logEvent(ParserComponent.HardwareParserInternal, 22)
        for (parcelable in parcelables) {
            // Entries that are not NDEF messages, and messages without records, are skipped
            // without an error.
            val message = parcelable as? NdefMessage ?: continue
            val record = message.records.firstOrNull() ?: continue
            // Trimming drops padding, so " 12 " gives "12", and a payload of only spaces yields
            // nothing.
            val id = String(record.payload, Charsets.US_ASCII).trim()
            if (id.isNotEmpty()) {
                callback.onNfcTagRead(id)
            }
        }
    }
}
