/*
 * Registers WOYMActivity in Dagger-Android's class-keyed injector map. An injection request for
 * the activity finds this entry, builds a new subcomponent through the factory and injects it.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.woym.WOYMActivity;

/**
 * Puts the WOYMActivity injector factory into the component's injector map under WOYMActivity.class.
 */
@Module(subcomponents = TargetClassesModule_CWOYMActivity.WOYMActivitySubcomponent.class)
public abstract class TargetClassesModule_CWOYMActivity {
  /**
   * Never called: the module holds only abstract bindings, so Dagger needs no instance.
   */
  private TargetClassesModule_CWOYMActivity() {
  }

  /**
   * The key is the exact class. A second entry with this key in one component fails the Dagger
   * build.
   */
  @Binds
  @IntoMap
  @ClassKey(WOYMActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WOYMActivitySubcomponent.Factory builder);

  /**
   * Injects a WOYMActivity; the instance is bound through the factory.
   */
  @Subcomponent
  public interface WOYMActivitySubcomponent extends AndroidInjector<WOYMActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WOYMActivity> {
      /**
       * Each call yields a new injector, with the activity bound inside that subcomponent.
       */
      @Override
      AndroidInjector<WOYMActivity> create(@BindsInstance WOYMActivity instance);
    }
  }
}
