/*
 * Sets the GlideUtils, PrettyTime and SharedStorage fields of a WOYMDetailActivity from Dagger
 * Providers held since construction. injectMembers takes one instance from each provider and
 * passes it to the matching static setter, which writes the package-visible field directly. Each
 * setter can also be called alone to set just that field.
 */
package de.lorletec.ui.woym;

import dagger.MembersInjector;

import de.lorletec.core.cache.SharedStorage;
import de.lorletec.core.glide.GlideUtils;

import javax.inject.Provider;

import org.ocpsoft.prettytime.PrettyTime;

public final class WOYMDetailActivity_MembersInjector implements MembersInjector<WOYMDetailActivity> {
    private final Provider<GlideUtils> glideUtilsProvider;

    private final Provider<PrettyTime> prettyTimeProvider;

    private final Provider<SharedStorage> sharedStorageProvider;

    public WOYMDetailActivity_MembersInjector(Provider<GlideUtils> glideUtilsProvider,
        Provider<PrettyTime> prettyTimeProvider, Provider<SharedStorage> sharedStorageProvider) {
        this.glideUtilsProvider = glideUtilsProvider;
        this.prettyTimeProvider = prettyTimeProvider;
        this.sharedStorageProvider = sharedStorageProvider;
    }

    @Override
    public void injectMembers(WOYMDetailActivity instance) {
        // get() is called on every injectMembers call, so whether instances are shared between
        // activities depends on each provider, not on this class.
        injectGlideUtils(instance, glideUtilsProvider.get());
        injectPrettyTime(instance, prettyTimeProvider.get());
        injectSharedStorage(instance, sharedStorageProvider.get());
    }

    /**
     * Writes the field as given, with no check, so a null argument leaves the activity with a null
     * field.
     */
    public static void injectGlideUtils(WOYMDetailActivity woYMDetailActivity, GlideUtils glideUtils) {
        woYMDetailActivity.glideUtils = glideUtils;
    }

    public static void injectPrettyTime(WOYMDetailActivity woYMDetailActivity, PrettyTime prettyTime) {
        woYMDetailActivity.prettyTime = prettyTime;
    }

    public static void injectSharedStorage(WOYMDetailActivity woYMDetailActivity, SharedStorage sharedStorage) {
        woYMDetailActivity.sharedStorage = sharedStorage;
    }
}
