/*
 * Registers MagazineFragment for injection. When an injector is asked for a MagazineFragment, it
 * takes the factory stored under that class, creates the subcomponent with the fragment and calls
 * inject on it.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.magazine.MagazineFragment;

/**
 * Puts the MagazineFragment injector factory into the component's injector map under MagazineFragment.class.
 */
@Module(subcomponents = TargetClassesModule_CMagazineFragment.MagazineFragmentSubcomponent.class)
public abstract class TargetClassesModule_CMagazineFragment {
  private TargetClassesModule_CMagazineFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(MagazineFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MagazineFragmentSubcomponent.Factory builder);

  /**
   * Injects a MagazineFragment; the instance is bound through the factory.
   */
  @Subcomponent
  public interface MagazineFragmentSubcomponent extends AndroidInjector<MagazineFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MagazineFragment> {
      @Override
      AndroidInjector<MagazineFragment> create(@BindsInstance MagazineFragment instance);
    }
  }
}
