/*
 * Adds VideosStreamFragment to Dagger-Android's class-keyed injector map. Injecting such a
 * fragment looks up this entry, creates a fresh subcomponent via the factory and fills the
 * fragment's injected members.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.comments.VideosStreamFragment;

/**
 * Puts the VideosStreamFragment injector factory into the component's injector map under VideosStreamFragment.class.
 */
@Module(subcomponents = TargetClassesModule_CVideosStreamFragment.VideosStreamFragmentSubcomponent.class)
public abstract class TargetClassesModule_CVideosStreamFragment {
  /**
   * Never called: the module declares only abstract bindings, so Dagger needs no instance.
   */
  private TargetClassesModule_CVideosStreamFragment() {
  }

  /**
   * The key is the exact runtime class. A duplicate key in one component fails the Dagger build.
   */
  @Binds
  @IntoMap
  @ClassKey(VideosStreamFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VideosStreamFragmentSubcomponent.Factory builder);

  /**
   * Injects a VideosStreamFragment; the instance is bound through the factory.
   */
  @Subcomponent
  public interface VideosStreamFragmentSubcomponent extends AndroidInjector<VideosStreamFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VideosStreamFragment> {
      /**
       * Every call gives a separate subcomponent, with the given fragment bound as an instance.
       */
      @Override
      AndroidInjector<VideosStreamFragment> create(@BindsInstance VideosStreamFragment instance);
    }
  }
}
