/*
 * Registers ImageUploadDialogFragment with dagger.android: its class keys this subcomponent's
 * factory in the installing component's map, and the factory binds one dialog fragment and hands
 * back an injector that fills its fields.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.image.ImageUploadDialogFragment;

/**
 * Puts the ImageUploadDialogFragment injector factory into the component's injector map under ImageUploadDialogFragment.class.
 */
@Module(subcomponents = TargetClassesModule_CImageUploadDialogFragment.ImageUploadDialogFragmentSubcomponent.class)
public abstract class TargetClassesModule_CImageUploadDialogFragment {
  /**
   * Never instantiated; the only binding is abstract, so no module instance is needed.
   */
  private TargetClassesModule_CImageUploadDialogFragment() {
  }

  /**
   * Lookup uses the exact class, so a subclass of ImageUploadDialogFragment misses this entry, and
   * a second ImageUploadDialogFragment.class key in the same map fails the build.
   */
  @Binds
  @IntoMap
  @ClassKey(ImageUploadDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ImageUploadDialogFragmentSubcomponent.Factory builder);

  /**
   * Injects an ImageUploadDialogFragment; the instance is bound through the factory.
   */
  @Subcomponent
  public interface ImageUploadDialogFragmentSubcomponent extends AndroidInjector<ImageUploadDialogFragment> {

    /**
     * Dagger generates this factory; one new subcomponent comes from each create call.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ImageUploadDialogFragment> {
      /**
       * The dialog fragment is bound inside the subcomponent and can be requested there; null is
       * rejected.
       */
      @Override
      AndroidInjector<ImageUploadDialogFragment> create(@BindsInstance ImageUploadDialogFragment instance);
    }
  }
}
