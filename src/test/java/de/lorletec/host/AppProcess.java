/*
 * end() must run while RuntimeEnvironment still holds the test's Application, since it reads the
 * job manager from it. It first stops the job threads, then clears each static by reflection, so
 * the next test's start builds fresh instances. The field names are private to their libraries; if
 * one is renamed, getDeclaredField throws and the test fails in its teardown.
 */
package de.lorletec.host;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;

/**
 * Robolectric starts the Application again for every test in one JVM, where a device starts a new process: the
 * end of a test drops what the process kept statically (the default EventBus the app installs at start, WorkManager,
 * the BLE manager the app makes at start with that start's Application, AltBeacon's manager, which keeps its
 * bound consumers, the notification builder, ButterKnife's click debounce, Glide and the file provider's folders).
 */
public final class AppProcess {

    private AppProcess() {
    }

    public static void end() throws Exception {
        // the process's job threads end with it, before their results could reach the next start's event bus
        Field jobManager = de.lorletec.BaseLorleTecApp.class.getDeclaredField("jobManager");
        jobManager.setAccessible(true);
        // Reflection on BaseLorleTecApp's private field gives the JobManager the app runs its jobs
        // with.
        com.birbit.android.jobqueue.JobManager jobs = (com.birbit.android.jobqueue.JobManager) jobManager.get(org.robolectric.RuntimeEnvironment.getApplication());
        // join() blocks until this thread ends; it waits up to 100 rounds of 50 ms, five seconds,
        // for active consumers to reach zero, and an interrupt ends the wait early.
        Thread stop = new Thread(() -> {
            jobs.stop();
            for (int i = 0; i < 100 && jobs.getActiveConsumerCount() > 0; i++) {
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    return;
                }
            }
        });
        stop.start();
        stop.join();
        Field field = EventBus.class.getDeclaredField("defaultInstance");
        field.setAccessible(true);
        // With defaultInstance null, the next EventBus.getDefault() builds a new bus, so this
        // test's subscribers get no later events.
        field.set(null, null);
        // and WorkManager, which the app starts on first use with the Application of its process
        for (String instance : new String[]{"sDefaultInstance", "sDelegatedInstance"}) {
            // Both the default and the delegated instance are cleared, so neither carries over
            // into the next test.
            Field workManager = androidx.work.impl.WorkManagerImpl.class.getDeclaredField(instance);
            workManager.setAccessible(true);
            workManager.set(null, null);
        }
        Field bleManager = de.lorletec.beacons.BLEManager.class.getDeclaredField("instance");
        bleManager.setAccessible(true);
        // The BLE manager and AltBeacon's manager are cleared the same way, so the next start
        // builds them anew.
        bleManager.set(null, null);
        Field beaconManager = org.altbeacon.beacon.BeaconManager.class.getDeclaredField("sInstance");
        beaconManager.setAccessible(true);
        beaconManager.set(null, null);
        // a click's debounce is lifted by a main-looper task that a new process never runs
        Field clicksEnabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicksEnabled.setAccessible(true);
        clicksEnabled.set(null, true);
        // Glide would keep writing into the ended process's cache folder
        com.bumptech.glide.Glide.tearDown();
        Field notificationBuilder = de.belrivio.NotificationBuilder.class.getDeclaredField("instance");
        notificationBuilder.setAccessible(true);
        notificationBuilder.set(null, null);
        // the file provider's folders are those of the ended process's data directory
        Field fileProviderFolders = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        fileProviderFolders.setAccessible(true);
        ((java.util.Map<?, ?>) fileProviderFolders.get(null)).clear();
    }
}
