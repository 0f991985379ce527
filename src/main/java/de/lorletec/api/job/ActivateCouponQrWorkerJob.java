/*
 * WorkManager job that activates a coupon on the backend, using the id in EXTRA_ID. The
 * constructor injects MainApi, and doWork makes one blocking activateCoupon call. Every return is
 * Result.success(), so WorkManager does not retry when the id is missing, the API is absent, the
 * server rejects the call or the network fails.
 */
package de.lorletec.api.job;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import de.lorletec.api.interfaces.MainApi;
import de.lorletec.common.utils.Empty;
import de.lorletec.dagger.AndroidInjectionSupport;

import java.io.IOException;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Background job, that calls the backend in the background
 */
public class ActivateCouponQrWorkerJob extends Worker {

    @Inject
    MainApi mainApi;

    public ActivateCouponQrWorkerJob(Context context, WorkerParameters params) {
        super(context, params);
        AndroidInjectionSupport.injectWithContext(this, context);
    }

    @Override
    public Result doWork() {
        String id = getInputData().getString("EXTRA_ID");
        // A missing or empty id ends the job without a network call.
        if (Empty.isEmpty(id)) {
            return Result.success();
        }

        try {
            if (mainApi == null) {
                return Result.success();
            }
            Call<Void> call = mainApi.activateCoupon(id);
            // Blocks the calling thread, which Worker.doWork runs off the main thread.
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
