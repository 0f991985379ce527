/*
 * Adds basic-auth, API key and app id headers to every outgoing request before passing it down the
 * OkHttp chain.
 */
package sonymobile.com.hardwareparser.server

import java.io.IOException
import okhttp3.Credentials
import okhttp3.Interceptor
import okhttp3.Response
import sonymobile.com.hardwareparser.Model

internal class AuthInterceptor(
    private val mApiKey: String
) : Interceptor {
    /**
     * Encoded once when the interceptor is built, so later changes to the client id or secret do
     * not reach it.
     */
    private val basicCredentials: String =
        Credentials.basic(Model.clientId, Model.clientSecret)

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        chain.request().url().uri().toString()
        val requestBuilder = chain.request().newBuilder()
        requestBuilder.addHeader("Authorization", basicCredentials)
        requestBuilder.addHeader("x-api-key", mApiKey)
        requestBuilder.addHeader("x-app-id", Model.appId)
        return chain.proceed(requestBuilder.build())
    }
}
