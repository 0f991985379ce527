/*
 * Registers VideoFragment in Dagger-Android's class-keyed injector map. Injecting the fragment
 * finds this entry, builds a new subcomponent through the factory and injects the fragment.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.image.VideoFragment;

/**
 * Puts the VideoFragment injector factory into the component's injector map under VideoFragment.class.
 */
@Module(subcomponents = TargetClassesModule_CVideoFragment.VideoFragmentSubcomponent.class)
public abstract class TargetClassesModule_CVideoFragment {
  /**
   * Never called: the module declares only abstract bindings, so Dagger needs no instance.
   */
  private TargetClassesModule_CVideoFragment() {
  }

  /**
   * Keyed by the exact class. A duplicate key within one component is a Dagger compile error.
   */
  @Binds
  @IntoMap
  @ClassKey(VideoFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VideoFragmentSubcomponent.Factory builder);

  /**
   * Injects a VideoFragment; the instance is bound through the factory.
   */
  @Subcomponent
  public interface VideoFragmentSubcomponent extends AndroidInjector<VideoFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VideoFragment> {
      /**
       * Each call gives a new injector, with the fragment bound inside that subcomponent.
       */
      @Override
      AndroidInjector<VideoFragment> create(@BindsInstance VideoFragment instance);
    }
  }
}
