/*
 * Implements X509TrustManager by passing client and server chain checks to the platform default
 * X509 trust manager, which is built once per instance from the default-algorithm factory, while
 * reporting an empty accepted-issuer list.
 */
package sonymobile.com.hardwareparser.socket

import java.security.KeyStore
import java.security.cert.X509Certificate

import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

class TrustAllManager : X509TrustManager {
    // Certificate checks are delegated to the platform's default trust store
    private val defaultManager: X509TrustManager =
        TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).run {
            // A null KeyStore makes the factory use the platform's default trust store.
            init(null as KeyStore?)
            // first() throws NoSuchElementException if the factory returns no X509TrustManager.
            trustManagers.filterIsInstance<X509TrustManager>().first()
        }

    override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {
        defaultManager.checkClientTrusted(chain, authType)
    }

    override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {
        defaultManager.checkServerTrusted(chain, authType)
    }

    override fun getAcceptedIssuers(): Array<X509Certificate> {
        return arrayOf()
    }
}
