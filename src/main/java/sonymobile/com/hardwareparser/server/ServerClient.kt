/*
 * Talks to the backend through the Retrofit ApiService to sign up, log in and look up tags by MAC.
 * Each asynchronous reply becomes listener calls posted through HardwareParserInternal.post.
 * initialize must run before any request, because it sets the lateinit apiService. When log-in
 * gets a 404, it creates a guest user, registers it through signUp and logs in once more with the
 * retry turned off. Tag lookups share two lists with their callbacks: pendingRequests drops
 * duplicate lookups, and missingTags skips MACs the server rejected until clearMissingTags runs.
 */
package sonymobile.com.hardwareparser.server

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonElement
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import sonymobile.com.hardwareparser.AppConfig
import sonymobile.com.hardwareparser.ParserComponent
import sonymobile.com.hardwareparser.client.DebugLog
import sonymobile.com.hardwareparser.model.TagItem
import sonymobile.com.hardwareparser.model.User
import sonymobile.com.hardwareparser.HardwareParserInternal

object ServerClient {

    /**
     * Set only by initialize; any request made before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var apiService:ApiService
    /**
     * Holds trimmed MACs with a lookup in flight. findTagItem adds them, and FindTagCallback
     * removes them on both response and failure, so a later call can ask again.
     */
    private val pendingRequests: ArrayList<String> = ArrayList()
    /**
     * Holds trimmed MACs that got a 404 or 403. findTagItem returns early for these until
     * clearMissingTags empties the list.
     */
    private val missingTags: ArrayList<String> = ArrayList()

    fun initialize(context: Context) {
        DebugLog.logEvent(ParserComponent.ServerSender, 1)
        val clientFactory = ApiClientFactory.instance
        apiService = clientFactory.createApiService(context)
    }

    fun clearMissingTags() {
        DebugLog.logEvent(ParserComponent.ServerSender, 2)
        missingTags.clear()
    }

    /**
     * Sends the user's four fields as a JSON body. The result arrives later on
     * serverCallbackSignUp through SignUpCallback.
     */
    fun signUp(user: User, serverCallbackSignUp: TransferListener) {
        DebugLog.logEvent(ParserComponent.ServerSender, 3)
        val requestJson = JSONObject()
        requestJson.put("firstname", user.firstname)
        requestJson.put("lastname", user.lastname)
        requestJson.put("email", user.email)
        requestJson.put("password", user.password)

        val requestBody =  RequestBody.create(MediaType.parse("application/json"), requestJson.toString())
        DebugLog.log("sign up user ${user.email}")
        val call = apiService.join(requestBody)
        call.enqueue(SignUpCallback(serverCallbackSignUp))
    }

    /**
     * Clears stored cookies first, then posts the email and password of AppConfig.user; a null
     * email or password is sent as an empty string. shouldCreateTempUserIfFailed decides whether a
     * 404 reply may create and register a guest user.
     */
    fun logIn(context:Context,
              serverCallbackLogIn: SocketListener,
              shouldCreateTempUserIfFailed:Boolean = true) {

        DebugLog.logEvent(ParserComponent.ServerSender, 4)
        CookieJarProvider.cookieJar.clear()

        val loginJson =  Gson()
            .toJsonTree(hashMapOf("username" to AppConfig.user.email.orEmpty(), "password" to AppConfig.user.password.orEmpty()))
            .let { root: JsonElement? ->
                if (root == null || root.isJsonObject.not()) {
                    ""
                } else {
                    root.asJsonObject.toString()
                }
            }
        val loginBody = RequestBody.create(MediaType.parse("application/json"), loginJson)
        DebugLog.log("log in user ${AppConfig.user.email.orEmpty()}")
        val call = apiService.signIn(loginBody)
        call.enqueue(LogInCallback(shouldCreateTempUserIfFailed, context, serverCallbackLogIn))

    }

    fun findTagItem(mac: String, serverCallbackTagItem: TagListener) {
        DebugLog.logEvent(ParserComponent.ServerSender, 5)
        // A full MAC address is shortened by dropping its first two octets
        val trimmedMac = if (mac.length == 17) {
            mac.substring(6, mac.length)
        } else {
            mac
        }

        // A MAC already known to be missing returns without calling the listener at all.
        if (missingTags.contains(trimmedMac)) {
            return
        }

        // A lookup already in flight is not repeated, and this caller's listener is not
        // registered. Only the first caller's listener hears the result.
        if (!pendingRequests.contains(trimmedMac)) {

            pendingRequests.add(trimmedMac)

            DebugLog.log("sending find")


            val call = apiService.getTags(trimmedMac)
            call.enqueue(FindTagCallback(trimmedMac, serverCallbackTagItem))

        }
    }



    /**
     * Reads the error body once, since string() consumes it. Returns "Error unknown" for a null
     * body, for text that does not start with "error", or when an index is out of range.
     */
    private fun parseErrorMessage(body: ResponseBody?): String {
        DebugLog.logEvent(ParserComponent.ServerSender, 6)
        var errorMessage = "Error unknown"
        body?.let {
            val errorMessageRaw = body.string()
            if (errorMessageRaw.startsWith("error")) {
                try {
                    // Takes the quoted value after the first ':' and strips its surrounding characters
                    val errorStartIndex = errorMessageRaw.indexOf(':') + 1
                    val errorEndIndex = errorMessageRaw.lastIndex
                    // These two substrings keep the text from the second character after the first
                    // ':' up to, but not including, the last three characters of the raw string.
                    // With no ':' at all, the start index is 0.
                    val messageParts = errorMessageRaw.substring(errorStartIndex, errorEndIndex)
                    val trimmedString = messageParts.substring(1, messageParts.lastIndex - 1)

                    errorMessage = trimmedString

                } catch (e: IndexOutOfBoundsException) {
                    DebugLog.takeErrors("Error when translation server error $errorMessageRaw")
                }
            }
        }
        return errorMessage
    }




    /**
     * Listener calls are posted through HardwareParserInternal.post so they run there rather than on
     * Retrofit's callback thread. A 403 on sign-up is reported through onSignUpRefused, not onSignUpFailed.
     */
    class SignUpCallback(private val serverCallbackSignUp: TransferListener) : Callback<User> {

        override fun onFailure(call: Call<User>, t: Throwable) {
            HardwareParserInternal.post {
                serverCallbackSignUp.onSignUpFailed(t.message ?: "No error message")
            }
        }

        /**
         * Every outcome is handled inside the posted block. Non-2xx codes other than 403 get their
         * message from parseErrorMessage.
         */
        override fun onResponse(call: Call<User>, response: Response<User>) {
            HardwareParserInternal.post {
                if (response.isSuccessful) {
                    serverCallbackSignUp.onSignedUp()
                } else if (response.code() == 403) {
                    serverCallbackSignUp.onSignUpRefused()
                } else {
                    val msg = parseErrorMessage(response.errorBody())
                    DebugLog.log("sign up failed $msg")
                    serverCallbackSignUp.onSignUpFailed(msg)
                }
            }
        }
    }

    class LogInCallback(private val shouldCreateTempUserIfFailed: Boolean,
                        private val context: Context,
                        private val serverCallbackLogIn: SocketListener) : Callback<User> {

        /**
         * Network or conversion failures never take the guest path; they go straight to
         * onLogInFailed.
         */
        override fun onFailure(call: Call<User>, t: Throwable) {
            HardwareParserInternal.post {
                serverCallbackLogIn.onLogInFailed(t.message ?: "No error message when sign in")
            }
        }

        override fun onResponse(call: Call<User>, response: Response<User>) {
            // LogInResponseTask keeps the response so that SecondSignUpListener can reuse its
            // message later.
            HardwareParserInternal.post(LogInResponseTask(response))
        }

        private inner class LogInResponseTask(private val res: Response<User>) : Runnable {

            override fun run() {
                DebugLog.log("Login job finished $res")
                // On success, the current AppConfig.user is stored through GuestUserManager before
                // onLoggedIn, whether or not it came from the guest path.
                if (res.isSuccessful) {
                    val guestUser = AppConfig.user
                    GuestUserManager.saveGuestUser(guestUser, context)
                    DebugLog.log("guest user saved ---")

                    serverCallbackLogIn.onLoggedIn()
                } else {
                    if (res.code() == 403) {
                        serverCallbackLogIn.onLogInRefused()
                    } else if (res.code() == 404) {
                        // The guest path runs at most once per chain. SecondSignUpListener calls
                        // logIn with false, so a second 404 ends in onLogInFailed.
                        if (shouldCreateTempUserIfFailed) {
                            DebugLog.log("User missing create a new one")
                            // If we don't have a valid user account
                            AppConfig.user = GuestUserManager.createGuestUser()
                            // AppConfig.user must be replaced before this call, because the
                            // follow-up logIn reads its credentials from AppConfig.user.
                            signUp(AppConfig.user, SecondSignUpListener())
                        } else {
                            DebugLog.log("Second time user missing, give up")
                            DebugLog.takeErrors("Could not log in with new user after corrupted old one")
                            serverCallbackLogIn.onLogInFailed(res.message())
                        }
                    } else {
                        serverCallbackLogIn.onLogInFailed(res.message())
                    }
                }
            }

            private inner class SecondSignUpListener : TransferListener {

                override fun onSignedUp() {
                    DebugLog.log("Second sign up successful")
                    logIn(context, serverCallbackLogIn, false)
                }

                override fun onSignUpFailed(errorMessage: String) {
                    DebugLog.log("Second sign up failed $errorMessage")
                    // Reports the message of the original log-in response; errorMessage goes only
                    // to the debug log.
                    serverCallbackLogIn.onLogInFailed(res.message())
                }

                override fun onSignUpRefused() {
                    serverCallbackLogIn.onLogInRefused()
                }
            }
        }
    }

    class FindTagCallback(private val mac: String,
                          private val serverCallbackTagItem: TagListener) : Callback<TagItem> {

        override fun onFailure(call: Call<TagItem>, t: Throwable) {
            HardwareParserInternal.post {
                DebugLog.log("sending failure")
                pendingRequests.remove(mac)
                serverCallbackTagItem.onError(t.message ?: "No error message when fetching gym or machine")
            }
        }

        override fun onResponse(call: Call<TagItem>, response: Response<TagItem>) {
            HardwareParserInternal.post {
                // The MAC is removed before the listener runs, so the listener can start a new
                // lookup for the same MAC.
                pendingRequests.remove(mac)
                DebugLog.log("sending onresponse ${response.code()}")

                if (!response.isSuccessful) {
                    // 404 and 403 both mark the MAC as missing and report onTagUnavailable instead of
                    // onError; other errors leave it retryable.
                    if (response.code() == 404) {
                        missingTags.add(mac)
                        DebugLog.takeErrors("$mac not found")
                        serverCallbackTagItem.onTagUnavailable()
                    } else if (response.code() == 403) {
                        missingTags.add(mac)
                        DebugLog.takeErrors("$mac access not allowed")
                        serverCallbackTagItem.onTagUnavailable()
                    } else {
                        val msg = parseErrorMessage(response.errorBody())
                        serverCallbackTagItem.onError(msg)
                    }
                } else {
                    DebugLog.log("got success for find")
                    // A 2xx reply with no body is reported through onError rather than
                    // onTagReceived.
                    response.body()?.let {
                        serverCallbackTagItem.onTagReceived(it)
                    } ?: serverCallbackTagItem.onError("tag item is null")
                }
            }
        }
    }
}
