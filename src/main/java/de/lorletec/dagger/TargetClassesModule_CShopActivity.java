/*
 * Lets a ShopActivity be injected by class lookup, through a subcomponent the bound factory builds
 * around each activity.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.shop.ShopActivity;

/**
 * Puts the ShopActivity injector factory into the component's injector map under ShopActivity.class.
 */
@Module(subcomponents = TargetClassesModule_CShopActivity.ShopActivitySubcomponent.class)
public abstract class TargetClassesModule_CShopActivity {
  /**
   * Bindings only; never instantiated.
   */
  private TargetClassesModule_CShopActivity() {
  }

  /**
   * Never invoked; Dagger generates the map entry and rejects a second ShopActivity key in the
   * same component.
   */
  @Binds
  @IntoMap
  @ClassKey(ShopActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ShopActivitySubcomponent.Factory builder);

  /**
   * Injects a ShopActivity; the instance is bound through the factory.
   */
  @Subcomponent
  public interface ShopActivitySubcomponent extends AndroidInjector<ShopActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ShopActivity> {
      /**
       * Each call creates a fresh subcomponent holding this activity as a binding.
       */
      @Override
      AndroidInjector<ShopActivity> create(@BindsInstance ShopActivity instance);
    }
  }
}
