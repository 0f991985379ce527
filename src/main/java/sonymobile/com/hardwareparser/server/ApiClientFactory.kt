/*
 * Builds the Retrofit ApiService client and, separately, a TLS context that trusts one certificate
 * bundled in the app assets. The client path attaches an AuthInterceptor, the shared cookie jar
 * and a 20-second connect timeout, then points Retrofit at the configured server address with Gson
 * conversion. The TLS path runs through the companion object in a fixed order: load the
 * certificate, wrap it in a trust manager factory, then build the context. At each step, a failure
 * becomes null for the next step. The companion's instance is the object those private steps run
 * on.
 */
package sonymobile.com.hardwareparser.server

import android.content.Context
import android.text.TextUtils
import com.google.gson.Gson
import java.io.IOException
import java.io.InputStream
import java.security.KeyManagementException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import sonymobile.com.hardwareparser.ParserComponent
import sonymobile.com.hardwareparser.client.DebugLog

internal class ApiClientFactory {
    fun createApiService(context: Context): ApiService {
        DebugLog.logEvent(ParserComponent.ApiServiceImpl, 1)
        val okHttpClientBuilder = OkHttpClient.Builder()
        // The API key is read once here and stays fixed for the life of this client.
        okHttpClientBuilder.addInterceptor(AuthInterceptor(ApiKeyProvider.getApiKey()))
        okHttpClientBuilder.cookieJar(CookieJarProvider.cookieJar)
        okHttpClientBuilder.connectTimeout(20, TimeUnit.SECONDS)
        DebugLog.log("test 4")
        val retrofit = Retrofit.Builder()
            .baseUrl(ServerConfig.serverAddress)
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .client(okHttpClientBuilder.build())
            .build()
        return retrofit.create(ApiService::class.java)
    }

    /**
     * Returns null without touching the assets when the configured name is empty, and also when
     * opening or parsing the asset fails. The stream is closed whenever it was opened.
     */
    private fun loadServerCertificate(context: Context): Certificate? {
        DebugLog.logEvent(ParserComponent.ApiServiceImpl, 2)
        var cf: CertificateFactory
        var `is`: InputStream? = null
        var ca: Certificate? = null
        val certificateName: String = ServerConfig.certificateName
        DebugLog.log("certificate name is $certificateName")
        if (!TextUtils.isEmpty(certificateName)) {
            try {
                cf = CertificateFactory.getInstance("X.509")
                `is` = context.assets.open(certificateName)
                ca = cf.generateCertificate(`is`)
            } catch (e: CertificateException) {
                DebugLog.log("getServerCertificate: couldn't load certificate")
            } catch (e: IOException) {
                DebugLog.log("getServerCertificate: couldn't load certificate")
            } finally {
                if (`is` != null) {
                    try {
                        `is`.close()
                    } catch (e: IOException) {
                        // nothing to do
                    }
                }
            }
        }
        return ca
    }

    /**
     * A null factory gives null. Otherwise the context takes its trust managers from the factory
     * and leaves key managers and randomness to the provider defaults.
     */
    private fun buildSslContext(tmf: TrustManagerFactory?): SSLContext? {
        DebugLog.logEvent(ParserComponent.ApiServiceImpl, 3)
        tmf?.let {
            try {
                val sslContext = SSLContext.getInstance("TLS")
                sslContext?.init(null, it.trustManagers, null)
                    ?: DebugLog.takeErrors("No ssl context")
                return sslContext
            } catch (e: NoSuchAlgorithmException) {
                DebugLog.takeErrors(e.toString())
            } catch (e: KeyManagementException) {
                DebugLog.takeErrors(e.toString())
            }
        }
        return null
    }

    /**
     * Puts the certificate into a freshly loaded, empty key store of the default type under the
     * alias ca, then initialises a factory of the default algorithm from that store. A null
     * certificate, or a store that could not be created, leaves the result null. Exceptions are
     * logged rather than thrown.
     */
    private fun buildTrustManagerFactory(ca: Certificate?): TrustManagerFactory? {
        DebugLog.logEvent(ParserComponent.ApiServiceImpl, 4)
        var tmf: TrustManagerFactory? = null
        ca?.let {
            var keyStore: KeyStore? = null
            try {
                keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
                keyStore?.run {
                    // load(null, null) creates an empty store; setCertificateEntry fails with
                    // KeyStoreException on a store that was never loaded.
                    load(null, null)
                    setCertificateEntry("ca", it)
                } ?: throw NullPointerException()
            } catch (e: KeyStoreException) {
                DebugLog.takeErrors(e.toString())
            } catch (e: NoSuchAlgorithmException) {
                DebugLog.takeErrors(e.toString())
            } catch (e: CertificateException) {
                DebugLog.takeErrors(e.toString())
            } catch (e: IOException) {
                DebugLog.takeErrors(e.toString())
            } catch (e: NullPointerException) {
                DebugLog.takeErrors(e.toString())
            }
            keyStore?.let {
                val tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm()
                try {
                    tmf = TrustManagerFactory.getInstance(tmfAlgorithm)
                    tmf?.init(it) ?: throw NullPointerException()
                } catch (e: NoSuchAlgorithmException) {
                    DebugLog.takeErrors(e.toString())
                } catch (e: KeyStoreException) {
                    DebugLog.takeErrors(e.toString())
                } catch (e: NullPointerException) {
                    DebugLog.takeErrors(e.toString())
                }
            }
        }
        return tmf
    }

    companion object {
        /**
         * Shared object that the companion's helper calls run on.
         */
        val instance = ApiClientFactory()

        @Throws(KeyManagementException::class)
        fun createSslContext(context: Context): SSLContext {
            DebugLog.logEvent(ParserComponent.ApiServiceImpl, 5)
            // These steps must run in this order because each consumes the previous result. A null
            // anywhere propagates, and the !! then throws NullPointerException rather than
            // KeyManagementException.
            val certificate = instance.loadServerCertificate(context)
            val sslContext: SSLContext?
            val tmf = instance.buildTrustManagerFactory(certificate)
            sslContext = instance.buildSslContext(tmf)
            // the context only trusts the server certificate loaded from the assets
            return sslContext!!
        }
    }
}
