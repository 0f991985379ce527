/*
 * Adds RateActivityJob to Dagger's class-keyed injector map, using a Factory that Dagger generates
 * for the subcomponent listed in @Module.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.activity.RateActivityJob;

/**
 * Puts the RateActivityJob injector factory into the component's injector map under RateActivityJob.class.
 */
@Module(subcomponents = TargetClassesModule_CRateActivityJob.RateActivityJobSubcomponent.class)
public abstract class TargetClassesModule_CRateActivityJob {
  private TargetClassesModule_CRateActivityJob() {
  }

  /**
   * The key is the exact class, so subclasses need their own entry, and a duplicate key is a
   * compile-time error.
   */
  @Binds
  @IntoMap
  @ClassKey(RateActivityJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RateActivityJobSubcomponent.Factory builder);

  /**
   * Injects a RateActivityJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface RateActivityJobSubcomponent extends AndroidInjector<RateActivityJob> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RateActivityJob> {
      /**
       * Each call builds a new subcomponent around the given job.
       */
      @Override
      AndroidInjector<RateActivityJob> create(@BindsInstance RateActivityJob instance);
    }
  }
}
