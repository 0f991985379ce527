/*
 * Decodes version-3 manufacturer data into a BlePacket by turning the buffer's bytes, via hex,
 * into a string of bit characters and reading fixed ranges out of it. Bits 24 to 32 choose the
 * message type and its label, and bits 32 to 56 give the serial number. Five 24-bit windows from
 * bit 72 to bit 192 each pass through swapEndianness before being split into two 12-bit values.
 * Any exception along the way is reported as an unknown firmware version error, logged with the
 * MAC, and turns into a null result.
 */
package sonymobile.com.hardwareparser.messaging

import java.nio.ByteBuffer
import sonymobile.com.hardwareparser.ErrorCode
import sonymobile.com.hardwareparser.ParserComponent
import sonymobile.com.hardwareparser.client.DebugLog
import sonymobile.com.hardwareparser.client.ParserEventDispatcher

internal object V3PacketParser {

    fun parse(
        manufacturerData: ByteBuffer,
        mac: String
    ): BlePacket? {
        DebugLog.logEvent(ParserComponent.PacketParser, 3)
        try {
            val binaryString: String
            val versionNo: Int
            val messageType: MessageType
            val serialNumber: Long

            val data1: Long
            val data2: Long
            val data3: Long
            val data4: Long
            val data5: Long
            val data6: Long

            // The return inside this inline run block leaves parse itself, so the trailing return
            // null is reached only after an exception.
            BitDecoder.run {
                // array() needs an accessible backing array. A read-only or direct buffer makes it
                // throw, which lands in the catch below and yields null.
                val manufacturerDataBytes = manufacturerData.array()
                binaryString = hexToBinaryString(
                    toHexString(manufacturerDataBytes)
                )
                versionNo = getData(false, binaryString, 24, 32).toInt()
                serialNumber = getData(false, binaryString, 32, 56)

                // Each substring throws if the bit string holds fewer than 192 characters, so
                // short data also ends in the catch with a null result.
                var subBinaryString = binaryString.substring(72, 96)
                //data01_Map{ first [0, 12] second [12, 24] }
                subBinaryString = swapEndianness(subBinaryString)
                data1 = getData(true, subBinaryString, 0, 12)
                data2 = getData(true, subBinaryString, 12, 24)

                subBinaryString = binaryString.substring(96, 120)
                //data02_Map{ third [0, 12] fourth [12, 24] }
                subBinaryString = swapEndianness(subBinaryString)
                data3 = getData(true, subBinaryString, 0, 12)
                data4 = getData(true, subBinaryString, 12, 24)

                subBinaryString = binaryString.substring(120, 144)
                //data03_Map{ fifth [0, 12] sixth [12, 24] }
                subBinaryString = swapEndianness(subBinaryString)
                data5 = getData(true, subBinaryString, 0, 12)
                data6 = getData(true, subBinaryString, 12, 24)

                subBinaryString = binaryString.substring(144, 168)
                //data04_Map{ seventh [0, 12] eighth [12, 24] }
                subBinaryString = swapEndianness(subBinaryString)
                val data7: Long = getData(true, subBinaryString, 0, 12)
                val data8: Long = getData(true, subBinaryString, 12, 24)

                subBinaryString = binaryString.substring(168, 192)
                //data05_Map{ ninth [0, 12] }
                subBinaryString = swapEndianness(subBinaryString)
                val data9: Long = getData(true, subBinaryString, 0, 12)

                // Only versionNo values 1 to 5 get a named type. Any other value still produces a
                // packet, marked UNKNOWN with the label unknown.
                messageType = when (versionNo) {
                    1 -> MessageType.REPETITION
                    2 -> MessageType.DONE
                    3 -> MessageType.ERROR
                    4 -> MessageType.HEARTBEAT
                    5 -> MessageType.DEBUG
                    else -> MessageType.UNKNOWN
                }
                val identification = when (versionNo) {
                    1 -> "rep"
                    2 -> "done"
                    3 -> "error"
                    4 -> "heartbeat"
                    5 -> "debug"
                    else -> "unknown"
                }

                // The nine readings are not stored in order: data3 and data4 become CO2 and
                // battery, data5 to data8 become peak3 to avg1, and data9 becomes the device
                // count. Fields with no source here are set to -1, except temperature, which keeps
                // its default of 0.
                return BlePacket(
                    ml_version = 3,
                    version = versionNo,
                    deviceCount = data9.toInt(),
                    stretchesCount = -1,
                    peak1 = data1.toInt(),
                    peak2 = data2.toInt(),
                    peak3 = data5.toInt(),
                    peak4 = data6.toInt(),
                    peak5 = data7.toInt(),
                    avg1 = data8.toInt(),
                    avg2 = -1,
                    activity = -1,
                    humidity = -1,
                    pressure = -1,
                    co2Level = data3.toInt(),
                    batteryLevel = data4.toInt(),
                    typeString = identification,
                    blePacketType = messageType,
                    mac = mac,
                    serialNumber = serialNumber.toString()
                )
            }
        } catch (e: Exception) {
            ParserEventDispatcher.reportError(
                ErrorCode.UNKNOWN_MAIN_UNIT_FIRMWARE_VERSION
            )
            DebugLog.log("Corrupt v3 main unit mac $mac dataHex ${manufacturerData.toString()}")
        }
        return null
    }

}
