/*
 * Registers MainActivity in the component's injector map. Dispatch looks up MainActivity.class,
 * passes the activity to the stored factory, and the resulting subcomponent injects the activity's
 * members.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.MainActivity;

/**
 * Puts the MainActivity injector factory into the component's injector map under MainActivity.class.
 */
@Module(subcomponents = TargetClassesModule_CMainActivity.MainActivitySubcomponent.class)
public abstract class TargetClassesModule_CMainActivity {
  /**
   * Private to block instantiation; the module carries only an abstract binding.
   */
  private TargetClassesModule_CMainActivity() {
  }

  /**
   * This binding only takes effect if the module is installed in a component that reads the
   * multibound map of factories.
   */
  @Binds
  @IntoMap
  @ClassKey(MainActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MainActivitySubcomponent.Factory builder);

  /**
   * Injects a MainActivity; the instance is bound through the factory.
   */
  @Subcomponent
  public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MainActivity> {
      /**
       * The activity passed here becomes a binding inside the subcomponent.
       */
      @Override
      AndroidInjector<MainActivity> create(@BindsInstance MainActivity instance);
    }
  }
}
