/*
 * Hooks LucyFragment into dispatch injection: a map entry under LucyFragment.class holds the
 * factory of a subcomponent created per fragment, with the fragment bound as an instance.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.auth.fragment.LucyFragment;

/**
 * Puts the LucyFragment injector factory into the component's injector map under LucyFragment.class.
 */
@Module(subcomponents = TargetClassesModule_CLucyFragment.LucyFragmentSubcomponent.class)
public abstract class TargetClassesModule_CLucyFragment {
  private TargetClassesModule_CLucyFragment() {
  }

  /**
   * Dagger reads only this signature to add the map entry.
   */
  @Binds
  @IntoMap
  @ClassKey(LucyFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LucyFragmentSubcomponent.Factory builder);

  /**
   * Injects a LucyFragment; the instance is bound through the factory.
   */
  @Subcomponent
  public interface LucyFragmentSubcomponent extends AndroidInjector<LucyFragment> {

    /**
     * Dagger generates this factory because the subcomponent is listed in the module annotation.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LucyFragment> {
      @Override
      AndroidInjector<LucyFragment> create(@BindsInstance LucyFragment instance);
    }
  }
}
