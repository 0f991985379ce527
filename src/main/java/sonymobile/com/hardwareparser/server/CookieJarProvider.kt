/*
 * Holds one in-memory cookie list behind an OkHttp cookie jar; every method synchronizes on the
 * jar, so the REST client and the socket can share it across threads. Nothing is written to disk,
 * so clear and clearSession only affect the running process.
 */
package sonymobile.com.hardwareparser.server

import com.franmontiel.persistentcookiejar.ClearableCookieJar
import okhttp3.Cookie
import okhttp3.HttpUrl

/**
 * The one cookie jar of the REST client and the workout socket, so the socket sends the session
 * cookie of the log-in.
 */
object CookieJarProvider {

    val cookieJar: ClearableCookieJar = object : ClearableCookieJar {
        private val cookies = ArrayList<Cookie>()

        @Synchronized
        override fun saveFromResponse(url: HttpUrl, newCookies: List<Cookie>) {
            for (cookie in newCookies) {
                // A cookie replaces the one with the same name, domain and path.
                cookies.removeAll { it.name() == cookie.name() && it.domain() == cookie.domain() && it.path() == cookie.path() }
                cookies.add(cookie)
            }
        }

        @Synchronized
        override fun loadForRequest(url: HttpUrl): List<Cookie> {
            val now = System.currentTimeMillis()
            // Expired cookies are dropped on each load, so none is ever sent; the rest are
            // filtered by Cookie.matches on domain, path and secure flag.
            cookies.removeAll { it.expiresAt() < now }
            return cookies.filter { it.matches(url) }
        }

        @Synchronized
        override fun clearSession() {
            cookies.removeAll { !it.persistent() }
        }

        @Synchronized
        override fun clear() {
            cookies.clear()
        }
    }
}
