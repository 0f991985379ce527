/*
 * Retrofit declarations for albums: fetching one album, your own or another owner's albums, paging
 * an album's media, creating an album and liking it. Paths are built from the string constants, so
 * the {id} placeholder in ID_PATH must keep matching the name ID used by each @Path parameter.
 */
package de.lorletec.core.api.interfaces;

import de.lorletec.api.responses.BaseApiResponse;
import de.lorletec.api.responses.EnvelopeApiResponse;
import de.lorletec.core.model.media.Album;
import de.lorletec.core.model.useractivity.UserActivity;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface AlbumApi {

    String PHOTOS = "/photos";
    String OWN = "/own";
    String LIKES = "/likes";
    String ID_PATH = "{id}";
    String ALBUM_API = "api/albums";
    String ID = "id";

    /**
     * Asks for the album's relations, owner and target in the same response, wrapped in an
     * envelope.
     */
    @GET(ALBUM_API + "/" + ID_PATH + "?includeFlags=true&include=relations,owner,target&detach=true&envelope=true")
    EnvelopeApiResponse<Album> getAlbum(@Path(ID) String id);

    @GET(ALBUM_API + OWN +"?envelope=true")
    EnvelopeApiResponse<List<Album>> getOwnAlbums();

    @GET(ALBUM_API + "?envelope=true")
    EnvelopeApiResponse<List<Album>> getAlbums(@Query("owner") String owner);

    /**
     * page and limit are boxed, so either can be null, and Retrofit then leaves that query
     * parameter out. The photos-videos call below takes the same parameters.
     */
    @GET(ALBUM_API + "/" + ID_PATH + PHOTOS + "?envelope=true&includeFlags=true&sort=-created")
    EnvelopeApiResponse<List<UserActivity>> getAlbumPhotos(@Path(ID)String id, @Query("page") Integer page, @Query("limit") Integer limit);

    @GET(ALBUM_API + "/" + ID_PATH +"/photos-videos?envelope=true&includeFlags=true&sort=-created")
    EnvelopeApiResponse<List<UserActivity>> getAlbumPhotosVideos(@Path(ID)String id, @Query("page") Integer page, @Query("limit") Integer limit);

    /**
     * The Album is written as the request body by the Retrofit converter, and the reply carries
     * the created album.
     */
    @POST(ALBUM_API)
    BaseApiResponse<Album> createAlbum(@Body Album album);

    /**
     * No body is sent and no payload is read; the Void response only reports the outcome.
     */
    @POST(ALBUM_API + "/" + ID_PATH + LIKES)
    BaseApiResponse<Void> like(@Path(ID)String albumId);

}
