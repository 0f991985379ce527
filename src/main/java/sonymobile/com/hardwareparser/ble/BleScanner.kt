/*
 * Sorts each BLE scan result on the handler thread. It looks through the raw advertisement for the
 * manufacturer specific structure and sends version 3 main-unit packets through V3PacketParser to
 * the RepParser. Every other device goes to the callback's onBeaconSeen, identified by its
 * address.
 */
package sonymobile.com.hardwareparser.ble

import android.bluetooth.le.ScanResult
import java.nio.ByteBuffer
import sonymobile.com.hardwareparser.ParserComponent
import sonymobile.com.hardwareparser.client.DebugLog
import sonymobile.com.hardwareparser.messaging.MessageCallback
import sonymobile.com.hardwareparser.messaging.V3PacketParser

/**
 * Sorts a scan result: a packet of a machine's main unit (manufacturer data whose third byte is
 * the protocol version 3) goes to the rep parser, any other device is a beacon whose address is
 * passed on as its id.
 */
internal object BleScanner {

    private const val PROTOCOL_V3 = 3

    fun process(scanResult: ScanResult, callback: MessageCallback, parser: RepParser) {
        DebugLog.logEvent(ParserComponent.BleParser, 3)
        // Results without a device address are dropped entirely.
        val mac = scanResult.device?.address ?: return
        val payload = manufacturerPayload(scanResult.scanRecord?.bytes)
        if (payload != null && payload.size > 3 && payload[2].toInt() == PROTOCOL_V3) {
            // A packet that V3PacketParser rejects with null is dropped, not treated as a beacon.
            V3PacketParser.parse(ByteBuffer.wrap(payload), mac)?.let { parser.handle(it) }
        } else {
            callback.onBeaconSeen(mac)
        }
    }

    /**
     * The manufacturer specific field of the advertisement, company id included.
     */
    private fun manufacturerPayload(record: ByteArray?): ByteArray? {
        if (record == null) return null
        var pos = 0
        while (pos < record.size) {
            // Each structure is a length byte, masked here to 0 to 255, followed by that many
            // bytes, the first of which is the type.
            val length = record[pos].toInt() and 0xFF
            if (length == 0 || pos + length >= record.size) break
            if ((record[pos + 1].toInt() and 0xFF) == 0xFF) {
                // Example: in [2,1,6,4,0xFF,a,b,c] the first structure has type 1, so pos moves to
                // 3. There the length is 4 and the type is 0xFF, so bytes 5 to 7, [a,b,c], are
                // returned.
                return record.copyOfRange(pos + 2, pos + 1 + length)
            }
            pos += length + 1
        }
        return null
    }
}
