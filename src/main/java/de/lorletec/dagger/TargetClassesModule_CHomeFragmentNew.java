/*
 * Registers HomeFragmentNew with dagger.android: its class keys this subcomponent's factory in the
 * installing component's map, and the factory binds the given fragment and returns an injector
 * that fills its fields.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.home.HomeFragmentNew;

/**
 * Puts the HomeFragmentNew injector factory into the component's injector map under HomeFragmentNew.class.
 */
@Module(subcomponents = TargetClassesModule_CHomeFragmentNew.HomeFragmentNewSubcomponent.class)
public abstract class TargetClassesModule_CHomeFragmentNew {
  /**
   * Never created; Dagger uses the abstract binding alone.
   */
  private TargetClassesModule_CHomeFragmentNew() {
  }

  /**
   * Lookup is by exact runtime class, so subclasses of HomeFragmentNew get no entry here, and a
   * duplicate HomeFragmentNew.class key in one map fails the build.
   */
  @Binds
  @IntoMap
  @ClassKey(HomeFragmentNew.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HomeFragmentNewSubcomponent.Factory builder);

  /**
   * Injects a HomeFragmentNew; the instance is bound through the factory.
   */
  @Subcomponent
  public interface HomeFragmentNewSubcomponent extends AndroidInjector<HomeFragmentNew> {

    /**
     * Dagger generates this; every create call makes a new subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HomeFragmentNew> {
      /**
       * The fragment becomes a binding inside the subcomponent; passing null is rejected.
       */
      @Override
      AndroidInjector<HomeFragmentNew> create(@BindsInstance HomeFragmentNew instance);
    }
  }
}
