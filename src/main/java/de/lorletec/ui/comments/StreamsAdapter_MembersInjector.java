/*
 * Gives a StreamsAdapter its event bus, image-loading helper and job manager by writing each
 * straight into an adapter field. injectMembers takes one value from each provider per call, in
 * the order event bus, Glide helper, job manager, and passes each to its matching static setter.
 * The static setters can also be called alone to set a single dependency.
 */
package de.lorletec.ui.comments;

import com.birbit.android.jobqueue.JobManager;

import dagger.MembersInjector;

import de.lorletec.core.glide.GlideUtils;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class StreamsAdapter_MembersInjector implements MembersInjector<StreamsAdapter> {
   private final Provider<EventBus> eventBusProvider;

   private final Provider<GlideUtils> glideUtilsProvider;

   private final Provider<JobManager> jobManagerProvider;

   public StreamsAdapter_MembersInjector(Provider<EventBus> eventBusProvider,
       Provider<GlideUtils> glideUtilsProvider, Provider<JobManager> jobManagerProvider) {
      this.eventBusProvider = eventBusProvider;
      this.glideUtilsProvider = glideUtilsProvider;
      this.jobManagerProvider = jobManagerProvider;
   }

   @Override
   public void injectMembers(StreamsAdapter instance) {
      // Each provider is asked again on every call, so whether two adapters share an instance
      // depends on that provider.
      injectEventBus(instance, eventBusProvider.get());
      injectGlideUtils(instance, glideUtilsProvider.get());
      injectJobManager(instance, jobManagerProvider.get());
   }

   public static void injectEventBus(StreamsAdapter adapter, EventBus eventBus) {
      adapter.eventBus = eventBus;
   }

   public static void injectGlideUtils(StreamsAdapter adapter, GlideUtils glideUtils) {
      adapter.glideUtils = glideUtils;
   }

   public static void injectJobManager(StreamsAdapter adapter, JobManager jobManager) {
      adapter.jobManager = jobManager;
   }
}
