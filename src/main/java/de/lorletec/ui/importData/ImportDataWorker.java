/*
 * Imports workouts from one of two external sources into the backend as background work and shows
 * progress in a foreground notification. schedule enqueues a daily periodic run that carries the
 * import type. doWork injects dependencies, and runImport then dispatches on that type to
 * importRuntastic (type 1) or importGoogleFit (types 2 to 4). Both paths load the source's
 * activities, fetch the matching backend activities, and turn the difference into ImportChange
 * add, edit or delete entries that uploadChanges sends one by one. progress and maxProgress are
 * shared by every step and are published by updateProgress.
 */
package de.lorletec.ui.importData;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.os.BuildCompat;
import androidx.work.Data;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ForegroundInfo;
import androidx.work.ListenableWorker;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import de.gartenex.fit.GoogleFit;
import de.gartenex.fit.GoogleFitImportException;
import de.lorletec.BuildConfig;
import de.lorletec.api.ApiException;
import de.lorletec.api.enums.ActivityApiType;
import de.lorletec.api.modelnoproguard.activity.WorkoutData;
import de.lorletec.api.modelnoproguard.import_model.CreateImportBody;
import de.lorletec.api.modelnoproguard.import_model.GFitSession;
import de.lorletec.api.modelnoproguard.import_model.GfitSettings;
import de.lorletec.api.modelnoproguard.import_model.RuntasticActivityData;
import de.lorletec.api.modelnoproguard.import_model.RuntasticActivityList;
import de.lorletec.api.modelnoproguard.import_model.RuntasticError;
import de.lorletec.api.modelnoproguard.import_model.RuntasticSettings;
import de.lorletec.api.responses.BaseApiResponse;
import de.lorletec.api.utils.WorkUtils;
import de.lorletec.common.utils.DateUtils;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.api.gson.DefaultGson;
import de.lorletec.core.api.interfaces.ActivityApi;
import de.lorletec.core.db.Settings;
import de.lorletec.core.jobs.integrations.RuntasticJob;
import de.lorletec.core.model.PatchModel;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.core.store.Prefs;
import de.lorletec.dagger.AndroidInjectionSupport;
import de.lorletec.interfaces.SimpleCallback;
import de.lorletec.ui.importData.model.ImportType;
import de.lorletec.ui.profile.model.EditProfileListTypes;
import de.lorletec.utils.ApiUtils;
import de.sportcenter.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import okhttp3.RequestBody;

import retrofit2.Response;

import timber.log.Timber;

public class ImportDataWorker extends Worker {

  /**
   * Unique work name; schedule replaces any periodic work already enqueued under this name.
   */
  private static final String IMPORT_TAG = "ImportDataWorkerPeriodic";
  /**
   * Tag put on every periodic request, so cancel and schedule can drop the work by tag as well as
   * by unique name.
   */
  private static final String IMPORT_TAG_RUN_ONCE = "ImportDataWorkerPeriodicTag";


  @Inject
  ActivityApi activityApi;
  @Inject
  Settings settings;
  @Inject
  Prefs prefs;

  /**
   * Built on first use, when a request body or an error body has to be serialized or parsed.
   */
  private Gson gson;
  private GoogleFit googleFit;

  // 1 = runtastic, 2 = google fit, 3 = google fit last month, 4 = google fit last days
  private int importType;
  /**
   * progress and maxProgress feed both the notification bar and the EXTRA_PROGRESS percentage.
   * Their scale changes per phase: 100 while sessions are read, and the number of changes plus a
   * start value while uploading.
   */
  private int progress;
  private int maxProgress;

  /**
   * Collects every fetched page; fetchRuntasticPage creates the list on the first non-empty page,
   * so it stays null when nothing came back.
   */
  private List<RuntasticActivityData> runtasticActivities;


  /**
   * Cancels the periodic import by its tag; a run in progress sees isStopped() and breaks out of
   * its loops.
   */
  public static void cancel(Context context) {
    WorkManager.getInstance(context).cancelAllWorkByTag(IMPORT_TAG_RUN_ONCE);
  }

  public static void schedule(Prefs prefs, Context context, int type) {
    // Records a last-loaded time under the key "G_FIT" for every type, before any work is
    // enqueued.
    prefs.setLastLoadedTime("G_FIT");

    WorkManager wm = WorkManager.getInstance(context);
    // cancel previously scheduled work
    wm.cancelAllWorkByTag(IMPORT_TAG_RUN_ONCE);
    // schedule
    wm.enqueueUniquePeriodicWork(IMPORT_TAG, ExistingPeriodicWorkPolicy.REPLACE, createPeriodicRequest(type));
  }

  private static PeriodicWorkRequest createPeriodicRequest(int type) {
    Data inputData = new Data.Builder().putInt("EXTRA_TYPE", type).build();
    PeriodicWorkRequest.Builder pwrB = new PeriodicWorkRequest.Builder(ImportDataWorker.class, 1, TimeUnit.DAYS)
        .setInputData(inputData)
        .setConstraints(WorkUtils.getConstraints())
        .addTag(IMPORT_TAG_RUN_ONCE);
    // Type 2 waits one day before its first run; the other types start as soon as the constraints
    // allow.
    if (type == 2) {
      pwrB.setInitialDelay(1, TimeUnit.DAYS);
    }
    return pwrB.build();
  }

  public ImportDataWorker(Context context, WorkerParameters workerParams) {
    super(context, workerParams);
  }

  @NonNull
  @Override
  public ListenableWorker.Result doWork() {
    // Injection happens here rather than in the constructor; if it leaves activityApi null,
    // runImport returns without importing.
    AndroidInjectionSupport.injectWithContext(this, getApplicationContext());

    Data data = getInputData();
    importType = data.getInt("EXTRA_TYPE", 0);
    // With maxProgress 0, updateProgress computes (int)(0.0 / 0 * 100), which is (int) NaN, and
    // Java turns that into 0; createForegroundInfo also leaves the percent text empty.
    maxProgress = 0;
    progress = 0;
    updateProgress();

    Data spawnWorker = runImport(data);
    // A run ends as success even when runImport caught an error; the output's EXTRA_MESSAGE or
    // EXTRA_RESULT_ACTS tells the cases apart.
    return spawnWorker == null ? ListenableWorker.Result.success() : ListenableWorker.Result.success(spawnWorker);
  }

  @SuppressWarnings("ConstantConditions")
  private Data runImport(Data data) {
    // not logged in or no import type
    if (activityApi == null || importType == 0) {
      return null;
    }
    // runtastic
    if (importType == 1) {
      // Any exception becomes output Data holding the type and the exception's localized message.
      // This covers an ApiException from page fetching and a RuntimeException from
      // fetchExistingActivities.
      try {
        String accessToken = data.getString("EXTRA_TOKEN");
        return importRuntastic(accessToken);
      } catch (Exception e) {
        // swallow it
        e.printStackTrace();
        return new Data.Builder().putInt("EXTRA_TYPE", importType).putString("EXTRA_MESSAGE", e.getLocalizedMessage()).build();
      }
    }
    // googleFit
    if (importType == 2 || importType == 3 || importType == 4) {
      // Same error handling as type 1, including a GoogleFitImportException for missing
      // authorization.
      try {
        return importGoogleFit();
      } catch (Exception e) {
        e.printStackTrace();
        return new Data.Builder().putInt("EXTRA_TYPE", importType).putString("EXTRA_MESSAGE", e.getLocalizedMessage()).build();
      }
    }
    // Any other type value produces no output.
    return null;
  }

  // GFIT //////////////////////////////////////////////////////////////////////////

  private Data importGoogleFit() throws GoogleFitImportException {
    GfitSettings gfitSettings = new GfitSettings(prefs.getPrefs(), EditProfileListTypes.getGFitSettings());
    // The session phase runs on a 0..100 scale: each GoogleFit callback adds 5, and a finished
    // backend fetch adds 10.
    progress = 0;
    maxProgress = 100;

    googleFit = new GoogleFit(gfitSettings);
    Context context = getApplicationContext();
    // Without full authorization nothing is read, and the thrown message reaches the output
    // through runImport.
    if (!googleFit.isFullyAuthorized(context)) {
      throw new GoogleFitImportException(context.getString(R.string.core_utils_permission_not_granted));
    }

    SimpleCallback callback = new SimpleCallback() {
      @Override
      // the google-fit module will call this
      public void onSuccess() {
        progress += 5;
        updateProgress();
      }
    };
    List<GFitSession> gfitSessions = googleFit.importSessions(getApplicationContext(), importType, callback);
    // A stopped worker or an empty session list ends the run without touching backend activities.
    if (isStopped() || Empty.isEmpty(gfitSessions)) {
      return null;
    }

    // Keyed by sessionId; when an id repeats, only the last session is kept.
    Map<String, GFitSession> gfitMap = new HashMap<>(gfitSessions.size());
    for (GFitSession gfitSession : gfitSessions) {
      gfitMap.put(gfitSession.sessionId, gfitSession);
    }

    // now fetch existing from our backend

    final List<UserActivity> list = fetchExistingActivities("gfit");
    // fetchExistingActivities throws on any failure; a null list means no existing activities, so
    // nothing gets deleted and every session is added.
    if (isStopped()) {
      return null;
    }

    progress += 10;
    updateProgress();

    // A backend activity whose import id matches a session is patched if it differs and is then
    // removed from list. Whatever stays in list is deleted, and whatever stays in gfitMap is
    // created.
    ArrayList<ImportChange> changeList = new ArrayList<>();
    if (!Empty.isEmpty(list)) {
      Iterator<UserActivity> it = list.iterator();
      while (it.hasNext()) {
        UserActivity existingActivity = it.next();

        // only interested in activities with id
        if (existingActivity.workout_import == null || Empty.isEmptyString(existingActivity.workout_import.id)) {
          // Skipped entries are not removed from list, so they are queued for deletion below.
          continue;
        }
        // remove the session from the array, so later we only have the ones that should be added
        final GFitSession session = gfitMap.remove(existingActivity.workout_import.id);
        if (session == null) {
          continue;
        }

        // newImportBody is built from the session. importBody copies from the stored activity only
        // the fields whose settings flag is on. An edit is queued when the two are not equal.
        final CreateImportBody newImportBody =
            new CreateImportBody(session, gfitSettings.sport_type, gfitSettings.steps, gfitSettings.heartbeat, gfitSettings.distance, gfitSettings.speed, gfitSettings.calories, gfitSettings.duration);
        final CreateImportBody importBody =
            buildImportBody(existingActivity, false, true, gfitSettings.sport_type, gfitSettings.steps, gfitSettings.heartbeat, gfitSettings.distance, gfitSettings.speed, gfitSettings.calories, gfitSettings.duration);
        // check if we need to do an update
        if (!importBody.equals(newImportBody)) {
          if (gson == null) {
            gson = DefaultGson.build();
          }
          // The patch sends occurred_at and workout_data, plus duration when the duration setting
          // is on, all taken from the new body.
          RequestBody body = buildPatchBody(gson, newImportBody, gfitSettings.duration);
          changeList.add(new ImportChange(1, existingActivity.getId(), body));
        }
        // this entry is removed from the array
        it.remove();
      }

      // now add all the sessions that should be deleted
      if (!Empty.isEmpty(list)) {
        // Delete entries carry only the activity id and no body.
        for (UserActivity existingActivity : list) {
          changeList.add(new ImportChange(2, existingActivity.getId(), null));
        }
      }
    }
    // anything left in gfitMap will be added
    if (!Empty.isEmptyMap(gfitMap)) {
      if (gson == null) {
        gson = DefaultGson.build();
      }
      for (GFitSession session : gfitMap.values()) {
        final CreateImportBody importBody =
            new CreateImportBody(session, gfitSettings.sport_type, gfitSettings.steps, gfitSettings.heartbeat, gfitSettings.distance, gfitSettings.speed, gfitSettings.calories, gfitSettings.duration);
        // Add entries have no activity id; the serialized body is all that create gets.
        changeList.add(new ImportChange(0, null, ApiUtils.gsonToBody(gson, importBody)));
      }
    }

    // Type 2 counts as a first import: uploads start at 80, so 20 changes give maxProgress 100,
    // and the latest created activity is returned. Types 3 and 4 start at 105, and their result is
    // dropped, so the method returns null.
    if (importType == 2) {
      return uploadChanges(changeList, true, 80);
    }
    if (importType == 3 || importType == 4) {
      uploadChanges(changeList, false, 105);
    }
    return null;
  }


  // RUNTAS ////////////////////////////////////////////////////////////////////////

  private Data importRuntastic(String accessToken) {
    RuntasticSettings runtasticSettings = new RuntasticSettings(prefs.getPrefs(), EditProfileListTypes.getRuntasticSettings());
    // update our settings, failures are ignored
    try {
      // Both calls share one try, so subscribeIfNeeded is skipped when runtasticSetSettings
      // throws.
      activityApi.runtasticSetSettings(runtasticSettings);
      RuntasticJob.subscribeIfNeeded(activityApi);
    } catch (Throwable th) {
    }
    // Loads every page into runtasticActivities; an ApiException from a page propagates to
    // runImport.
    fetchRuntasticActivities(accessToken);
    if (Empty.isEmpty(runtasticActivities)) {
      return null;
    }
    // Keyed by activity id; when an id repeats, the last entry is kept.
    Map<String, RuntasticActivityData> runtasticMap = new HashMap<>(runtasticActivities.size());
    for (RuntasticActivityData activity : runtasticActivities) {
      runtasticMap.put(activity.id, activity);
    }

    // now fetch existing from our backend
    final List<UserActivity> list = fetchExistingActivities("runtastic");
    if (isStopped()) {
      return null;
    }

    ArrayList<ImportChange> changeList = new ArrayList<>();
    if (!Empty.isEmpty(list)) {
      Iterator<UserActivity> it = list.iterator();
      while (it.hasNext()) {
        UserActivity existingActivity = it.next();

        // only interested in activities with id
        if (existingActivity.workout_import == null || Empty.isEmptyString(existingActivity.workout_import.id)) {
          // Skipped entries are not removed from list, so they are queued for deletion below.
          continue;
        }
        // remove the activity from the map so later we only have the ones that should be added
        RuntasticActivityData activity = runtasticMap.remove(existingActivity.workout_import.id);
        if (activity == null) {
          continue;
        }

        CreateImportBody newImportBody =
            new CreateImportBody(activity, runtasticSettings.duration, runtasticSettings.distance, runtasticSettings.pace, runtasticSettings.calories);
        // The stored side is rebuilt with isStartUtc true, takes pace, sport type, distance,
        // calories and duration by settings, and never takes steps, heartbeat or speed.
        CreateImportBody importBody =
            buildImportBody(existingActivity, true, runtasticSettings.pace, runtasticSettings.sport_type, false, false, runtasticSettings.distance, false, runtasticSettings.calories, runtasticSettings.duration);
        if (!importBody.equals(newImportBody)) {
          if (gson == null) {
            gson = DefaultGson.build();
          }
          RequestBody body = buildPatchBody(gson, newImportBody, runtasticSettings.duration);
          changeList.add(new ImportChange(1, existingActivity.getId(), body));
        }
        // this entry is removed from the array
        it.remove();
      }

      // now add all the activities that should be deleted
      if (!Empty.isEmpty(list)) {
        for (UserActivity existingActivity : list) {
          changeList.add(new ImportChange(2, existingActivity.getId(), null));
        }
      }
    }

    // anything left in runtasticMap will be added
    if (!Empty.isEmptyMap(runtasticMap)) {
      if (gson == null) {
        gson = DefaultGson.build();
      }

      // Only new entries get this app's package name through setAppName; edits do not.
      final String packageName = getApplicationContext().getPackageName();
      for (RuntasticActivityData activity : runtasticMap.values()) {
        final CreateImportBody createBody =
            new CreateImportBody(activity, runtasticSettings.duration, runtasticSettings.distance, runtasticSettings.pace, runtasticSettings.calories);
        createBody.setAppName(packageName);
        changeList.add(new ImportChange(0, null, ApiUtils.gsonToBody(gson, createBody)));
      }
    }

    // Always treated as a first import that starts at 0, so maxProgress equals the number of
    // changes.
    return uploadChanges(changeList, true, 0);
  }

  /**
   * Requests page after page until fetchRuntasticPage reports no more or the worker is stopped.
   */
  private void fetchRuntasticActivities(String accessToken) {
    int page = 1;
    // bearer authorization
    accessToken = "Bearer " + accessToken;
    while (fetchRuntasticPage(page, accessToken)) {
      if (isStopped()) {
        break;
      }
      page++;
    }
  }

  private boolean fetchRuntasticPage(int page, String authorization) {
    final Response<RuntasticActivityList> runtasticResponse;
    try {
      // The system property runtastic.url overrides BuildConfig.RUNTASTIC_API_URL as the base, and
      // v0/activities is appended. The page number and the fixed value 50 are passed to the API as
      // they are.
      runtasticResponse = activityApi.getRuntasticActivities(System.getProperty("runtastic.url", BuildConfig.RUNTASTIC_API_URL) + "v0/activities", page, 50, authorization).execute();
    } catch (IOException e) {
      // A network failure loses its cause and becomes an ApiException with a fixed message.
      throw new ApiException(new BaseApiResponse<>(0, "Runtastic API error"));
    }
    if (runtasticResponse.isSuccessful()) {
      RuntasticActivityList activityList = runtasticResponse.body();
      if (activityList != null) {
        List<RuntasticActivityData> activities = activityList.data;
        if (!Empty.isEmpty(activities)) {
          if (runtasticActivities == null) {
            runtasticActivities = new ArrayList<>();
          }
          runtasticActivities.addAll(activities);
          // More pages remain while the collected count is below meta.overall_count. With 120
          // overall and 50 per page, totals of 50 and 100 return true and 120 returns false.
          return runtasticActivities.size() < activityList.meta.overall_count;
        }
      }
      // no activities, nothing to load
      return false;
    }
    // error response without body
    if (runtasticResponse.errorBody() == null) {
      throw new ApiException(new BaseApiResponse<>(0, ""));
    }
    if (gson == null) {
      gson = DefaultGson.build();
    }
    try {
      // The error JSON is read for error_description; a body that does not parse ends as an
      // ApiException with an empty message.
      RuntasticError re = gson.fromJson(runtasticResponse.errorBody().charStream(), RuntasticError.class);
      throw new ApiException(new BaseApiResponse<>(0, re.error_description));
    } catch (JsonParseException e) {
      // return api exception
      throw new ApiException(new BaseApiResponse<>(0, ""));
    }
  }






  /**
   * @return the latest inserted activity id and date, only for the first import
   */
  private Data uploadChanges(ArrayList<ImportChange> list, boolean firstImport, int progressStart) {
    // A null or empty list leaves progress untouched and yields no output.
    if (Empty.isEmpty(list)) {
      return null;
    }
    // we are changing the maxProgress
    maxProgress = list.size() + progressStart;
    // Example: 12 changes with progressStart 80 give maxProgress 92. The count reaches 85 and 90,
    // where the percentages sent are 92 and 97.
    progress = progressStart;

    // get the latest (by start date) inserted activity id+startDate
    Date latestDate = null;
    String latestId = null;

    // Changes run in list order, which the import methods build as edits first, then deletes, then
    // adds.
    for (ImportChange change : list) {
      switch (change.changeType) {
        // add
        case 0:
          try {
            UserActivity a = activityApi.create(change.body, settings.profileId, ActivityApiType.WORKOUT.getName(), Boolean.TRUE, null).data;
            // Only non-deleted creates count toward the latest activity. A tie on occurredAt keeps
            // the earlier one because after() is strict.
            if (firstImport && !a.is_deleted) {
              if (latestDate == null) {
                latestDate = a.getOccurredAt();
                latestId = a._id;
              } else if (a.getOccurredAt().after(latestDate)) {
                latestDate = a.getOccurredAt();
                latestId = a._id;
              }
            }
          } catch (Exception e) {
            // A failed change is logged and skipped, and the loop goes on with the next one.
            Timber.e(e);
          }
          break;
        // edit
        case 1:
          try {
            activityApi.updateVoid(change.activityId, change.body);
          } catch (Exception e) {
            Timber.e(e);
          }
          break;
        // delete
        case 2:
          try {
            activityApi.delete(change.activityId);
          } catch (Exception e) {
            Timber.e(e);
          }
          break;
      }
      // Stopping is checked after each request, so the request in flight completes but is not
      // counted in progress.
      if (isStopped()) {
        break;
      }
      progress += 1;
      // The notification is refreshed only when progress is a multiple of 5.
      if (progress % 5 == 0) {
        updateProgress();
      }
    }

    // The output holds one "id,epochMillis" string. If the loop stopped early, the latest among
    // the creates done so far is returned.
    if (firstImport && !Empty.isEmptyString(latestId)) {
      List<String> activities = new ArrayList<>(1);
      activities.add(latestId + ',' + latestDate.getTime());
      return new Data.Builder().putStringArray("EXTRA_RESULT_ACTS", activities.toArray(new String[0])).build();
    }
    return null;
  }


  private void updateProgress() {
    // Each call rebuilds the notification and posts it as foreground info, then publishes the
    // type, the percentage and the raw maximum as progress data.
    setForegroundAsync(createForegroundInfo());
    setProgressAsync(new Data.Builder()
        .putInt("EXTRA_TYPE", importType)
        .putInt("EXTRA_PROGRESS", (int) ((double) progress / maxProgress * 100))
        .putInt("EXTRA_MAX_PROGRESS", maxProgress)
        .build());
  }

  private ForegroundInfo createForegroundInfo() {
    Context context = getApplicationContext();
    // The channel is ensured before the notification that uses it is built.
    createNotificationChannel(context, "CHANNEL_PROGRESS");

    String title;
    if (importType == 1) {
      title = context.getString(R.string.adidas_runtastics);
    } else {
      title = context.getString(R.string.google_fit) + " " + context.getString(R.string.data_importing);
    }
    String cancel = context.getString(R.string.cancel);

    String progressStr = "";
    // maxProgress is 0 at the start of every run, and then the content text stays empty.
    if (maxProgress != 0) {
      progressStr = String.format(Locale.ROOT, "%d%%", (int) ((double) progress / maxProgress * 100));
    }
    // This PendingIntent can be used to cancel the worker
    PendingIntent intent = WorkManager.getInstance(context).createCancelPendingIntent(this.getId());
    // Tapping the notification opens ImportActivity with the ImportType of this run.
    // FLAG_IMMUTABLE is added on Android 12 and newer, which require an explicit mutability flag.
    Intent notificationIntent = new Intent(context, ImportActivity.class);
    notificationIntent.putExtra("EXTRA_DATA", importType == 1 ? ImportType.runtastic : ImportType.google_fit);
    PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent,
        BuildCompat.isAtLeastS() ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT);

    final NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "CHANNEL_PROGRESS")
        .setContentTitle(title)
        .setContentText(progressStr)
        .setTicker(title)
        .setOngoing(true)
        .setProgress(maxProgress, progress, false)
        .setContentIntent(pendingIntent)
        .addAction(R.drawable.ic_close, cancel, intent)
        .setSilent(true);

    // Types 3 and 4 show a sync icon; types 1 and 2 show a download icon.
    if (importType == 3 || importType == 4) {
      builder.setSmallIcon(android.R.drawable.ic_popup_sync);
    } else {
      builder.setSmallIcon(android.R.drawable.stat_sys_download);
    }
    final Notification notification = builder.build();
    // The fixed id 300 makes each update replace the same notification.
    return new ForegroundInfo(300, notification);
  }

  private void createNotificationChannel(Context context, String id) {
    // Notification channels exist only from Android 8.0, so older versions skip this.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
      return;
    }
    NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
    // already registered
    if (notificationManager.getNotificationChannelCompat(id) != null) {
      return;
    }
    // Low importance together with setSilent keeps the progress updates quiet.
    NotificationChannelCompat channel = new NotificationChannelCompat.Builder(id, NotificationManager.IMPORTANCE_LOW)
        .setName(context.getString(R.string.upload_notifications))
        .setShowBadge(false)
        .build();
    notificationManager.createNotificationChannel(channel);
  }


  /**
   * Types 3 and 4 restrict the query to the last month or the last three days; other types fetch
   * everything. Any error is rethrown.
   */
  private List<UserActivity> fetchExistingActivities(String source) {
    // A null filter leaves the date range open for types 1 and 2.
    String filter = null;
    try {
      if (importType == 3) {
        Calendar monthAgo = Calendar.getInstance();
        monthAgo.add(Calendar.MONTH, -1);
        filter = String.format("$gte:%s", DateUtils.formatIsoDate(monthAgo));
      } else if (importType == 4) {
        Calendar threeDaysAgo = Calendar.getInstance();
        threeDaysAgo.add(Calendar.DATE, -3);
        filter = String.format("$gte:%s", DateUtils.formatIsoDate(threeDaysAgo));
      }

      // The fields string limits the response to the import id, date, duration and workout data
      // that the reconciliation reads.
      return activityApi.getList(ActivityApiType.WORKOUT.getName(), source, Boolean.TRUE, filter, "workout_import.id,occurred_at,duration,workout_data",
          settings.profileId, null, 1, 0).data;
    } catch (Exception e) {
      // The message and cause are kept, so runImport's catch reports the original text.
      throw new RuntimeException(e.getLocalizedMessage(), e);
    }
  }

  private CreateImportBody buildImportBody(UserActivity a, boolean isStartUtc, boolean pace, boolean sportType, boolean steps, boolean hr, boolean distance, boolean speed, boolean cal, boolean duration) {
    // occurred_at is always copied. Other fields are copied only when their flag is true; the rest
    // keep the defaults of a new CreateImportBody and WorkoutData.
    CreateImportBody ciB = new CreateImportBody();
    ciB.occurred_at = a.getOccurredAt();
    if (duration) {
      ciB.duration = a.getDuration();
    }
    ciB.workout_data = new WorkoutData();
    if (sportType) {
      ciB.workout_data.sport_type = a.getSportType();
    }
    if (distance) {
      ciB.workout_data.distance = a.getDistance();
    }
    if (speed) {
      ciB.workout_data.speed = a.getSpeed();
    }
    if (cal) {
      ciB.workout_data.calories = a.getCaloriesRaw();
    }
    if (pace) {
      ciB.workout_data.pace = a.getPaceRaw();
      // without a stored pace, calculate it from duration and distance
      if (ciB.workout_data.pace == 0 && duration && distance && ciB.workout_data.distance != 0) {
        // Example: 1800 seconds over distance 5000 give 1800 / 60 / (5000 / 1000) = 30 / 5 = 6.
        // isStartUtc is passed on to getDurationSec.
        ciB.workout_data.pace = a.getDurationSec(isStartUtc) / 60f / (ciB.workout_data.distance / 1000);
      }
    }
    if (steps) {
      ciB.workout_data.steps = a.getSteps();
    }
    if (hr) {
      ciB.workout_data.heartbeat = a.getHr();
    }
    return ciB;
  }

  private RequestBody buildPatchBody(Gson gson, CreateImportBody ciB, boolean duration) {
    // Builds a list of change operations, serialized as JSON: occurred_at, then duration when its
    // flag is on, then the whole workout_data object.
    List<PatchModel> patchModels = new ArrayList<>();
    patchModels.add(PatchModel.change("occurred_at", ciB.occurred_at));
    if (duration) {
      patchModels.add(PatchModel.change("duration", ciB.duration));
    }
    patchModels.add(PatchModel.change("workout_data", ciB.workout_data));
    return ApiUtils.gsonToBody(gson, patchModels);
  }

  /**
   * activityId is null for adds, and body is null for deletes.
   */
  private static class ImportChange {

    // 0 = add, 1 = edit, 2 = delete
    public int changeType;
    public String activityId;
    public RequestBody body;

    public ImportChange(int changeType, String activityId, RequestBody body) {
      this.changeType = changeType;
      this.activityId = activityId;
      this.body = body;
    }
  }

}
