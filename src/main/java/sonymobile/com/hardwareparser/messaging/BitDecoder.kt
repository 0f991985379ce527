/*
 * Turns raw bytes into upper-case hex, that hex into a bit string, and reads numbers out of bit
 * ranges; swapEndianness lets a little-endian field be read most significant bit first. Every call
 * logs a BleUtil event first.
 */
package sonymobile.com.hardwareparser.messaging

import sonymobile.com.hardwareparser.ParserComponent
import sonymobile.com.hardwareparser.client.DebugLog

/**
 * Bit-level reading of packet payloads kept as strings of '0' and '1', most significant bit first.
 */
internal object BitDecoder {

    fun toHexString(bytes: ByteArray): String {
        DebugLog.logEvent(ParserComponent.BleUtil, 1)
        val sb = StringBuilder(bytes.size * 2)
        for (b in bytes) {
            // Masking with 0xFF turns a negative byte into 0..255, so the byte 0xC4 prints as C4
            // and not as a sign-extended value.
            sb.append(String.format("%02X", b.toInt() and 0xFF))
        }
        return sb.toString()
    }

    /**
     * Four bits per hex digit, e.g. "A1" gives "10100001".
     */
    fun hexToBinaryString(hex: String): String {
        DebugLog.logEvent(ParserComponent.BleUtil, 2)
        val sb = StringBuilder(hex.length * 4)
        for (c in hex) {
            val nibble = Character.digit(c, 16)
            // Character.digit returns -1 for a character that is not a hex digit, so such input
            // fails with IllegalArgumentException.
            require(nibble >= 0) { "not a hex digit: $c" }
            sb.append(Integer.toBinaryString(nibble).padStart(4, '0'))
        }
        return sb.toString()
    }

    /**
     * The bits from start (inclusive) to end (exclusive) as a number; signed reads them as two's
     * complement.
     */
    fun getData(signed: Boolean, bits: String, start: Int, end: Int): Long {
        DebugLog.logEvent(ParserComponent.BleUtil, 3)
        val part = bits.substring(start, end)
        var value = part.toLong(2)
        if (signed && part.isNotEmpty() && part[0] == '1') {
            // Subtracts 2^length when the top bit is set, e.g. 11111110 reads as 254, minus 256
            // gives -2.
            value -= 1L shl part.length
        }
        return value
    }

    /**
     * Reverses the byte order of a bit string whose length is a multiple of 8.
     */
    fun swapEndianness(bits: String): String {
        DebugLog.logEvent(ParserComponent.BleUtil, 4)
        // E.g. 0000000100000010 becomes 0000001000000001.
        return bits.chunked(8).reversed().joinToString("")
    }
}
