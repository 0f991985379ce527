/*
 * Makes MagazineListPageFragment injectable. The installing component gains a child subcomponent,
 * and the subcomponent's factory is stored in the injector map under
 * MagazineListPageFragment.class, where dispatch finds it by the fragment's runtime class.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.magazine.MagazineListPageFragment;

/**
 * Puts the MagazineListPageFragment injector factory into the component's injector map under MagazineListPageFragment.class.
 */
@Module(subcomponents = TargetClassesModule_CMagazineListPageFragment.MagazineListPageFragmentSubcomponent.class)
public abstract class TargetClassesModule_CMagazineListPageFragment {
  /**
   * Empty private constructor; Dagger uses only the abstract binding, which needs no module
   * object.
   */
  private TargetClassesModule_CMagazineListPageFragment() {
  }

  /**
   * Binding the factory rather than the subcomponent means a subcomponent is built only when a
   * page fragment actually asks to be injected.
   */
  @Binds
  @IntoMap
  @ClassKey(MagazineListPageFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MagazineListPageFragmentSubcomponent.Factory builder);

  /**
   * Injects a MagazineListPageFragment; the instance is bound through the factory.
   */
  @Subcomponent
  public interface MagazineListPageFragmentSubcomponent extends AndroidInjector<MagazineListPageFragment> {

    /**
     * Each create call yields a separate subcomponent, so two page fragments never share one.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MagazineListPageFragment> {
      @Override
      AndroidInjector<MagazineListPageFragment> create(@BindsInstance MagazineListPageFragment instance);
    }
  }
}
