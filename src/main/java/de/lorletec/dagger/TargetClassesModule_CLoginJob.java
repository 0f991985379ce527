/*
 * Makes LoginJob injectable through class-keyed dispatch: its subcomponent factory is mapped under
 * LoginJob.class in the parent component's injector map.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.auth.LoginJob;

/**
 * Puts the LoginJob injector factory into the component's injector map under LoginJob.class.
 */
@Module(subcomponents = TargetClassesModule_CLoginJob.LoginJobSubcomponent.class)
public abstract class TargetClassesModule_CLoginJob {
  /**
   * Prevents instantiation of this binding-only module.
   */
  private TargetClassesModule_CLoginJob() {
  }

  /**
   * Never called; Dagger derives the map contribution from this signature.
   */
  @Binds
  @IntoMap
  @ClassKey(LoginJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LoginJobSubcomponent.Factory builder);

  /**
   * Injects a LoginJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface LoginJobSubcomponent extends AndroidInjector<LoginJob> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LoginJob> {
      /**
       * Each call builds a new subcomponent with the given job bound into it.
       */
      @Override
      AndroidInjector<LoginJob> create(@BindsInstance LoginJob instance);
    }
  }
}
