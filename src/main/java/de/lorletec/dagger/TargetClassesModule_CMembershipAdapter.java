/*
 * Registers MembershipAdapter for injection. The component that installs this module maps
 * MembershipAdapter.class to a factory, and the subcomponent built from it binds the adapter and
 * injects the adapter's members.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.profile.edit.adapters.MembershipAdapter;

/**
 * Puts the MembershipAdapter injector factory into the component's injector map under MembershipAdapter.class.
 */
@Module(subcomponents = TargetClassesModule_CMembershipAdapter.MembershipAdapterSubcomponent.class)
public abstract class TargetClassesModule_CMembershipAdapter {
  /**
   * Private and empty; the abstract module is never instantiated.
   */
  private TargetClassesModule_CMembershipAdapter() {
  }

  @Binds
  @IntoMap
  @ClassKey(MembershipAdapter.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MembershipAdapterSubcomponent.Factory builder);

  /**
   * Injects a MembershipAdapter; the instance is bound through the factory.
   */
  @Subcomponent
  public interface MembershipAdapterSubcomponent extends AndroidInjector<MembershipAdapter> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MembershipAdapter> {
      @Override
      AndroidInjector<MembershipAdapter> create(@BindsInstance MembershipAdapter instance);
    }
  }
}
