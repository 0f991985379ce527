/*
 * Registers WOActivity in Dagger-Android's class-keyed injector map. Injecting the activity finds
 * this entry, builds a new subcomponent through the factory and fills its members.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.gyms.WOActivity;

/**
 * Puts the WOActivity injector factory into the component's injector map under WOActivity.class.
 */
@Module(subcomponents = TargetClassesModule_CWOActivity.WOActivitySubcomponent.class)
public abstract class TargetClassesModule_CWOActivity {
  /**
   * Never called: only abstract bindings live here, so no instance is created.
   */
  private TargetClassesModule_CWOActivity() {
  }

  /**
   * Keyed by the exact class. A duplicate key within one component is a Dagger compile error.
   */
  @Binds
  @IntoMap
  @ClassKey(WOActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WOActivitySubcomponent.Factory builder);

  /**
   * Injects a WOActivity; the instance is bound through the factory.
   */
  @Subcomponent
  public interface WOActivitySubcomponent extends AndroidInjector<WOActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WOActivity> {
      /**
       * Each call gives a new injector, with the activity bound inside that subcomponent.
       */
      @Override
      AndroidInjector<WOActivity> create(@BindsInstance WOActivity instance);
    }
  }
}
