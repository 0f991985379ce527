/*
 * Sets up the application process. onCreate fixes the product flavour, plants the crash-reporting
 * Timber tree, installs the default EventBus and initialises DBFlow and Joda-Time. It then injects
 * dependencies through the Dagger component, registers a process lifecycle observer and finally
 * runs preference migrations. The injected fields prefs, pusherClient and jobManager stay null
 * until injectDependencies runs, which is why the observer and migrateData come after it in
 * onCreate. The static flag methods answer build-variant questions from the productFlavor field or
 * BuildConfig constants, and the flavour-based ones see a null flavour until onCreate has set it.
 */
package de.lorletec;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDexApplication;
import androidx.work.Configuration;

import com.birbit.android.jobqueue.JobManager;
import com.google.android.exoplayer2.util.Log;
import com.raizlabs.android.dbflow.config.DatabaseConfig;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import de.lorletec.common.utils.CrashlyticsUtils;
import de.lorletec.core.Language;
import de.lorletec.core.db.AppDatabase;
import de.lorletec.core.db.DB;
import de.lorletec.core.jobs.event.AppStateChanged;
import de.lorletec.core.jobs.system.MigrationsJob;
import de.lorletec.core.pusher.PusherClient;
import de.lorletec.core.store.Prefs;
import de.lorletec.dagger.DaggerLorleTecComponent;
import de.lorletec.dagger.LorleTecModule;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.profile.model.EditProfileListTypes;

import javax.inject.Inject;

import net.danlew.android.joda.JodaTimeAndroid;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public abstract class BaseLorleTecApp extends MultiDexApplication implements HasAndroidInjector, Configuration.Provider {

    /**
     * Volatile so that the unlocked null check in injectIfNeeded sees a value written by another
     * thread inside the lock; null here means injection has not happened yet.
     */
    @Inject volatile DispatchingAndroidInjector<Object> dispatchingInjector;
    @Inject Prefs prefs;
    @Inject PusherClient pusherClient;
    @Inject JobManager jobManager;
    private AppLifecycleObserver lifecycleObserver;
    /**
     * Static so the flag methods can read it without an application instance; it is set in
     * onCreate by initProductFlavor.
     */
    private static ProductFlavor productFlavor;

    /**
     * Constant names are matched literally by ProductFlavor.valueOf in initProductFlavor, so
     * renaming fitness breaks that lookup at start-up.
     */
    public enum ProductFlavor {
        druhr, meinmalle, quizme, selfie, fitness, wellone
    }



    private void initEventBus() {
        // Turns off logging and event posting for subscriber exceptions and for events nobody
        // subscribes to, and registers LsEventBusIndex for subscriber lookup.
        // installDefaultEventBus only takes effect before the first EventBus.getDefault() call,
        // and the lifecycle observer posts through getDefault, so this has to run first.
        EventBus.builder().logSubscriberExceptions(false).sendSubscriberExceptionEvent(false)
                .logNoSubscriberMessages(false).sendNoSubscriberEvent(false)
                .addIndex(new LsEventBusIndex()).installDefaultEventBus();
    }

    private void initFlowDatabase() {

        // Registers AppDatabase with DBFlow using default settings, before injection and
        // migrateData run.
        FlowManager.init(FlowConfig.builder(this)
                .addDatabaseConfig(DatabaseConfig.builder(AppDatabase.class)
                        .build())
                .build());

    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        // Calling injectIfNeeded here means a caller gets a filled injector even when it asks
        // before onCreate has reached injectDependencies.
        injectIfNeeded();
        return dispatchingInjector;
    }

    private void injectIfNeeded() {
        // Double-checked locking: the outer check skips the lock once injected, and the inner one
        // stops two threads that both saw null from building and injecting the component twice.
        if (dispatchingInjector == null) {
            synchronized (BaseLorleTecApp.this) {
                if (dispatchingInjector == null) {
                    AndroidInjector injector = createInjector();
                    injector.inject(this);
                    // Catches a component whose inject does not set dispatchingInjector; without
                    // this check androidInjector would hand out null.
                    if (dispatchingInjector == null) {
                        throw new IllegalStateException("The AndroidInjector returned from applicationInjector()"
                                + " did not inject the DaggerApplication");
                    }
                }
            }
        }
    }

    public static void relaunchMainActivity(Context context) {
        // A null context is ignored silently.
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, MainActivity.class);
        // NEW_TASK lets a non-activity context start the activity, and CLEAR_TASK together with it
        // finishes every activity already in the task, so MainActivity starts on a fresh task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * Protected so a subclass can supply another component; that component still has to set
     * dispatchingInjector, or injectIfNeeded throws.
     */
    protected AndroidInjector<? extends BaseLorleTecApp> createInjector() {
        return DaggerLorleTecComponent.builder().lorleTecModule(new LorleTecModule(this)).build();
    }

    protected void injectDependencies() {
        injectIfNeeded();

    }

    protected void initCrashReporting() {
        Timber.plant(new CrashReportingTree());
        // A level above every defined one makes ExoPlayer's Log print nothing.
        Log.setLogLevel(Integer.MAX_VALUE);
        CrashlyticsUtils.enableCrashCollection();
    }

    protected static class CrashReportingTree extends Timber.Tree {


        @Override protected void log(int priority, String tag, String message, Throwable t) {
            // Only WARN and ERROR reach the crash reporter. With a throwable only the exception is
            // recorded and the message is dropped; without one, tag and message are logged with
            // their priority.
            if (priority == android.util.Log.ERROR || priority == android.util.Log.WARN) {
                if (t != null) {
                    CrashlyticsUtils.recordException(t);
                } else {
                    CrashlyticsUtils.logWithPriority(priority, tag, message);
                }
            }

        }
    }



    private class AppLifecycleObserver implements DefaultLifecycleObserver {

        public AppLifecycleObserver(Lifecycle lifecycle) {
            // Registering in the constructor means creating the instance is enough to start
            // receiving callbacks.
            lifecycle.addObserver(this);
        }

        @Override
        public void onStart(LifecycleOwner owner) {
            //Mark that we're in the foreground
            EventBus.getDefault().post(new AppStateChanged(Lifecycle.Event.ON_START));
            // The realtime client connects each time the process comes to the foreground, and
            // onStop disconnects it, so the connection lives only while some activity is started.
            pusherClient.connect();
        }

        @Override
        public void onResume(LifecycleOwner owner) {
            DefaultLifecycleObserver.super.onResume(owner);
        }

        @Override
        public void onCreate(LifecycleOwner owner) {
            DefaultLifecycleObserver.super.onCreate(owner);
        }

        @Override
        public void onPause(LifecycleOwner owner) {
            DefaultLifecycleObserver.super.onPause(owner);
        }

        @Override
        public void onStop(LifecycleOwner owner) {

            pusherClient.disconnect();
        }

        @Override
        public void onDestroy(LifecycleOwner owner) {
            DefaultLifecycleObserver.super.onDestroy(owner);
        }
    }

    protected void initLifecycleObserver() {
        // ProcessLifecycleOwner sends ON_START when the first activity starts and ON_STOP shortly
        // after the last one stops, rather than per activity.
        lifecycleObserver = new AppLifecycleObserver(ProcessLifecycleOwner.get().getLifecycle());
    }

    @Override
    public void onCreate() {
        super.onCreate();


        // The flavour is set first so that flag methods called in the following steps see it, and
        // crash reporting comes next so that later failures are reported.
        initProductFlavor();
        initCrashReporting();
        initEventBus();
        initFlowDatabase();
        initJodaTime();

        // Must precede initLifecycleObserver and migrateData, which use the injected pusherClient,
        // prefs and jobManager.
        injectDependencies();

        initLifecycleObserver();

        migrateData();
    }

    protected void initJodaTime() {

        JodaTimeAndroid.init(this);
    }

    public static Context wrapBaseContext(Context base) {
        return Language.wrapWithAppLocale(base);
    }


    /**
     * Picks one branch by the stored migrated version, testing thresholds in ascending order so
     * only the first match runs. For example, -1 only writes 302223200 under VERSION. 100 also
     * clears TOPICS_SUBSCRIPTION_TIME. 290000000 queues a MigrationsJob, and 302220000 queues one
     * only if a settings key is missing. Values from 302213900 to 302215199, and from 302221500
     * up, do nothing; the job branches leave VERSION untouched here.
     */
    protected void migrateData() {
        long migratedVersion = prefs.migratedVersion();
        if (migratedVersion < 0) {
            prefs.edit().putLong("VERSION", 302223200L).apply();
        } else if (migratedVersion < 282193001) {
            SharedPreferences.Editor edit = prefs.edit().putLong("VERSION", 302223200L)
                    .remove("TOPICS_SUBSCRIPTION_TIME");
            // LOGGEDIN is set when either the prefs report authentication or DB reports a user
            // profile.
            if (prefs.isAuthenticated() || DB.hasUserProfile()) {
                edit.putBoolean("LOGGEDIN", true);
            }
            // Debug builds also drop LAST_GET_PRJ_DATA_TIME and set LOAD_COUNTRIES.
            if (BuildConfig.DEBUG) {
                edit.remove("LAST_GET_PRJ_DATA_TIME").putBoolean("LOAD_COUNTRIES", true);
            }
            // apply writes asynchronously, so the new VERSION may not yet be on disk when onCreate
            // returns.
            edit.apply();
        } else if (migratedVersion < 302213900) {
            jobManager.addJobInBackground(new MigrationsJob(migratedVersion));
        } else if (migratedVersion >= 302215200 && migratedVersion < 302221500)  {
            // The key checked is the name of settings_runtastics_duration; while it exists, this
            // range queues no job.
            if (!prefs.contains(EditProfileListTypes.settings_runtastics_duration.name())) {
                jobManager.addJobInBackground(new MigrationsJob(migratedVersion));
            }

        }
    }




    public static boolean isDebugFlagDisabled() {
        return false;
    }

    public static ProductFlavor getProductFlavor() {
        return productFlavor;
    }

    private void initProductFlavor() {
        productFlavor = ProductFlavor.valueOf("fitness");
    }

    public static boolean isFlagOn1() {
        return false;
    }

    public static boolean isFlagOff1() {
        return false;
    }

    public static boolean isFlagOff5() {
        return false;
    }

    public static boolean isFitnessFlavor() {
        return productFlavor == ProductFlavor.fitness;
    }

    /**
     * Negates isFlagOff2, which returns false, so this returns true.
     */
    public static boolean isFlagOn2()
        { return !isFlagOff2(); }

    public static boolean isFlagOff3() {
        return true;
    }

    public static boolean isFlagOff2() {
        return false;
    }

    public static boolean isFlagOff4() {
        return false;
    }

    public static boolean isSelfieFlavor() {
        return productFlavor == ProductFlavor.selfie;
    }

    public static boolean isFlagOff7() {
        return false;
    }

    public static boolean isFlagOff6() {
        return false;
    }

    /**
     * A white-label product is any flavour other than the platform's own fitness app.
     */
    public static boolean isWhiteLabel() {
        // Also true while productFlavor is still null, before onCreate has run.
        return productFlavor != ProductFlavor.fitness;
    }

    public static boolean isCustomApp() {
        return BuildConfig.CUSTOM_APP;
    }

    public static boolean isCustomBuild() {
        return BuildConfig.CUSTOM_APP;
    }

    /**
     * Custom builds bring their own texts (terms, privacy) and sharing.
     */
    public static boolean hasCustomContent() {
        return BuildConfig.CUSTOM_APP;
    }

    public static boolean isCustomShareEnabled() {
        return BuildConfig.CUSTOM_APP;
    }

    /**
     * Apps bound to one project; the global app serves all of them.
     */
    public static boolean isProjectApp() {
        return BuildConfig.FIXED_PROJECT;
    }

    public static boolean isGlobalApp() {
        return !BuildConfig.FIXED_PROJECT;
    }

    /**
     * The build of the partner project whose users sign in with login codes.
     */
    public static boolean isProjectBuild() {
        // Goes through the same method as hasLoginCodes to isFlagOff4, so both return false.
        return isBarmerAvailable();
    }

    public static boolean isBarmerAvailable() {
        return isFlagOff4();
    }

    public static boolean hasLoginCodes() {
        return isBarmerAvailable();
    }

    /**
     * Premium and sub-project apps list only their own studios.
     */
    public static boolean isPremiumApp() {
        return false;
    }

    public static boolean isSubProjectApp() {
        return false;
    }

    public static boolean isLanguageFilterDisabled() {
        return false;
    }

    public static boolean useImmersiveMode() {
        return false;
    }

    public static boolean popupsSupported() {
        // Returns false until initProductFlavor has set the flavour to fitness.
        return isFitnessFlavor();
    }

    public static boolean isRuntasticEnabled() {
        return isFitnessFlavor();
    }

    public static boolean showPersonalTrainers() {
        return BuildConfig.ENABLE_PRO_PROFILES;
    }

    @Override
    public Configuration getWorkManagerConfiguration() {
        // WorkManager reads this configuration through Configuration.Provider, so it logs only
        // WARN and above.
        return new Configuration.Builder()
                .setMinimumLoggingLevel(android.util.Log.WARN).build();
    }
}
