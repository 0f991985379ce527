/*
 * Makes MusicService injectable. The module adds MusicServiceSubcomponent under the installing
 * component and stores its factory under MusicService.class, so dispatch on the service builds
 * that subcomponent and injects the service.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.music.ui.MusicService;

/**
 * Puts the MusicService injector factory into the component's injector map under MusicService.class.
 */
@Module(subcomponents = TargetClassesModule_CMusicService.MusicServiceSubcomponent.class)
public abstract class TargetClassesModule_CMusicService {
  /**
   * Private and empty; no module instance is needed for an abstract binding.
   */
  private TargetClassesModule_CMusicService() {
  }

  /**
   * Lookup matches the service's exact runtime class only.
   */
  @Binds
  @IntoMap
  @ClassKey(MusicService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MusicServiceSubcomponent.Factory builder);

  /**
   * Injects a MusicService; the instance is bound through the factory.
   */
  @Subcomponent
  public interface MusicServiceSubcomponent extends AndroidInjector<MusicService> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MusicService> {
      /**
       * The service passed in is bound as an instance within the subcomponent.
       */
      @Override
      AndroidInjector<MusicService> create(@BindsInstance MusicService instance);
    }
  }
}
