/*
 * Creates, stores and restores a guest account whose credentials live in the private preferences
 * file named test. Save and load read and write the same two keys, so a saved guest comes back
 * with its email and password but with empty names.
 */
package sonymobile.com.hardwareparser.server

import android.content.Context
import sonymobile.com.hardwareparser.ParserComponent
import sonymobile.com.hardwareparser.client.DebugLog
import sonymobile.com.hardwareparser.model.User
import sonymobile.com.hardwareparser.server.PasswordGenerator.PasswordGeneratorBuilder

internal object GuestUserManager {
    fun createGuestUser(): User {
        DebugLog.logEvent(ParserComponent.GuestUser, 1)
        val passwordGenerator = PasswordGeneratorBuilder()
            .setDigits(true)
            .setLowercase(true)
            .build()
        // Both generated strings use only lowercase letters and digits. The 16-character value
        // serves as both the last name and the email prefix.
        val lastName = passwordGenerator.generate(16)
        val email = "${lastName}android@sdk.service.example"
        val password = passwordGenerator.generate(8)
        DebugLog.run {
            log("new user created")
        }
        return User().apply {
            firstname = "Guest"
            this.lastname = lastName
            this.email = email
            this.password = password
        }
    }

    fun loadGuestUser(context: Context): User? {
        DebugLog.logEvent(ParserComponent.GuestUser, 2)
        val preferences = context.getSharedPreferences("test", Context.MODE_PRIVATE)
        if (!preferences.contains("email") || !preferences.contains("password")) return null
        return User().apply {
            firstname = ""
            lastname = ""
            email = preferences.getString("email", "") ?: ""
            password = preferences.getString("password", "") ?: ""
        }
    }

    fun saveGuestUser(guestUser: User, context: Context) {
        DebugLog.logEvent(ParserComponent.GuestUser, 3)
        val preferences = context.getSharedPreferences("test", Context.MODE_PRIVATE)
        // The first apply is Kotlin's scope function. The trailing apply() is the editor's
        // asynchronous write, so the values may not be on disk yet when this returns.
        preferences.edit().apply {
            putString("email", guestUser.email)
            putString("password", guestUser.password)
        }.apply()
    }
}
