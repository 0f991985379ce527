package de.lorletec.ui.woym;

import com.birbit.android.jobqueue.JobManager;

import dagger.MembersInjector;

import de.lorletec.core.Configuration;
import de.lorletec.core.db.Settings;
import de.lorletec.core.glide.GlideUtils;
import de.lorletec.core.store.Prefs;

import org.greenrobot.eventbus.EventBus;

/**
 * Assigns injected dependencies straight onto the fragment's fields, so those fields must stay
 * non-private and keep their names.
 */
public final class WhatsOnYourMindDetailFragment_MembersInjector implements MembersInjector<WhatsOnYourMindDetailFragment> {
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
        whatsOnYourMindDetailFragment.jobManager = jobManager;
    }

    public static void injectPrefs(WhatsOnYourMindDetailFragment whatsOnYourMindDetailFragment, Prefs prefs) {
        whatsOnYourMindDetailFragment.prefs = prefs;
    }

    public static void injectSettings(WhatsOnYourMindDetailFragment whatsOnYourMindDetailFragment, Settings settings) {
        whatsOnYourMindDetailFragment.settings = settings;
    }
}
