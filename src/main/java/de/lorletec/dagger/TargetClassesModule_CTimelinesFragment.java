/*
 * Makes TimelinesFragment injectable through dagger.android. The parent component receives the
 * subcomponent factory via this module and records it in the class-keyed injector map. Injecting a
 * fragment looks up that entry and creates a subcomponent holding the fragment.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.home.TimelinesFragment;

/**
 * Puts the TimelinesFragment injector factory into the component's injector map under TimelinesFragment.class.
 */
@Module(subcomponents = TargetClassesModule_CTimelinesFragment.TimelinesFragmentSubcomponent.class)
public abstract class TargetClassesModule_CTimelinesFragment {
  /**
   * Private; the module is only a holder for an abstract binding and is never constructed.
   */
  private TargetClassesModule_CTimelinesFragment() {
  }

  /**
   * Only an object whose runtime class is exactly TimelinesFragment resolves here. The same key
   * registered twice in one component is a compile-time error.
   */
  @Binds
  @IntoMap
  @ClassKey(TimelinesFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TimelinesFragmentSubcomponent.Factory builder);

  /**
   * Injects a TimelinesFragment; the instance is bound through the factory.
   */
  @Subcomponent
  public interface TimelinesFragmentSubcomponent extends AndroidInjector<TimelinesFragment> {

    /**
     * The implementation comes from Dagger code generation.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TimelinesFragment> {
      /**
       * Each call produces a separate subcomponent that can inject the given fragment.
       */
      @Override
      AndroidInjector<TimelinesFragment> create(@BindsInstance TimelinesFragment instance);
    }
  }
}
