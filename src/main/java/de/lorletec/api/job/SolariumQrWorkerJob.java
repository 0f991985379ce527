/*
 * WorkManager job that performs a facility check-in from QR data and reports the outcome by
 * broadcast. doWork reads the device id, project and facility from the input and posts a
 * FacilityCheckinBody through MainApi. On an error response it parses the body as a CheckinResult.
 * The result decides between an action-required broadcast, a no-access broadcast and the generic
 * error broadcast. Gson is injected lazily and only fetched when an error body needs parsing.
 */
package de.lorletec.api.job;

import android.content.Context;
import android.content.Intent;

import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import dagger.Lazy;

import de.lorletec.api.interfaces.MainApi;
import de.lorletec.api.model.qr.CheckinResult;
import de.lorletec.api.modelnoproguard.qr.FacilityCheckinBody;
import de.lorletec.common.utils.CrashlyticsUtils;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.Strings;
import de.lorletec.dagger.AndroidInjectionSupport;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Background job, that calls the backend in the background
 */
public class SolariumQrWorkerJob extends Worker {

    /**
     * Lazy wrapper: the Gson instance is obtained on the first get() in parseCheckinResult and
     * reused after that.
     */
    @Inject
    Lazy<Gson> gsonProvider;

    @Inject
    MainApi mainApi;

    public SolariumQrWorkerJob(Context context, WorkerParameters params) {
        super(context, params);
        AndroidInjectionSupport.injectWithContext(this, context);
    }

    @Override
    public Result doWork() {
        Data data = getInputData();
        String id = data.getString("EXTRA_ID");
        String projectId = data.getString("EXTRA_PROJECT");
        String facilityId = data.getString("EXTRA_FACILITY");
        // Only the id is required. Project and facility are not checked and may be null.
        if (Empty.isEmpty(id)) {
            return Result.success();
        }

        try {
            if (mainApi == null) {
                return Result.success();
            }
            // Blocking call with EXTRA_ID as the path id, the project as a query parameter and the
            // facility in the request body.
            Call<Void> call = mainApi.facilityCheckin(id, projectId, new FacilityCheckinBody(facilityId));
            Response<Void> response = call.execute();
            if (response.isSuccessful()) {
                getApplicationContext().sendBroadcast(new Intent("de.lorletec.ACTION_CHECKIN_SUCCESS_GENERAL"));
                return Result.success();
            } else {
                // check if user needs to do something
                if (response.errorBody() != null) {
                    CheckinResult checkinResult = parseCheckinResult(response.errorBody());
                    if (checkinResult != null) {
                        // A non-empty facility in the error means the user must act first. The
                        // broadcast carries the facility as EXTRA_DATA and desc_obj.poi as
                        // EXTRA_DATA2.
                        String facility = checkinResult.getFacility();
                        if (!Empty.isEmpty(facility)) {
                            Intent intent = new Intent("de.lorletec.ACTION_CHECKIN_ACTION_REQ");
                            String err = checkinResult.getErrorTitle();
                            intent.putExtra("EXTRA_TITLE",
                                    Empty.isEmpty(err) ? Strings.capitalize(facilityId).replace("_", " ") : err);
                            intent.putExtra("EXTRA_CODE", 3);
                            intent.putExtra("EXTRA_DATA", facility);
                            intent.putExtra("EXTRA_DATA2", checkinResult.desc_obj.poi);
                            getApplicationContext().sendBroadcast(intent);
                            return Result.success();
                        }

                        // not allowed to check in at that facility
                        if (checkinResult.code == 4835 || checkinResult.code == 4922) {
                            getApplicationContext().sendBroadcast(new Intent("de.lorletec.ACTION_CHECKIN_NO_ACCESS"));
                            return Result.success();
                        }
                    }
                }
            }
        } catch (Throwable e) {
            // Catching Throwable means any failure, network or otherwise, is recorded and still
            // ends with the generic error broadcast. Unmatched error codes and missing or
            // unparseable bodies also reach that broadcast.
            CrashlyticsUtils.recordException(e);
        }
        getApplicationContext().sendBroadcast(new Intent("de.lorletec.ACTION_CHECKIN_ERROR"));
        return Result.success();
    }

    /**
     * Returns null for malformed JSON, so doWork skips the specific cases. charStream lets Gson
     * read the body directly.
     */
    private CheckinResult parseCheckinResult(ResponseBody errBody) {
        try {
            return gsonProvider.get().fromJson(errBody.charStream(), CheckinResult.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return null;
        }
    }
}
