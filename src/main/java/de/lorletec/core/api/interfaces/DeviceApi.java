/*
 * Declares the Retrofit endpoints a device uses to register itself, subscribe to push platforms
 * and topics, look itself up by owner, join or leave group playlists and log out. Each method maps
 * to one HTTP call, and the result comes back wrapped in BaseApiResponse. Request bodies are the
 * nested classes, which Gson serializes through their SerializedName keys. Paths here have no
 * leading slash, so they resolve against the base URL's path rather than the host root.
 */
package de.lorletec.core.api.interfaces;

import com.google.gson.annotations.SerializedName;

import de.lorletec.api.model.ds.GroupPlaylistJoin;
import de.lorletec.api.modelnoproguard.BaseIdModel;
import de.lorletec.api.modelnoproguard.SubscribeDeviceToSnsBody;
import de.lorletec.api.modelnoproguard.device.device.Device;
import de.lorletec.api.responses.BaseApiResponse;
import de.lorletec.core.model.ds.DsPlaylist;

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface DeviceApi {

    /**
     * Interface fields are implicitly static final, which makes them compile-time constants; that
     * is required because they are concatenated into annotation values, and a computed value here
     * would not compile.
     */
    String API = "api";
    String ID = "{id}";
    String ENVELOPE = "envelope=true";

    @POST(API + "/device")
    de.lorletec.api.responses.BaseApiResponse<de.lorletec.api.modelnoproguard.BaseIdModel> create(@Body Device param, @Query("project") String project);

    @POST(API + "/sns/subscribe/{deviceId}")
    de.lorletec.api.responses.BaseApiResponse<Void> subscribeDeviceToSns(@Body SubscribeDeviceToSnsBody param, @Path("deviceId") String deviceId);

    /**
     * PlatformType goes out as its enum name, so the query becomes platform_type=GCM or
     * platform_type=APNS; limit=1 and select=_id in the fixed URL ask for at most one id-only
     * entry, and Retrofit drops a null project from the URL.
     */
    @GET(API  + "/sns/platforms?limit=1&select=_id")
    de.lorletec.api.responses.BaseApiResponse<List<BaseIdModel>> get(
            @Query("platform_type") PlatformType platformType, @Query("project") String project
    );

    @GET(API  + "/device?select=_id")
    de.lorletec.api.responses.BaseApiResponse<List<BaseIdModel>> getForOwner(@Query("device_id") String deviceId,
                                                                                 @Query("owner") String owner);


    /**
     * Retrofit URL-encodes both path values, so an id containing a slash is sent as one encoded
     * segment rather than as extra path levels.
     */
    @POST(API  + "/sns/platforms/{id}/subscribe/{deviceId}")
    @Headers({"KEEP_PROJECT: 1"})
    de.lorletec.api.responses.BaseApiResponse<Void> subscribeToPlatform(@Path("id") String id,
                                                                            @Path("deviceId") String deviceId,
                                                                            @Body PostPlatformSubscriptionBody postPlatformSubscriptionBody);

    @POST(API  + "/sns/topics/{id}/subscribe/{deviceId}")
    de.lorletec.api.responses.BaseApiResponse<Void> subscribeToTopic(@Path("id") String id,
                                                                         @Path("deviceId") String deviceId,
                                                                         @Body PostTopicSubscriptionBody postTopicSubscriptionBody);


    @GET(API  + "/playlists/{playlistId}/free-seats")
    @Headers({"KEEP_PROJECT: 1"})
    de.lorletec.api.responses.BaseApiResponse<ArrayList<ArrayList<Integer>>> getFreeSeats(@Path("playlistId") String playlistId);

    /**
     * The select asks only for title, devices and seats of class_items, so other DsPlaylist fields
     * should not be relied on after this call.
     */
    @GET(API  + "/playlists/{playlistId}?select=class_items.title,class_items.devices,class_items.seats,class_items.seats")
    @Headers({"KEEP_PROJECT: 1"})
    de.lorletec.api.responses.BaseApiResponse<DsPlaylist> getGroupPlaylistStations(@Path("playlistId") String playlistId);


    /**
     * Join and leave both send the fixed KEEP_PROJECT value 1, but only join carries a body.
     */
    @POST(API  + "/playlists/{playlistId}/join")
    @Headers({"KEEP_PROJECT: 1"})
    de.lorletec.api.responses.BaseApiResponse<Void> joinGroupPlaylist(@Path("playlistId") String playlistId,
                                                                          @Body GroupPlaylistJoin body);

    @POST(API  + "/playlists/{playlistId}/leave")
    @Headers({"KEEP_PROJECT: 1"})
    de.lorletec.api.responses.BaseApiResponse<Void> leaveGroupPlaylist(@Path("playlistId") String playlistId);


    @POST(API  + "/devices/{deviceId}/logout")
    de.lorletec.api.responses.BaseApiResponse<Void> deviceLogout(@Path("deviceId") String deviceId);


    enum PlatformType {
        GCM, APNS
    }

    /**
     * Body for subscribeToPlatform: the constructor copies the token into the top-level field and
     * into the nested Attributes with Enabled set to true, so the JSON carries the token twice.
     */
    class PostPlatformSubscriptionBody {

        @SerializedName("token")
        private String token;

        @SerializedName("attributes")
        private Attributes attributes;

        public PostPlatformSubscriptionBody(String token) {
            this.token = token;
            this.attributes = new Attributes(token, true);
        }
    }


    class PostTopicSubscriptionBody {

        @SerializedName("endpoint")
        private String endpoint;

        @SerializedName("protocol")
        private String protocol;

        public PostTopicSubscriptionBody(String endpoint, String protocol) {
            this.endpoint = endpoint;
            this.protocol = protocol;
        }
    }

    /**
     * Keys are the capitalized Token and Enabled; enabled is stored as a String, so Gson writes
     * "true" as a JSON string, not a JSON boolean.
     */
    class Attributes {

        @SerializedName("Token")
        private String token;

        @SerializedName("Enabled")
        private String enabled;

        public Attributes(String token, boolean enabled) {
            this.token = token;
            this.enabled = String.valueOf(enabled);
        }
    }
}
