/*
 * Mutable holder whose fields are each null until assigned, so a partly filled user can exist.
 */
package sonymobile.com.hardwareparser.model

/**
 * Account on the rep-tracking server; the parser signs up and logs in as a guest user.
 */
class User {
    var firstname: String? = null
    var lastname: String? = null
    var email: String? = null
    var password: String? = null
}
