/*
 * Reads the system property on every call, so a later change takes effect; when it is unset, a
 * fixed default string is returned.
 */
package sonymobile.com.hardwareparser.server

/**
 * The API key the app is registered with at the rep-tracking server; the system property
 * "hardwareparser.apiKey" sets it (the stand-in answers any key).
 */
object ApiKeyProvider {
    fun getApiKey(): String = System.getProperty("hardwareparser.apiKey", "YOUR_HARDWAREPARSER_API_KEY")
}
