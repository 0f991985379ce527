/*
 * Names packet kinds only; the constants carry no codes or other data.
 */
package sonymobile.com.hardwareparser.messaging

/**
 * Kind of a packet from a machine's main unit.
 */
enum class MessageType {
    REPETITION,
    DONE,
    ERROR,
    HEARTBEAT,
    DEBUG,
    UNKNOWN
}
