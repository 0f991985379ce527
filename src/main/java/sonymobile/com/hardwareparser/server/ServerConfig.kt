/*
 * Each getter reads its system property on every access, so a change applies on the next read;
 * socketUrl derives the scheme and host from serverAddress.
 */
package sonymobile.com.hardwareparser.server

import sonymobile.com.hardwareparser.ParserComponent
import sonymobile.com.hardwareparser.client.DebugLog

/**
 * Where the rep-tracking server is. The system property "hardwareparser.url" overrides the
 * address; the default is the stand-in on this machine (stubs/api-server).
 */
object ServerConfig {

    val serverAddress: String
        get() = System.getProperty("hardwareparser.url", "http://127.0.0.1:8090/hardwareparser/")

    /**
     * Asset holding the server's certificate, the only one the SSL context trusts.
     */
    val certificateName: String
        get() = System.getProperty("hardwareparser.certificate", "hardwareparser.crt")

    /**
     * The workout socket is on the server's host.
     */
    fun socketUrl(): String {
        DebugLog.logEvent(ParserComponent.ServerConfig, 1)
        val url = serverAddress
        val start = url.indexOf("://") + 3
        val end = url.indexOf('/', start)
        return if (end < 0) url else url.substring(0, end)
    }
}
