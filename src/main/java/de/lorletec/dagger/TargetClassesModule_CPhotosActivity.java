/*
 * Lets a PhotosActivity be injected by class lookup. The map entry points to a factory that builds
 * a subcomponent for that activity.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.image.PhotosActivity;

/**
 * Puts the PhotosActivity injector factory into the component's injector map under PhotosActivity.class.
 */
@Module(subcomponents = TargetClassesModule_CPhotosActivity.PhotosActivitySubcomponent.class)
public abstract class TargetClassesModule_CPhotosActivity {
  /**
   * Never instantiated; Dagger uses only the abstract declarations.
   */
  private TargetClassesModule_CPhotosActivity() {
  }

  /**
   * Aliases the factory as an untyped map value, adding no new object.
   */
  @Binds
  @IntoMap
  @ClassKey(PhotosActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PhotosActivitySubcomponent.Factory builder);

  /**
   * Injects a PhotosActivity; the instance is bound through the factory.
   */
  @Subcomponent
  public interface PhotosActivitySubcomponent extends AndroidInjector<PhotosActivity> {

    /**
     * Each call creates a separate subcomponent for one activity.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PhotosActivity> {
      /**
       * The activity passed in is bound so other bindings in the subcomponent can depend on it.
       */
      @Override
      AndroidInjector<PhotosActivity> create(@BindsInstance PhotosActivity instance);
    }
  }
}
