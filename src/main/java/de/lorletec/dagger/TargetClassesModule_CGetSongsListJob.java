/*
 * Links GetSongsListJob to an injector via a class-keyed factory map. The subcomponent declared on
 * the module provides the factory, and the binding below files it under GetSongsListJob.class.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.music.GetSongsListJob;

/**
 * Puts the GetSongsListJob injector factory into the component's injector map under GetSongsListJob.class.
 */
@Module(subcomponents = TargetClassesModule_CGetSongsListJob.GetSongsListJobSubcomponent.class)
public abstract class TargetClassesModule_CGetSongsListJob {
  /**
   * No instances are needed, since Dagger only reads this class.
   */
  private TargetClassesModule_CGetSongsListJob() {
  }

  /**
   * Dagger turns this into the map entry; the method never runs.
   */
  @Binds
  @IntoMap
  @ClassKey(GetSongsListJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GetSongsListJobSubcomponent.Factory builder);

  /**
   * Injects a GetSongsListJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface GetSongsListJobSubcomponent extends AndroidInjector<GetSongsListJob> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GetSongsListJob> {
      /**
       * Returns an injector for the one job instance passed in, which is also bound for other
       * bindings to use.
       */
      @Override
      AndroidInjector<GetSongsListJob> create(@BindsInstance GetSongsListJob instance);
    }
  }
}
