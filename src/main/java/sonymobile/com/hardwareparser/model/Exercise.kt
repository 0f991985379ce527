/*
 * Mutable holder whose name stays null until something assigns it.
 */
package sonymobile.com.hardwareparser.model

/**
 * An exercise that can be done on a machine.
 */
class Exercise {
    var name: String? = null
}
