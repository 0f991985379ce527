/*
 * Wires member injection for MagazineDetailsActivity. Installing this module adds the subcomponent
 * below the installing component and puts the subcomponent's factory into that component's
 * class-keyed injector map.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.magazine.MagazineDetailsActivity;

/**
 * Puts the MagazineDetailsActivity injector factory into the component's injector map under MagazineDetailsActivity.class.
 */
@Module(subcomponents = TargetClassesModule_CMagazineDetailsActivity.MagazineDetailsActivitySubcomponent.class)
public abstract class TargetClassesModule_CMagazineDetailsActivity {
  /**
   * Never called; the only constructor is private, so the abstract module cannot be instantiated
   * or subclassed outside this file.
   */
  private TargetClassesModule_CMagazineDetailsActivity() {
  }

  /**
   * Lookup is by the exact runtime class, so a subclass of MagazineDetailsActivity finds no entry
   * here and needs its own key.
   */
  @Binds
  @IntoMap
  @ClassKey(MagazineDetailsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MagazineDetailsActivitySubcomponent.Factory builder);

  /**
   * Injects a MagazineDetailsActivity; the instance is bound through the factory.
   */
  @Subcomponent
  public interface MagazineDetailsActivitySubcomponent extends AndroidInjector<MagazineDetailsActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MagazineDetailsActivity> {
      @Override
      AndroidInjector<MagazineDetailsActivity> create(@BindsInstance MagazineDetailsActivity instance);
    }
  }
}
