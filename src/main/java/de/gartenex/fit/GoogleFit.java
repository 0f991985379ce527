/*
 * Links an app to Google Fit and imports workout sessions for the data kinds enabled in
 * GfitSettings. connectWithPermissions asks for runtime permissions with request code 258, then
 * startSignIn asks for Fit access with request code 222. The caller forwards the results to
 * onRequestPermissionsResult and onActivityResult. These methods and isSignedIn set the shared
 * account field. importSessions needs that account, splits the chosen timeframe into periods and
 * reads each one blockingly. It hands each response to GFitParser. The Fit options are built once
 * from the settings and then reused.
 */
package de.gartenex.fit;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.fragment.app.Fragment;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.FitnessOptions;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.request.SessionReadRequest;
import com.google.android.gms.fitness.result.SessionReadResponse;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import de.gartenex.model.ImportPeriod;
import de.lorletec.api.modelnoproguard.import_model.GFitSession;
import de.lorletec.api.modelnoproguard.import_model.GfitSettings;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.PermissionsUtil;
import de.lorletec.interfaces.SimpleCallback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class GoogleFit {

    private GfitSettings s;
    private FitnessOptions fo;
    private GoogleSignInAccount account;

    /**
     * The options are cached in fo, so changes to the settings after the first call do not change
     * the requested data types.
     */
    private FitnessOptions buildFitnessOptions() {
        if (fo != null) {
            return fo;
        }
        final FitnessOptions.Builder optsBuilder = FitnessOptions.builder();
        if (s.steps) {
            optsBuilder.addDataType(DataType.TYPE_STEP_COUNT_DELTA);
        }
        if (s.heartbeat) {
            optsBuilder.addDataType(DataType.TYPE_HEART_RATE_BPM);
        }
        if (s.calories) {
            optsBuilder.addDataType(DataType.TYPE_CALORIES_EXPENDED);
        }
        if (s.distance) {
            optsBuilder.addDataType(DataType.TYPE_DISTANCE_DELTA);
        }
        if (s.speed) {
            optsBuilder.addDataType(DataType.TYPE_SPEED);
        }
        fo = optsBuilder.build();
        return fo;
    }

    /**
     * Activity recognition is a runtime permission only from API 29 on. Location is added only
     * when requesting, not when checking. This way isFullyAuthorized does not need location for
     * the distance setting.
     */
    private List<String> requiredPermissions(boolean justGranted) {
        List<String> permissions = new ArrayList<>();
        if (s.steps && Build.VERSION.SDK_INT >= 29) {
            permissions.add(Manifest.permission.ACTIVITY_RECOGNITION);
        }
        if (!justGranted) {
            //request location permission, if we do not "just" want to check for the permissions
            if (s.distance) {
                permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }
        }
        return permissions;
    }

    private boolean isSignedIn(Context context) {
        account = GoogleSignIn.getAccountForExtension(context, buildFitnessOptions());
        // This relies on buildFitnessOptions having just filled fo.
        return GoogleSignIn.hasPermissions(account, fo);
    }

    private void readSessions(Context context, long startTime, long endTime, List<GFitSession> allSessions) throws GoogleFitImportException {
        // Reads sessions written by any app, with server queries enabled. The data types mirror
        // those in buildFitnessOptions, so the request stays within the granted scopes.
        final SessionReadRequest.Builder readRequestBuilder = new SessionReadRequest.Builder()
                .setTimeInterval(startTime, endTime, TimeUnit.MILLISECONDS)
                .readSessionsFromAllApps()
                .enableServerQueries();
        if (s.steps) {
            readRequestBuilder.read(DataType.TYPE_STEP_COUNT_DELTA);
        }
        if (s.heartbeat) {
            readRequestBuilder.read(DataType.TYPE_HEART_RATE_BPM);
        }
        if (s.calories) {
            readRequestBuilder.read(DataType.TYPE_CALORIES_EXPENDED);
        }
        if (s.distance) {
            readRequestBuilder.read(DataType.TYPE_DISTANCE_DELTA);
        }
        if (s.speed) {
            readRequestBuilder.read(DataType.TYPE_SPEED);
        }

        final Task<SessionReadResponse> task =
                Fitness.getSessionsClient(context, account)
                        .readSession(readRequestBuilder.build());

        try {
            // Tasks.await blocks for up to five minutes and may not be called on the main thread.
            // A timeout, an interruption or a failed task all become a GoogleFitImportException
            // carrying the cause's message.
            SessionReadResponse response = Tasks.await(task, 5, TimeUnit.MINUTES);
            if (!response.getStatus().isSuccess()) {
                throw new GoogleFitImportException(response.getStatus().getStatusMessage());
            }

            List<GFitSession> sessions = parseResponse(response, context);
            if (!Empty.isEmpty(sessions)) {
                allSessions.addAll(sessions);
            }
        } catch (ExecutionException | InterruptedException | TimeoutException e) {
            throw new GoogleFitImportException(e.getLocalizedMessage());
        }
    }

    /**
     * Returns null when there are no sessions, so readSessions adds nothing for that period.
     */
    private List<GFitSession> parseResponse(SessionReadResponse result, Context ctx) {
        if (result == null || Empty.isEmpty(result.getSessions())) {
            return null;
        }
        final GFitParser parser = new GFitParser(ctx);
        return parser.parseSessions(result);
    }

    public void disconnect(Context context) {
        // The returned task is not awaited, so the caller does not learn whether disabling
        // succeeded.
        Fitness.getConfigClient(context, GoogleSignIn.getAccountForExtension(context, buildFitnessOptions())).disableFit();
    }

    public boolean connectWithPermissions(Fragment fragment) {
        final List<String> reqPermissions = requiredPermissions(false);
        if (!Empty.isEmpty(reqPermissions)) {
            // 258: request code of the fit permission request
            if (!PermissionsUtil.requestPermissionsIfNeeded(fragment, 258, reqPermissions.toArray(new String[]{}))) {
                return false;
            }
        }
        return startSignIn(fragment);
    }

    public boolean startSignIn(Fragment fragment) {
        // When access is missing, the consent flow is launched and false is returned. The answer
        // comes back through onActivityResult with code 222.
        if (!isSignedIn(fragment.getContext())) {
            // 222: request code of the fit sign-in
            GoogleSignIn.requestPermissions(fragment, 222, account, buildFitnessOptions());
            return false;
        }
        return true;
    }

    public boolean isFullyAuthorized(Context context) {
        final List<String> reqPermissions = requiredPermissions(true);
        if (!Empty.isEmpty(reqPermissions)) {
            if (!PermissionsUtil.hasAllPermissions(context, reqPermissions.toArray(new String[]{}))) {
                return false;
            }
        }
        return isSignedIn(context);
    }

    public List<GFitSession> importSessions(Context ctx, int importTimeframe, SimpleCallback cb) throws GoogleFitImportException {
        // Returns null until a sign-in check has set the account, or when no metric is enabled.
        if (account == null || ctx == null || s.hasNoneEnabled()) {
            return null;
        }

        final List<GFitSession> allSessions = new ArrayList<>();

        // Periods are counted back from now in the device's time zone. Each end is one millisecond
        // before the previous start, so the periods neither overlap nor leave gaps. For example,
        // case 2 reads six consecutive one-month windows, newest first. Any other timeframe value
        // gives no periods and an empty list.
        final Calendar cal = Calendar.getInstance();
        List<ImportPeriod> importPeriods = new ArrayList<>();

        switch (importTimeframe) {
            case 2: // six months, read month by month
                for (int i = 0; i < 6; i++) {
                    final long endTime = cal.getTimeInMillis() - 1;
                    cal.add(Calendar.MONTH, -1);
                    final long startTime = cal.getTimeInMillis();
                    importPeriods.add(new ImportPeriod(startTime, endTime));
                }
                break;
            case 3: // one month
                final long endTime = cal.getTimeInMillis() - 1;
                cal.add(Calendar.MONTH, -1);
                final long startTime = cal.getTimeInMillis();
                importPeriods.add(new ImportPeriod(startTime, endTime));
                break;
            case 4: // three days
                final long t_endTime = cal.getTimeInMillis() - 1;
                cal.add(Calendar.DATE, -3);
                final long t_startTime = cal.getTimeInMillis();
                importPeriods.add(new ImportPeriod(t_startTime, t_endTime));
                break;
        }

        // cb.onSuccess fires once per period, six times for case 2. An exception stops the loop,
        // and the sessions already read are not returned. Duplicates are merged only within a
        // single period's response.
        for (ImportPeriod p : importPeriods) {
            readSessions(ctx, p.startTime, p.endTime, allSessions);
            cb.onSuccess();
        }

        return allSessions;
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data, Fragment fragment) {
        if (requestCode == 222 && fragment != null) {
            // resultCode is not checked. Access is confirmed by querying the account again against
            // the options.
            account = GoogleSignIn.getAccountForExtension(fragment.getContext(), buildFitnessOptions());
            return GoogleSignIn.hasPermissions(account, fo);
        }
        return false;
    }

    public boolean onRequestPermissionsResult(int requestCode, int[] grantResults) {
        return PermissionsUtil.isGrantedResult(requestCode, 258, grantResults);
    }

    public GoogleFit(GfitSettings s) {
        this.s = s;
    }
}
