/*
 * Mutable holder whose mac stays null until something assigns it.
 */
package sonymobile.com.hardwareparser.model

/**
 * A sensor fitted to a machine, known by its MAC address.
 */
class Sensor {
    var mac: String? = null
}
