/*
 * Adds WodsFragment to Dagger-Android's class-keyed injector map. Injecting the fragment looks up
 * this entry, creates a fresh subcomponent via the factory and fills its injected members.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.wod.WodsFragment;

/**
 * Puts the WodsFragment injector factory into the component's injector map under WodsFragment.class.
 */
@Module(subcomponents = TargetClassesModule_CWodsFragment.WodsFragmentSubcomponent.class)
public abstract class TargetClassesModule_CWodsFragment {
  /**
   * Never called: only abstract bindings live here, so no instance is created.
   */
  private TargetClassesModule_CWodsFragment() {
  }

  /**
   * Matched on the exact runtime class. A repeated key in one component stops the Dagger build.
   */
  @Binds
  @IntoMap
  @ClassKey(WodsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WodsFragmentSubcomponent.Factory builder);

  /**
   * Injects a WodsFragment; the instance is bound through the factory.
   */
  @Subcomponent
  public interface WodsFragmentSubcomponent extends AndroidInjector<WodsFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WodsFragment> {
      /**
       * Every call creates a separate subcomponent holding the given fragment as a bound instance.
       */
      @Override
      AndroidInjector<WodsFragment> create(@BindsInstance WodsFragment instance);
    }
  }
}
