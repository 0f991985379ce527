/*
 * Provider that builds a HomeScreenCache by resolving one value from each of seven dependency
 * providers and passing them to HomeScreenCacheModule.provideHomeScreenCache. The static create
 * takes the same arguments as the constructor, and the static provideHomeScreenCache lets callers
 * run the module method with ready values.
 */
package de.lorletec.core.cache;

import android.content.res.Resources;

import com.birbit.android.jobqueue.JobManager;
import com.cloudinary.Cloudinary;

import dagger.internal.Preconditions;

import de.lorletec.core.db.Settings;
import de.lorletec.core.store.Prefs;
import de.lorletec.utils.ad.AdUtils;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class HomeScreenCacheModule_ProvideHomeScreenCacheFactory implements Provider<HomeScreenCache> {
	/**
	 * Module instance whose provideHomeScreenCache does the actual construction.
	 */
	private final HomeScreenCacheModule module;
	private final Provider<JobManager> jobManagerProvider;
	private final Provider<Prefs> prefsProvider;
	private final Provider<EventBus> eventBusProvider;
	private final Provider<Resources> resourcesProvider;
	private final Provider<Cloudinary> cloudinaryProvider;
	private final Provider<AdUtils> adUtilsProvider;
	private final Provider<Settings> settingsProvider;

	/**
	 * Providers are only stored here; none is resolved until get() runs.
	 */
	public HomeScreenCacheModule_ProvideHomeScreenCacheFactory(HomeScreenCacheModule module,
			Provider<JobManager> jobManagerProvider, Provider<Prefs> prefsProvider, Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider, Provider<Cloudinary> cloudinaryProvider, Provider<AdUtils> adUtilsProvider, Provider<Settings> settingsProvider) {
		this.module = module;
		this.jobManagerProvider = jobManagerProvider;
		this.prefsProvider = prefsProvider;
		this.eventBusProvider = eventBusProvider;
		this.resourcesProvider = resourcesProvider;
		this.cloudinaryProvider = cloudinaryProvider;
		this.adUtilsProvider = adUtilsProvider;
		this.settingsProvider = settingsProvider;
	}

	/**
	 * Same result as calling the constructor with these arguments.
	 */
	public static HomeScreenCacheModule_ProvideHomeScreenCacheFactory create(HomeScreenCacheModule module,
			Provider<JobManager> jobManagerProvider, Provider<Prefs> prefsProvider, Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider, Provider<Cloudinary> cloudinaryProvider, Provider<AdUtils> adUtilsProvider, Provider<Settings> settingsProvider) {
		return new HomeScreenCacheModule_ProvideHomeScreenCacheFactory(module, jobManagerProvider,
				prefsProvider, eventBusProvider, resourcesProvider, cloudinaryProvider, adUtilsProvider, settingsProvider);
	}

	/**
	 * The module result is passed through Preconditions.checkNotNullFromProvides before return.
	 */
	public static HomeScreenCache provideHomeScreenCache(HomeScreenCacheModule instance, JobManager jobManager, Prefs prefs, EventBus eventBus, Resources resources, Cloudinary cloudinary, AdUtils adUtils, Settings settings) {
		return Preconditions.checkNotNullFromProvides(instance.provideHomeScreenCache(jobManager,
				prefs, eventBus, resources, cloudinary, adUtils, settings));
	}

	/**
	 * Each call resolves every provider and runs the module method again, so this class holds no
	 * instance between calls.
	 */
	@Override
	public HomeScreenCache get() {
		return provideHomeScreenCache(module, jobManagerProvider.get(),
				prefsProvider.get(), eventBusProvider.get(), resourcesProvider.get(), cloudinaryProvider.get(), adUtilsProvider.get(), settingsProvider.get());
	}
}
