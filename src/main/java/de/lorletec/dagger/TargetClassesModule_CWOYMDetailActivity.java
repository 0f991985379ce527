/*
 * Registers WOYMDetailActivity in Dagger-Android's class-keyed injector map. An injection request
 * for this activity finds the entry, builds a new subcomponent through the factory and injects the
 * activity's members.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.woym.WOYMDetailActivity;

/**
 * Puts the WOYMDetailActivity injector factory into the component's injector map under WOYMDetailActivity.class.
 */
@Module(subcomponents = TargetClassesModule_CWOYMDetailActivity.WOYMDetailActivitySubcomponent.class)
public abstract class TargetClassesModule_CWOYMDetailActivity {
  /**
   * Never called: the module declares only abstract bindings, so Dagger needs no instance of it.
   */
  private TargetClassesModule_CWOYMDetailActivity() {
  }

  /**
   * The key is the exact class. A duplicate key within one component is a Dagger compile error.
   */
  @Binds
  @IntoMap
  @ClassKey(WOYMDetailActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WOYMDetailActivitySubcomponent.Factory builder);

  /**
   * Injects a WOYMDetailActivity; the instance is bound through the factory.
   */
  @Subcomponent
  public interface WOYMDetailActivitySubcomponent extends AndroidInjector<WOYMDetailActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WOYMDetailActivity> {
      /**
       * Each call gives a new injector, with the passed activity bound inside that subcomponent.
       */
      @Override
      AndroidInjector<WOYMDetailActivity> create(@BindsInstance WOYMDetailActivity instance);
    }
  }
}
