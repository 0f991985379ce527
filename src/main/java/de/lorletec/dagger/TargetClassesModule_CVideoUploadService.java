/*
 * Registers VideoUploadService in Dagger-Android's class-keyed injector map. An injection request
 * for the service finds this entry, builds a new subcomponent through the factory and injects the
 * service's members.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.service.VideoUploadService;

/**
 * Puts the VideoUploadService injector factory into the component's injector map under VideoUploadService.class.
 */
@Module(subcomponents = TargetClassesModule_CVideoUploadService.VideoUploadServiceSubcomponent.class)
public abstract class TargetClassesModule_CVideoUploadService {
  /**
   * Never called: the module holds only abstract bindings, so Dagger needs no instance of it.
   */
  private TargetClassesModule_CVideoUploadService() {
  }

  /**
   * The key is the exact class. A second entry with this key in one component fails the Dagger
   * build.
   */
  @Binds
  @IntoMap
  @ClassKey(VideoUploadService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VideoUploadServiceSubcomponent.Factory builder);

  /**
   * Injects a VideoUploadService; the instance is bound through the factory.
   */
  @Subcomponent
  public interface VideoUploadServiceSubcomponent extends AndroidInjector<VideoUploadService> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VideoUploadService> {
      /**
       * Each call yields a new injector, with the given service bound inside that subcomponent.
       */
      @Override
      AndroidInjector<VideoUploadService> create(@BindsInstance VideoUploadService instance);
    }
  }
}
