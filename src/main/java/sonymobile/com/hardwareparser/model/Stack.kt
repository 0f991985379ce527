/*
 * Mutable holders whose lists and weights all start null, so readers must check each before use.
 */
package sonymobile.com.hardwareparser.model

/**
 * The weight plates of a machine: the main stack and the extra plates.
 */
class Stack {
    var main: ArrayList<Plate>? = null
    var extra: ArrayList<Plate>? = null
}

/**
 * One plate, in kilograms and pounds.
 */
class Plate {
    var kg: Float? = null
    var lb: Float? = null
}
