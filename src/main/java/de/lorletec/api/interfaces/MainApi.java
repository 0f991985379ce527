/*
 * Retrofit endpoints for facility check-in and coupon activation, called synchronously by
 * SolariumQrWorkerJob and ActivateCouponQrWorkerJob.
 */
package de.lorletec.api.interfaces;

import de.lorletec.api.modelnoproguard.qr.FacilityCheckinBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface MainApi {

	/**
	 * Sends the KEEP_PROJECT header with this request, alongside the explicit project query
	 * parameter.
	 */
	@Headers({"KEEP_PROJECT: 1"})
	@POST("api/facility-checkin/{deviceId}")
	Call<Void> facilityCheckin(@Path("deviceId") String deviceId, @Query("project") String projectId, @Body FacilityCheckinBody body);

	@POST("api/coupon/{couponId}/activate")
	Call<Void> activateCoupon(@Path("couponId") String couponId);
}
