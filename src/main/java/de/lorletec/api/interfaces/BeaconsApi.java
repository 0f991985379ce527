/*
 * Retrofit endpoints for beacon check-in: check in by venue or POI, optionally with app and kiosk
 * device ids, confirm presence, check out by DELETE, and look up class-playlist beacons. Each
 * method returns a Call, which the background jobs here execute synchronously.
 */
package de.lorletec.api.interfaces;

import de.lorletec.api.model.Beacon;
import de.lorletec.api.model.qr.CheckinResult;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface BeaconsApi {

	@GET("api/profile/beaconcheckin/{beacon_venue_uuid}")
	Call<CheckinResult> checkinVenue(@Path("beacon_venue_uuid") String uuid, @Header("x-lang") String requestLanguage);

	@POST("api/profile/beaconcheckin/{poi_id}/still-in-gym")
	Call<Void> confirmStillInGym(@Path("poi_id") String poiId);

	@DELETE("api/profile/beaconcheckin/{poi_id}")
	Call<Void> checkout(@Path("poi_id") String poiId);

	/**
	 * Uses the same URL template as checkinVenue and only adds the app_device and kiosk_device
	 * query parameters.
	 */
	@GET("api/profile/beaconcheckin/{poi_id}")
	Call<CheckinResult> checkinWithDevices(@Path("poi_id") String poiId, @Header("x-lang") String requestLanguage,
																				 @Query("app_device") String appDeviceId, @Query("kiosk_device") String kioskDeviceId);

	@GET("api/beacon?select=device,target&beacon_type=class-playlist&limit=1")
	Call<List<Beacon>> getClassPlaylistBeacons(@Query("uuid") String uuid, @Query("major") int major, @Query("minor") int minor);
}
