/*
 * Lets dagger.android inject an ImageFragment: ImageFragment.class maps to this subcomponent's
 * factory in the installing component, and the factory binds the given fragment and returns its
 * injector.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.image.ImageFragment;

/**
 * Puts the ImageFragment injector factory into the component's injector map under ImageFragment.class.
 */
@Module(subcomponents = TargetClassesModule_CImageFragment.ImageFragmentSubcomponent.class)
public abstract class TargetClassesModule_CImageFragment {
  /**
   * Never created, since Dagger reads only the abstract binding.
   */
  private TargetClassesModule_CImageFragment() {
  }

  /**
   * Matched by exact runtime class, so subclasses of ImageFragment find no entry here, and a
   * duplicate ImageFragment.class key in one map fails the build.
   */
  @Binds
  @IntoMap
  @ClassKey(ImageFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ImageFragmentSubcomponent.Factory builder);

  /**
   * Injects an ImageFragment; the instance is bound through the factory.
   */
  @Subcomponent
  public interface ImageFragmentSubcomponent extends AndroidInjector<ImageFragment> {

    /**
     * Dagger implements this; each create call makes a fresh subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ImageFragment> {
      /**
       * The fragment becomes injectable within the subcomponent; null is rejected.
       */
      @Override
      AndroidInjector<ImageFragment> create(@BindsInstance ImageFragment instance);
    }
  }
}
