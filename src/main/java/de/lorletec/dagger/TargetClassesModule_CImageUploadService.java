/*
 * Lets dagger.android inject an ImageUploadService: the installing component's map links
 * ImageUploadService.class to this subcomponent's factory, which binds the given service and
 * returns the injector for it.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.service.ImageUploadService;

/**
 * Puts the ImageUploadService injector factory into the component's injector map under ImageUploadService.class.
 */
@Module(subcomponents = TargetClassesModule_CImageUploadService.ImageUploadServiceSubcomponent.class)
public abstract class TargetClassesModule_CImageUploadService {
  /**
   * Never created; Dagger uses only the abstract binding.
   */
  private TargetClassesModule_CImageUploadService() {
  }

  /**
   * Entries match by exact runtime class, so a subclass of ImageUploadService gets no entry, and a
   * repeated ImageUploadService.class key in one map fails the build.
   */
  @Binds
  @IntoMap
  @ClassKey(ImageUploadService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ImageUploadServiceSubcomponent.Factory builder);

  /**
   * Injects an ImageUploadService; the instance is bound through the factory.
   */
  @Subcomponent
  public interface ImageUploadServiceSubcomponent extends AndroidInjector<ImageUploadService> {

    /**
     * Implemented by Dagger; every create call yields a separate subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ImageUploadService> {
      /**
       * The service becomes a binding within the subcomponent so its dependencies can request it;
       * null is rejected.
       */
      @Override
      AndroidInjector<ImageUploadService> create(@BindsInstance ImageUploadService instance);
    }
  }
}
