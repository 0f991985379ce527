/*
 * Makes RegisterWithFacebookJob injectable: Dagger generates the Factory of the subcomponent
 * listed in @Module, and the abstract @Binds method adds that Factory to the class-keyed injector
 * map.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.auth.RegisterWithFacebookJob;

/**
 * Puts the RegisterWithFacebookJob injector factory into the component's injector map under RegisterWithFacebookJob.class.
 */
@Module(subcomponents = TargetClassesModule_CRegisterWithFacebookJob.RegisterWithFacebookJobSubcomponent.class)
public abstract class TargetClassesModule_CRegisterWithFacebookJob {
  private TargetClassesModule_CRegisterWithFacebookJob() {
  }

  /**
   * The key is the job's exact class, so a subclass finds no injector here, and a second binding
   * with this key in one component fails the build.
   */
  @Binds
  @IntoMap
  @ClassKey(RegisterWithFacebookJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RegisterWithFacebookJobSubcomponent.Factory builder);

  /**
   * Injects a RegisterWithFacebookJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface RegisterWithFacebookJobSubcomponent extends AndroidInjector<RegisterWithFacebookJob> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RegisterWithFacebookJob> {
      /**
       * Each call builds a fresh subcomponent around the given job.
       */
      @Override
      AndroidInjector<RegisterWithFacebookJob> create(@BindsInstance RegisterWithFacebookJob instance);
    }
  }
}
