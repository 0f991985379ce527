/*
 * Adds LivestreamsFragment to class-keyed injection. The fragment's subcomponent factory is bound
 * into the parent's map. A lookup with the fragment's class yields the factory that builds a
 * subcomponent around that fragment.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.livestreams.LivestreamsFragment;

/**
 * Puts the LivestreamsFragment injector factory into the component's injector map under LivestreamsFragment.class.
 */
@Module(subcomponents = TargetClassesModule_CLivestreamsFragment.LivestreamsFragmentSubcomponent.class)
public abstract class TargetClassesModule_CLivestreamsFragment {
  private TargetClassesModule_CLivestreamsFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(LivestreamsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LivestreamsFragmentSubcomponent.Factory builder);

  /**
   * Injects a LivestreamsFragment; the instance is bound through the factory.
   */
  @Subcomponent
  public interface LivestreamsFragmentSubcomponent extends AndroidInjector<LivestreamsFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LivestreamsFragment> {
      /**
       * Creates one new subcomponent per call, with that fragment bound and injected.
       */
      @Override
      AndroidInjector<LivestreamsFragment> create(@BindsInstance LivestreamsFragment instance);
    }
  }
}
