/*
 * Routes member injection for BlockedUsersAdapter: the parent finds this factory by class key,
 * calls create with the instance, and the returned subcomponent then injects that same instance.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.profile.edit.adapters.BlockedUsersAdapter;

/**
 * Puts the BlockedUsersAdapter injector factory into the component's injector map under BlockedUsersAdapter.class.
 */
@Module(subcomponents = TargetClassesModule_CBlockedUsersAdapter.BlockedUsersAdapterSubcomponent.class)
public abstract class TargetClassesModule_CBlockedUsersAdapter {
  /**
   * Private because the module holds only an abstract binding, so no instance of it is ever
   * needed.
   */
  private TargetClassesModule_CBlockedUsersAdapter() {
  }

  /**
   * The parameter is bound as the map value, and a duplicate class key fails the build.
   */
  @Binds
  @IntoMap
  @ClassKey(BlockedUsersAdapter.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BlockedUsersAdapterSubcomponent.Factory builder);

  /**
   * Injects a BlockedUsersAdapter; the instance is bound through the factory.
   */
  @Subcomponent
  public interface BlockedUsersAdapterSubcomponent extends AndroidInjector<BlockedUsersAdapter> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BlockedUsersAdapter> {
      /**
       * The instance passed here becomes a binding inside the new subcomponent.
       */
      @Override
      AndroidInjector<BlockedUsersAdapter> create(@BindsInstance BlockedUsersAdapter instance);
    }
  }
}
