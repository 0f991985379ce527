/*
 * Connects BasePhotomissionFragment to field injection through the class-keyed injector map. At
 * inject time the fragment's class selects this factory. The factory wraps the fragment in a new
 * subcomponent, and the returned injector fills the fragment's fields.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.photomission.BasePhotomissionFragment;

/**
 * Puts the BasePhotomissionFragment injector factory into the component's injector map under BasePhotomissionFragment.class.
 */
@Module(subcomponents = TargetClassesModule_CBasePhotomissionFragment.BasePhotomissionFragmentSubcomponent.class)
public abstract class TargetClassesModule_CBasePhotomissionFragment {
  /**
   * Private, since Dagger uses only the module's annotations.
   */
  private TargetClassesModule_CBasePhotomissionFragment() {
  }

  /**
   * A duplicate key for BasePhotomissionFragment.class in the same component fails the graph
   * build.
   */
  @Binds
  @IntoMap
  @ClassKey(BasePhotomissionFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BasePhotomissionFragmentSubcomponent.Factory builder);

  /**
   * Injects a BasePhotomissionFragment; the instance is bound through the factory.
   */
  @Subcomponent
  public interface BasePhotomissionFragmentSubcomponent extends AndroidInjector<BasePhotomissionFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BasePhotomissionFragment> {
      /**
       * Called once per fragment injection, so each gets its own injector.
       */
      @Override
      AndroidInjector<BasePhotomissionFragment> create(@BindsInstance BasePhotomissionFragment instance);
    }
  }
}
