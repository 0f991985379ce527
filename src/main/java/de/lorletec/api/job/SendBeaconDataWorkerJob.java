/*
 * WorkManager job that checks the user in at a venue or POI and reports the outcome through app
 * broadcasts. doWork injects dependencies and then picks a path. A venue UUID wins; otherwise the
 * POI id is used with or without kiosk and app device ids, and DevicesAndPNs creates an app device
 * id when one is needed. Every path that makes a call ends in handleCheckinResponse, which runs
 * the request synchronously. It sends different intent actions for check-in, check-out, device not
 * approved, parsed server errors and network failures.
 */
package de.lorletec.api.job;

import android.content.Context;
import android.content.Intent;

import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import de.lorletec.api.beacons.BeaconsNotifications;
import de.lorletec.api.interfaces.BeaconsApi;
import de.lorletec.api.interfaces.DevicesAndPNs;
import de.lorletec.api.model.qr.CheckinResult;
import de.lorletec.common.utils.CrashlyticsUtils;
import de.lorletec.common.utils.Empty;
import de.lorletec.dagger.AndroidInjectionSupport;

import java.io.IOException;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Background job, that calls the backend in the background
 */
public class SendBeaconDataWorkerJob extends Worker {

	@Inject
	BeaconsApi beaconsApi;
	@Inject
	DevicesAndPNs devicesAndPNs;

	public SendBeaconDataWorkerJob(Context context, WorkerParameters params) {
		super(context, params);
	}

	@Override
	public Result doWork() {
		// Injection runs here with the application context, not in the constructor, so both fields
		// stay null until doWork starts.
		AndroidInjectionSupport.injectWithContext(this, getApplicationContext());

		final Data data = getInputData();
		String venueUuid = data.getString("EXTRA_VENUE_UUID");
		String xlang = data.getString("EXTRA_XLANG");
		// An empty language becomes null, so Retrofit leaves out the x-lang header instead of
		// sending an empty value.
		if (Empty.isEmpty(xlang)) {
			xlang = null;
		}

		// A non-empty EXTRA_VENUE_UUID takes precedence, and the POI, kiosk and device extras are
		// then ignored.
		if (!Empty.isEmpty(venueUuid)) {
			return checkinByVenue(xlang, venueUuid, data);
		}
		return checkinByPoi(xlang, data);
	}

	private Result checkinByVenue(String xlang, String venueUuid, Data data) {
		// Unlike the other exits, a missing API here returns Result.failure().
		if (beaconsApi == null) {
			return Result.failure();
		}
		final Call<CheckinResult> call = beaconsApi.checkinVenue(venueUuid, xlang);
		return handleCheckinResponse(call, data);
	}

	private Result checkinByPoi(String xlang, Data data) {
		final String poiId = data.getString("EXTRA_POI_ID");
		final String kioksId = data.getString("EXTRA_KIOSK_ID");
		String appDeviceId = data.getString("EXTRA_APP_DEVICE_ID");
		// Without a POI id there is nothing to check in, so the job ends as success and sends no
		// broadcast.
		if (Empty.isEmpty(poiId)) {
			return Result.success();
		}
		if (beaconsApi == null) {
			return Result.success();
		}
		if (Empty.isEmpty(kioksId)) {
			// checkin by poi id, without kiosk_id
			return handleCheckinResponse(beaconsApi.checkinVenue(poiId, xlang), data);
		}

		// Reached only when a kiosk id exists. An app device id from the input is used as is;
		// otherwise DevicesAndPNs is asked for one using EXTRA_HW_DEVICE_ID.
		if (Empty.isEmpty(appDeviceId)) {
			// get or create app_device_id
			appDeviceId = devicesAndPNs.getOrCreateDeviceCheckin(getApplicationContext(), data.getString("EXTRA_HW_DEVICE_ID"));
			if (Empty.isEmpty(appDeviceId)) {
				// still no app_device_id, fallback to by venue
				return handleCheckinResponse(beaconsApi.checkinVenue(poiId, xlang), data);
			}
		}
		// With both the kiosk id and the app device id known, the device-aware endpoint is used.
		return handleCheckinResponse(beaconsApi.checkinWithDevices(poiId, xlang, appDeviceId, kioksId), data);
	}

	/**
	 * handle the response and broadcast results
	 */
	private Result handleCheckinResponse(Call<CheckinResult> call, Data data) {
		// Every handled outcome returns success, so WorkManager never retries; callers learn the
		// result only from the broadcast action.
		try {
			Response<CheckinResult> resp = call.execute();
			if (resp.isSuccessful()) {
				final CheckinResult body = resp.body();
				// A body with is_out true means the call checked the user out. A null body or
				// is_out false counts as a check-in.
				if (body != null && body.is_out) {
					// logged out successful
					getApplicationContext().sendBroadcast(new Intent("de.lorletec.ACTION_CHECKIN_SUCCESS_OUT"));
				} else {
					// logged in successful
					final Intent intent = new Intent("de.lorletec.ACTION_CHECKIN_SUCCESS_IN");
					// if a notification subject (and args) was provided, post a notification
					if (data.getKeyValueMap().containsKey("EXTRA_NOTIF_SUBJECT")) {
						// The notification is posted before the success broadcast, and both
						// boolean arguments default to false when absent.
						BeaconsNotifications.notifyBeacon(getApplicationContext(), data.getString("EXTRA_NOTIF_SUBJECT"),
														data.getBoolean("EXTRA_NOTIF_ARG1", false), data.getBoolean("EXTRA_NOTIF_ARG2", false));
					}
					getApplicationContext().sendBroadcast(intent);
				}

			} else {
				// unexpected
				if (resp.errorBody() != null) {
					// The body is read once into a string, because string() consumes the stream.
					// The same text is then scanned for the code and parsed as JSON.
					final String err = resp.errorBody().string();
					// Plain substring match: 4916 anywhere in the body text selects this branch.
					if (err.contains("4916")) {
						// code 4916, device not approved yet
						getApplicationContext().sendBroadcast(new Intent("de.lorletec.ACTION_CHECKIN_DEVICE_NOT_APPROVED"));
					} else {
						final Intent intent = new Intent("de.lorletec.ACTION_CHECKIN_ERROR");

						// The code goes in EXTRA_CODE. The title comes from desc_obj (with
						// subtitle), or else from message. If the text is not valid JSON, it is
						// logged and the error intent goes out without extras.
						try {
							final CheckinResult err_res = new GsonBuilder().create().fromJson(err, CheckinResult.class);
							if (err_res != null) {
								intent.putExtra("EXTRA_CODE", err_res.code);

								if (err_res.desc_obj != null) {
									intent.putExtra("EXTRA_TITLE", err_res.desc_obj.title);
									intent.putExtra("EXTRA_SUBTITLE", err_res.desc_obj.sub_title);
								} else if (!Empty.isEmpty(err_res.message)) {
									intent.putExtra("EXTRA_TITLE", err_res.message);
								}
							}
						} catch (JsonSyntaxException e) {
							CrashlyticsUtils.recordException(e);
							CrashlyticsUtils.logMessage(err);
						}
						getApplicationContext().sendBroadcast(intent);
					}
					return Result.success();
				}
				// No error body at all, so only the bare error action is broadcast.
				getApplicationContext().sendBroadcast(new Intent("de.lorletec.ACTION_CHECKIN_ERROR"));
			}
		} catch (IOException e) {
			e.printStackTrace();
			// Network or body-reading failures also send the bare error action and still end as
			// success.
			getApplicationContext().sendBroadcast(new Intent("de.lorletec.ACTION_CHECKIN_ERROR"));
			return Result.success();
		}
		return Result.success();
	}
}
