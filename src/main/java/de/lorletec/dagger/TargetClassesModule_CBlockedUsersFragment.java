/*
 * Hooks BlockedUsersFragment into class-keyed injection: a lookup by the instance's class yields
 * this factory, and the subcomponent that create returns then injects the fragment's members.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.profile.edit.BlockedUsersFragment;

/**
 * Puts the BlockedUsersFragment injector factory into the component's injector map under BlockedUsersFragment.class.
 */
@Module(subcomponents = TargetClassesModule_CBlockedUsersFragment.BlockedUsersFragmentSubcomponent.class)
public abstract class TargetClassesModule_CBlockedUsersFragment {
  /**
   * Never instantiated, because Dagger uses the abstract binding without any instance of the
   * module.
   */
  private TargetClassesModule_CBlockedUsersFragment() {
  }

  /**
   * The map key must be unique across every module in the component, or compilation fails.
   */
  @Binds
  @IntoMap
  @ClassKey(BlockedUsersFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BlockedUsersFragmentSubcomponent.Factory builder);

  /**
   * Injects a BlockedUsersFragment; the instance is bound through the factory.
   */
  @Subcomponent
  public interface BlockedUsersFragmentSubcomponent extends AndroidInjector<BlockedUsersFragment> {

    /**
     * Listing the subcomponent in the module annotation lets the parent provide this factory.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BlockedUsersFragment> {
      /**
       * create must run before inject, since it binds the given instance for the subcomponent.
       */
      @Override
      AndroidInjector<BlockedUsersFragment> create(@BindsInstance BlockedUsersFragment instance);
    }
  }
}
