/*
 * For a CustomTabMainActivity, the dispatching injector finds this factory by the activity's
 * class, passes the activity to create, and uses the resulting injector to fill its members from
 * the parent component's bindings.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.deeplink.CustomTabMainActivity;

/**
 * Puts the CustomTabMainActivity injector factory into the component's injector map under CustomTabMainActivity.class.
 */
@Module(subcomponents = TargetClassesModule_CCustomTabMainActivity.CustomTabMainActivitySubcomponent.class)
public abstract class TargetClassesModule_CCustomTabMainActivity {
  /**
   * Blocks instantiation; only the abstract declarations are used by Dagger.
   */
  private TargetClassesModule_CCustomTabMainActivity() {
  }

  /**
   * The entry matches CustomTabMainActivity exactly, not subclasses, and a duplicate key in one
   * component fails the build.
   */
  @Binds
  @IntoMap
  @ClassKey(CustomTabMainActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CustomTabMainActivitySubcomponent.Factory builder);

  /**
   * Injects a CustomTabMainActivity; the instance is bound through the factory.
   */
  @Subcomponent
  public interface CustomTabMainActivitySubcomponent extends AndroidInjector<CustomTabMainActivity> {

    /**
     * Implemented by Dagger-generated code.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CustomTabMainActivity> {
      /**
       * Each call creates a fresh subcomponent around this activity, exposing the activity to its
       * dependencies.
       */
      @Override
      AndroidInjector<CustomTabMainActivity> create(@BindsInstance CustomTabMainActivity instance);
    }
  }
}
