/*
 * Maps GetPhotosListJob.class to a generated subcomponent factory. When a GetPhotosListJob
 * instance is handed over, that factory wraps it in a subcomponent that performs its member
 * injection.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.photos.GetPhotosListJob;

/**
 * Puts the GetPhotosListJob injector factory into the component's injector map under GetPhotosListJob.class.
 */
@Module(subcomponents = TargetClassesModule_CGetPhotosListJo.GetPhotosListJobSubcomponent.class)
public abstract class TargetClassesModule_CGetPhotosListJo {
  /**
   * Kept private and empty, since Dagger needs no module instance for an abstract binding.
   */
  private TargetClassesModule_CGetPhotosListJo() {
  }

  /**
   * Dagger implements this alias for the factory. If another module in the same component also
   * keys GetPhotosListJob.class, the build fails on the duplicate.
   */
  @Binds
  @IntoMap
  @ClassKey(GetPhotosListJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GetPhotosListJobSubcomponent.Factory builder);

  /**
   * Injects a GetPhotosListJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface GetPhotosListJobSubcomponent extends AndroidInjector<GetPhotosListJob> {

    /**
     * The implementing class is generated by Dagger from this declaration.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GetPhotosListJob> {
      @Override
      AndroidInjector<GetPhotosListJob> create(@BindsInstance GetPhotosListJob instance);
    }
  }
}
