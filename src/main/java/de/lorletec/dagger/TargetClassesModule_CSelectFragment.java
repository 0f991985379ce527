/*
 * Registers injection for SelectFragment: a lookup by its class returns the factory bound below,
 * which creates a subcomponent around the fragment and injects it.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.auth.fragment.SelectFragment;

/**
 * Puts the SelectFragment injector factory into the component's injector map under SelectFragment.class.
 */
@Module(subcomponents = TargetClassesModule_CSelectFragment.SelectFragmentSubcomponent.class)
public abstract class TargetClassesModule_CSelectFragment {
  /**
   * Not instantiable; Dagger uses the bindings only.
   */
  private TargetClassesModule_CSelectFragment() {
  }

  /**
   * Abstract binding generated by Dagger; binding SelectFragment.class twice in one component is a
   * compile error.
   */
  @Binds
  @IntoMap
  @ClassKey(SelectFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SelectFragmentSubcomponent.Factory builder);

  /**
   * Injects a SelectFragment; the instance is bound through the factory.
   */
  @Subcomponent
  public interface SelectFragmentSubcomponent extends AndroidInjector<SelectFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SelectFragment> {
      /**
       * Beyond this fragment, every dependency comes from the parent component.
       */
      @Override
      AndroidInjector<SelectFragment> create(@BindsInstance SelectFragment instance);
    }
  }
}
