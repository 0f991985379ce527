/*
 * Registers WodsDetailsActivity in Dagger-Android's class-keyed injector map. An injection request
 * for the activity finds this entry, builds a new subcomponent through the factory and injects its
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

import de.lorletec.ui.wod.WodsDetailsActivity;

/**
 * Puts the WodsDetailsActivity injector factory into the component's injector map under WodsDetailsActivity.class.
 */
@Module(subcomponents = TargetClassesModule_CWodsDetailsActivity.WodsDetailsActivitySubcomponent.class)
public abstract class TargetClassesModule_CWodsDetailsActivity {
  /**
   * Never called: the module holds only abstract bindings, so Dagger needs no instance of it.
   */
  private TargetClassesModule_CWodsDetailsActivity() {
  }

  /**
   * The key is the exact class. A duplicate key within one component is a Dagger compile error.
   */
  @Binds
  @IntoMap
  @ClassKey(WodsDetailsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WodsDetailsActivitySubcomponent.Factory builder);

  /**
   * Injects a WodsDetailsActivity; the instance is bound through the factory.
   */
  @Subcomponent
  public interface WodsDetailsActivitySubcomponent extends AndroidInjector<WodsDetailsActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WodsDetailsActivity> {
      /**
       * Each call yields a new injector, with the given activity bound inside that subcomponent.
       */
      @Override
      AndroidInjector<WodsDetailsActivity> create(@BindsInstance WodsDetailsActivity instance);
    }
  }
}
