/*
 * Makes BasePhotomissionPageFragment injectable via the dispatching injector. The map entry keyed
 * by its class points at the factory below. Every injection builds an independent subcomponent
 * that sees the parent's bindings plus the page fragment, then fills that fragment's fields.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.photomission.BasePhotomissionPageFragment;

/**
 * Puts the BasePhotomissionPageFragment injector factory into the component's injector map under BasePhotomissionPageFragment.class.
 */
@Module(subcomponents = TargetClassesModule_CBasePhotomissionPageFragment.BasePhotomissionPageFragmentSubcomponent.class)
public abstract class TargetClassesModule_CBasePhotomissionPageFragment {
  /**
   * The abstract module is never created, so the constructor stays private and empty.
   */
  private TargetClassesModule_CBasePhotomissionPageFragment() {
  }

  /**
   * Without this entry, injecting a BasePhotomissionPageFragment fails at run time, because no
   * factory is found for its class.
   */
  @Binds
  @IntoMap
  @ClassKey(BasePhotomissionPageFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BasePhotomissionPageFragmentSubcomponent.Factory builder);

  /**
   * Injects a BasePhotomissionPageFragment; the instance is bound through the factory.
   */
  @Subcomponent
  public interface BasePhotomissionPageFragmentSubcomponent extends AndroidInjector<BasePhotomissionPageFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BasePhotomissionPageFragment> {
      /**
       * Returns a new injector for each page fragment given.
       */
      @Override
      AndroidInjector<BasePhotomissionPageFragment> create(@BindsInstance BasePhotomissionPageFragment instance);
    }
  }
}
