/*
 * Retrofit interface whose relative paths resolve against the base URL; join and signIn post a
 * prebuilt request body and return a User, and getTags puts the tag into the path.
 */
package sonymobile.com.hardwareparser.server

import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import sonymobile.com.hardwareparser.model.TagItem
import sonymobile.com.hardwareparser.model.User

/**
 * REST API of the rep-tracking server (ServerConfig.serverAddress).
 */
interface ApiService {
    @POST("users")
    fun join(@Body body: RequestBody): Call<User>

    @POST("users/login")
    fun signIn(@Body body: RequestBody): Call<User>

    @GET("tags/{tag}")
    fun getTags(@Path("tag") tag: String): Call<TagItem>
}
