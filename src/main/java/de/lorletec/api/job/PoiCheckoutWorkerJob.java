/*
 * WorkManager job that either checks out of a POI or confirms the user is still there, chosen by
 * the EXTRA_ACTION boolean. It makes one blocking BeaconsApi call with the EXTRA_ID value. Every
 * return is Result.success(), so rejected calls are ignored, network failures are printed, and
 * nothing is retried.
 */
package de.lorletec.api.job;

import android.content.Context;

import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import de.lorletec.api.interfaces.BeaconsApi;
import de.lorletec.common.utils.Empty;
import de.lorletec.dagger.AndroidInjectionSupport;

import java.io.IOException;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Background job, that calls the backend in the background
 */
public class PoiCheckoutWorkerJob extends Worker {

    @Inject
    BeaconsApi beaconsApi;

    public PoiCheckoutWorkerJob(Context context, WorkerParameters params) {
        super(context, params);
        AndroidInjectionSupport.injectWithContext(this, context);
    }

    @Override
    public Result doWork() {
        Data data = getInputData();
        String id = data.getString("EXTRA_ID");
        boolean doCheckout = data.getBoolean("EXTRA_ACTION", false);
        // The empty-id shortcut applies only to the still-in-gym path. For example, EXTRA_ACTION
        // false with no EXTRA_ID ends the job here, but EXTRA_ACTION true with no EXTRA_ID still
        // calls checkout.
        if (!doCheckout && Empty.isEmpty(id)) {
            return Result.success();
        }

        try {
            if (beaconsApi == null) {
                return Result.success();
            }
            // A missing EXTRA_ACTION defaults to false, which selects confirmStillInGym.
            Call<Void> call = doCheckout ? beaconsApi.checkout(id) : beaconsApi.confirmStillInGym(id);
            Response<Void> response = call.execute();
            if (!response.isSuccessful()) {
                response.errorBody();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return Result.success();
    }
}
