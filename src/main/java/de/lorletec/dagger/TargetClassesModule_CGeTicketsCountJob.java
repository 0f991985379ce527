/*
 * Adds GeTicketsCountJob to the injector map keyed by its class, with a dedicated subcomponent
 * whose factory takes the job instance and injects it.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.course.GeTicketsCountJob;

/**
 * Puts the GeTicketsCountJob injector factory into the component's injector map under GeTicketsCountJob.class.
 */
@Module(subcomponents = TargetClassesModule_CGeTicketsCountJob.GeTicketsCountJobSubcomponent.class)
public abstract class TargetClassesModule_CGeTicketsCountJob {
  private TargetClassesModule_CGeTicketsCountJob() {
  }

  /**
   * Keys must be unique within the merged map, so binding GeTicketsCountJob.class again in another
   * installed module is a build-time error.
   */
  @Binds
  @IntoMap
  @ClassKey(GeTicketsCountJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GeTicketsCountJobSubcomponent.Factory builder);

  /**
   * Injects a GeTicketsCountJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface GeTicketsCountJobSubcomponent extends AndroidInjector<GeTicketsCountJob> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GeTicketsCountJob> {
      /**
       * The job passed in is bound within the new subcomponent for that injection only.
       */
      @Override
      AndroidInjector<GeTicketsCountJob> create(@BindsInstance GeTicketsCountJob instance);
    }
  }
}
