/*
 * Wires GetUserMedias into member injection through a class-keyed factory map. The module declares
 * a subcomponent, and its factory is exposed under GetUserMedias.class so each instance gets its
 * own injector.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.profile.GetUserMedias;

/**
 * Puts the GetUserMedias injector factory into the component's injector map under GetUserMedias.class.
 */
@Module(subcomponents = TargetClassesModule_CGetUserMedias.GetUserMediasSubcomponent.class)
public abstract class TargetClassesModule_CGetUserMedias {
  /**
   * Keeps this declaration-only class from being created.
   */
  private TargetClassesModule_CGetUserMedias() {
  }

  /**
   * Only Dagger reads this signature, and the method is never invoked.
   */
  @Binds
  @IntoMap
  @ClassKey(GetUserMedias.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GetUserMediasSubcomponent.Factory builder);

  /**
   * Injects a GetUserMedias; the instance is bound through the factory.
   */
  @Subcomponent
  public interface GetUserMediasSubcomponent extends AndroidInjector<GetUserMedias> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GetUserMedias> {
      /**
       * The instance passed here is the one the returned injector targets, and it is bound in the
       * subcomponent.
       */
      @Override
      AndroidInjector<GetUserMedias> create(@BindsInstance GetUserMedias instance);
    }
  }
}
