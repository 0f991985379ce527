/*
 * Carries one decoded advertisement. Only parameters marked val become readable properties; the
 * others are accepted by the constructor but not stored.
 */
package sonymobile.com.hardwareparser.messaging

class BlePacket(

    ml_version: Int = -1,
    version: Int = -1,
    val deviceCount: Int = 0,
    stretchesCount: Int = 0,
    peak1: Int = 0,
    peak2: Int = 0,
    val peak3: Int = 0,
    val peak4: Int = 0,
    val peak5: Int = 0,
    val avg1: Int = 0,
    avg2: Int = 0,
    activity: Int = 0,
    temperature: Int = 0,
    humidity: Int = 0,
    pressure: Int = 0,
    val co2Level: Int = 0,
    val batteryLevel: Int = 0,
    typeString: String = "",
    val blePacketType: MessageType = MessageType.UNKNOWN,
    val mac: String = "",
    val serialNumber: String = "",

)
