/*
 * Registers RegisterJob under its class key using the Factory that Dagger generates for the
 * subcomponent named in @Module.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.auth.RegisterJob;

/**
 * Puts the RegisterJob injector factory into the component's injector map under RegisterJob.class.
 */
@Module(subcomponents = TargetClassesModule_CRegisterJob.RegisterJobSubcomponent.class)
public abstract class TargetClassesModule_CRegisterJob {
  private TargetClassesModule_CRegisterJob() {
  }

  /**
   * Lookups match only the exact class, so subclasses are not covered; a duplicate key fails the
   * build.
   */
  @Binds
  @IntoMap
  @ClassKey(RegisterJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RegisterJobSubcomponent.Factory builder);

  /**
   * Injects a RegisterJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface RegisterJobSubcomponent extends AndroidInjector<RegisterJob> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RegisterJob> {
      /**
       * A new subcomponent is built for each call.
       */
      @Override
      AndroidInjector<RegisterJob> create(@BindsInstance RegisterJob instance);
    }
  }
}
