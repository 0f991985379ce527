/*
 * Fills the four @Inject fields of ImportProcessFragment from providers. injectMembers takes one
 * instance from each provider and passes it to the matching static setter, which assigns the
 * package-private field directly. Each static setter can also be called on its own to set a single
 * field.
 */
package de.lorletec.ui.importData;

import com.birbit.android.jobqueue.JobManager;

import dagger.MembersInjector;

import de.lorletec.core.db.Settings;
import de.lorletec.core.store.Prefs;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ImportProcessFragment_MembersInjector implements MembersInjector<ImportProcessFragment> {
    private final Provider<Settings> settingsProvider;
    private final Provider<JobManager> jobManagerProvider;
    private final Provider<Prefs> prefsProvider;
    private final Provider<EventBus> eventBusProvider;

    /**
     * The providers are only stored here; get() is called on every injectMembers call, so whether
     * an instance is new or shared depends on each provider.
     */
    public ImportProcessFragment_MembersInjector(Provider<Settings> settingsProvider, Provider<JobManager> jobManagerProvider,
            Provider<Prefs> prefsProvider, Provider<EventBus> eventBusProvider) {
        this.settingsProvider = settingsProvider;
        this.jobManagerProvider = jobManagerProvider;
        this.prefsProvider = prefsProvider;
        this.eventBusProvider = eventBusProvider;
    }

    @Override
    public void injectMembers(ImportProcessFragment instance) {
        // Fields are set in the order settings, job manager, prefs, event bus.
        injectSettings(instance, settingsProvider.get());
        injectJobManager(instance, jobManagerProvider.get());
        injectPrefs(instance, prefsProvider.get());
        injectEventBus(instance, eventBusProvider.get());
    }

    public static void injectSettings(ImportProcessFragment instance, Settings settings) {
        instance.settings = settings;
    }

    public static void injectJobManager(ImportProcessFragment instance, JobManager jobManager) {
        instance.jobManager = jobManager;
    }

    public static void injectPrefs(ImportProcessFragment instance, Prefs prefs) {
        instance.prefs = prefs;
    }

    public static void injectEventBus(ImportProcessFragment instance, EventBus eventBus) {
        instance.eventBus = eventBus;
    }
}
