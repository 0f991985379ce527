/*
 * Fills the six @Inject fields of WhatsOnYourMindDetailFragment from Dagger Providers held since
 * construction: event bus, configuration, Glide helper, job manager, prefs and settings.
 * injectMembers takes one instance from each provider and passes it to the matching static setter,
 * which writes the package-visible field directly. The setters can also be used alone to set a
 * single field. The fragment first reads these fields in onCreateView (glideUtils, settings) and
 * onStart (eventBus, settings), so injection must come before those steps.
 */
package de.lorletec.ui.woym;

import com.birbit.android.jobqueue.JobManager;

import dagger.MembersInjector;

import de.lorletec.core.Configuration;
import de.lorletec.core.db.Settings;
import de.lorletec.core.glide.GlideUtils;
import de.lorletec.core.store.Prefs;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class WhatsOnYourMindDetailFragment_MembersInjector implements MembersInjector<WhatsOnYourMindDetailFragment> {
    private final Provider<EventBus> eventBusProvider;

    private final Provider<Configuration> configurationProvider;

    private final Provider<GlideUtils> glideUtilsProvider;

    private final Provider<JobManager> jobManagerProvider;

    private final Provider<Prefs> prefsProvider;

    private final Provider<Settings> settingsProvider;

    public WhatsOnYourMindDetailFragment_MembersInjector(Provider<EventBus> eventBusProvider,
        Provider<Configuration> configurationProvider, Provider<GlideUtils> glideUtilsProvider,
        Provider<JobManager> jobManagerProvider, Provider<Prefs> prefsProvider,
        Provider<Settings> settingsProvider) {
        this.eventBusProvider = eventBusProvider;
        this.configurationProvider = configurationProvider;
        this.glideUtilsProvider = glideUtilsProvider;
        this.jobManagerProvider = jobManagerProvider;
        this.prefsProvider = prefsProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public void injectMembers(WhatsOnYourMindDetailFragment instance) {
        // get() runs once per provider on each call. The order has no effect, because every setter
        // writes a different field.
        injectEventBus(instance, eventBusProvider.get());
        injectConfiguration(instance, configurationProvider.get());
        injectGlideUtils(instance, glideUtilsProvider.get());
        injectJobManager(instance, jobManagerProvider.get());
        injectPrefs(instance, prefsProvider.get());
        injectSettings(instance, settingsProvider.get());
    }

    /**
     * The value is stored as given, with no null check.
     */
    public static void injectEventBus(WhatsOnYourMindDetailFragment whatsOnYourMindDetailFragment, EventBus eventBus) {
        whatsOnYourMindDetailFragment.eventBus = eventBus;
    }

    public static void injectConfiguration(WhatsOnYourMindDetailFragment whatsOnYourMindDetailFragment, Configuration configuration) {
        whatsOnYourMindDetailFragment.configuration = configuration;
    }

    public static void injectGlideUtils(WhatsOnYourMindDetailFragment whatsOnYourMindDetailFragment, GlideUtils glideUtils) {
        whatsOnYourMindDetailFragment.glideUtils = glideUtils;
    }

    public static void injectJobManager(WhatsOnYourMindDetailFragment whatsOnYourMindDetailFragment, JobManager jobManager) {
        // onStatusTextChanged queues autosuggest queries through this JobManager.
        whatsOnYourMindDetailFragment.jobManager = jobManager;
    }

    public static void injectPrefs(WhatsOnYourMindDetailFragment whatsOnYourMindDetailFragment, Prefs prefs) {
        whatsOnYourMindDetailFragment.prefs = prefs;
    }

    public static void injectSettings(WhatsOnYourMindDetailFragment whatsOnYourMindDetailFragment, Settings settings) {
        whatsOnYourMindDetailFragment.settings = settings;
    }
}
