// Stand-in for PersistentCookieJar (com.github.franmontiel:PersistentCookieJar, not served): only the members the app calls.
package com.franmontiel.persistentcookiejar;

import okhttp3.CookieJar;

/**
 * A cookie jar that can be emptied.
 */
public interface ClearableCookieJar extends CookieJar {

    /**
     * Drops the cookies that last only for the session.
     */
    void clearSession();

    /**
     * Drops every cookie.
     */
    void clear();
}
