/*
 * Retrofit endpoints for music playlists: a paged list of playlists and the songs of one playlist.
 * Both wrap their data in an EnvelopeApiResponse instead of returning a Call.
 */
package de.lorletec.api.interfaces;

import de.lorletec.api.modelnoproguard.music.Playlist;
import de.lorletec.api.modelnoproguard.music.SongsList;
import de.lorletec.api.responses.EnvelopeApiResponse;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface MusicApi {

	@GET("api/musicplaylist?envelope=true&select=title,desc,music_cnt,media.thumb.cloudinary_id")
	EnvelopeApiResponse<List<Playlist>> getPlaylists(@Query("page") int page, @Query("limit") int limit);

	/**
	 * The server sorts songs by order_number and returns only the fields named in select for each
	 * music item.
	 */
	@GET("api/musicplaylist/{playlistId}?envelope=true&includeMusic=true&select=order_number,music.title,music.duration,music.artist,music.desc,music.media.audio.cloudinary_id,music.media.thumb&sort=order_number")
	EnvelopeApiResponse<SongsList> getPlaylistSongs(@Path("playlistId") String playlistId);
}
