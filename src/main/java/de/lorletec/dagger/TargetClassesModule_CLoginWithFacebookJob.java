/*
 * Provides member injection for LoginWithFacebookJob. The module's subcomponent becomes a child of
 * the installing component. Its factory is stored under LoginWithFacebookJob.class in the injector
 * map that dispatch reads.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.auth.LoginWithFacebookJob;

/**
 * Puts the LoginWithFacebookJob injector factory into the component's injector map under LoginWithFacebookJob.class.
 */
@Module(subcomponents = TargetClassesModule_CLoginWithFacebookJob.LoginWithFacebookJobSubcomponent.class)
public abstract class TargetClassesModule_CLoginWithFacebookJob {
  private TargetClassesModule_CLoginWithFacebookJob() {
  }

  /**
   * An alias from the generated factory to the map's wildcard factory type, with no runtime body.
   */
  @Binds
  @IntoMap
  @ClassKey(LoginWithFacebookJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LoginWithFacebookJobSubcomponent.Factory builder);

  /**
   * Injects a LoginWithFacebookJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface LoginWithFacebookJobSubcomponent extends AndroidInjector<LoginWithFacebookJob> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LoginWithFacebookJob> {
      @Override
      AndroidInjector<LoginWithFacebookJob> create(@BindsInstance LoginWithFacebookJob instance);
    }
  }
}
