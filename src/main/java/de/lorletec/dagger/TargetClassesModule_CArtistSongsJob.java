/*
 * Registers ArtistSongsJob for injection by the dispatching injector. The map entry under
 * ArtistSongsJob.class yields the factory. Each injection creates its own subcomponent, which sees
 * the parent component's bindings and the job.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.profile.ArtistSongsJob;

/**
 * Puts the ArtistSongsJob injector factory into the component's injector map under ArtistSongsJob.class.
 */
@Module(subcomponents = TargetClassesModule_CArtistSongsJob.ArtistSongsJobSubcomponent.class)
public abstract class TargetClassesModule_CArtistSongsJob {
  /**
   * Private constructor on an abstract module that Dagger never instantiates.
   */
  private TargetClassesModule_CArtistSongsJob() {
  }

  /**
   * A missing entry makes injecting an ArtistSongsJob fail at run time, because no factory matches
   * its class.
   */
  @Binds
  @IntoMap
  @ClassKey(ArtistSongsJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ArtistSongsJobSubcomponent.Factory builder);

  /**
   * Injects an ArtistSongsJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface ArtistSongsJobSubcomponent extends AndroidInjector<ArtistSongsJob> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ArtistSongsJob> {
      /**
       * The job given here is bound inside the new subcomponent, so its dependencies can request
       * it.
       */
      @Override
      AndroidInjector<ArtistSongsJob> create(@BindsInstance ArtistSongsJob instance);
    }
  }
}
