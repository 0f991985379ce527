/*
 * Supplies the injector for PhotosFragment. Its class keys a map entry whose factory creates a
 * subcomponent bound to the given fragment.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.photos.PhotosFragment;

/**
 * Puts the PhotosFragment injector factory into the component's injector map under PhotosFragment.class.
 */
@Module(subcomponents = TargetClassesModule_CPhotosFragment.PhotosFragmentSubcomponent.class)
public abstract class TargetClassesModule_CPhotosFragment {
  /**
   * Private constructor; the module is used only through its abstract bindings.
   */
  private TargetClassesModule_CPhotosFragment() {
  }

  /**
   * Lookup uses the instance's exact class, so a subclass of PhotosFragment needs its own entry.
   */
  @Binds
  @IntoMap
  @ClassKey(PhotosFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PhotosFragmentSubcomponent.Factory builder);

  /**
   * Injects a PhotosFragment; the instance is bound through the factory.
   */
  @Subcomponent
  public interface PhotosFragmentSubcomponent extends AndroidInjector<PhotosFragment> {

    /**
     * Builds one subcomponent per fragment passed in.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PhotosFragment> {
      /**
       * Binds the fragment as an instance, visible to the subcomponent's bindings.
       */
      @Override
      AndroidInjector<PhotosFragment> create(@BindsInstance PhotosFragment instance);
    }
  }
}
