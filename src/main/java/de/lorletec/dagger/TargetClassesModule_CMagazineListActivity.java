/*
 * Adds MagazineListActivity to the class-keyed map of injector factories. Each injection request
 * builds a new MagazineListActivitySubcomponent around the activity instance and fills the
 * activity's injected members from it and from the parent component's bindings.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.magazine.MagazineListActivity;

/**
 * Puts the MagazineListActivity injector factory into the component's injector map under MagazineListActivity.class.
 */
@Module(subcomponents = TargetClassesModule_CMagazineListActivity.MagazineListActivitySubcomponent.class)
public abstract class TargetClassesModule_CMagazineListActivity {
  /**
   * Private so the abstract module is never instantiated; its binding method has no body to run.
   */
  private TargetClassesModule_CMagazineListActivity() {
  }

  /**
   * The key is the Class object itself; another module contributing MagazineListActivity.class to
   * the same map breaks the build.
   */
  @Binds
  @IntoMap
  @ClassKey(MagazineListActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MagazineListActivitySubcomponent.Factory builder);

  /**
   * Injects a MagazineListActivity; the instance is bound through the factory.
   */
  @Subcomponent
  public interface MagazineListActivitySubcomponent extends AndroidInjector<MagazineListActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MagazineListActivity> {
      @Override
      AndroidInjector<MagazineListActivity> create(@BindsInstance MagazineListActivity instance);
    }
  }
}
