/*
 * Connects GetUserPhotos to its injector. A subcomponent is declared on the module, and its
 * factory is stored in a class-keyed map under GetUserPhotos.class for lookups by that class.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.profile.GetUserPhotos;

/**
 * Puts the GetUserPhotos injector factory into the component's injector map under GetUserPhotos.class.
 */
@Module(subcomponents = TargetClassesModule_CGetUserPhotos.GetUserPhotosSubcomponent.class)
public abstract class TargetClassesModule_CGetUserPhotos {
  /**
   * Private so that this holder of Dagger declarations cannot be instantiated.
   */
  private TargetClassesModule_CGetUserPhotos() {
  }

  /**
   * Dagger provides the map entry, and a duplicate key would be a build error.
   */
  @Binds
  @IntoMap
  @ClassKey(GetUserPhotos.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GetUserPhotosSubcomponent.Factory builder);

  /**
   * Injects a GetUserPhotos; the instance is bound through the factory.
   */
  @Subcomponent
  public interface GetUserPhotosSubcomponent extends AndroidInjector<GetUserPhotos> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GetUserPhotos> {
      /**
       * The given instance becomes a binding, and the returned injector fills that object.
       */
      @Override
      AndroidInjector<GetUserPhotos> create(@BindsInstance GetUserPhotos instance);
    }
  }
}
