/*
 * Global credentials, empty until the MountState setters fill them during init.
 */
package sonymobile.com.hardwareparser

/**
 * Who the parser talks to the server as: the client id and secret of the app and its package
 * name as app id.
 */
object Model {
    var clientId: String = ""
    var clientSecret: String = ""
    var appId: String = ""
}
