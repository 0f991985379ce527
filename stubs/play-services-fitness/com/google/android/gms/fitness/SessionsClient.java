package com.google.android.gms.fitness;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.fitness.request.SessionReadRequest;
import com.google.android.gms.fitness.result.SessionReadResponse;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for play-services-fitness (not served by Maven Central): reads sessions from the
 * device's fitness store, here {@link LocalFitnessSource}.
 */
public class SessionsClient {
    private final Context context;
    private final GoogleSignInAccount account;

    SessionsClient(Context context, GoogleSignInAccount account) {
        this.context = context;
        this.account = account;
    }

    public Task<SessionReadResponse> readSession(SessionReadRequest request) {
        // Failures complete successfully here, with the status in the response; the real task
        // fails with ApiException.
        return Tasks.forResult(LocalFitnessSource.read(context.getPackageName(), account, request));
    }
}
