/*
 * Sets up injection for ProfilePagesFragmentBase. Its class keys a factory that, per instance,
 * builds a subcomponent with that instance bound.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.profile.pages.ProfilePagesFragmentBase;

/**
 * Puts the ProfilePagesFragmentBase injector factory into the component's injector map under ProfilePagesFragmentBase.class.
 */
@Module(subcomponents = TargetClassesModule_CProfilePagesFragmentBase.ProfilePagesFragmentBaseSubcomponent.class)
public abstract class TargetClassesModule_CProfilePagesFragmentBase {
  /**
   * Private, so the module cannot be instantiated from outside.
   */
  private TargetClassesModule_CProfilePagesFragmentBase() {
  }

  /**
   * Used only when the runtime class is exactly ProfilePagesFragmentBase; a subclass is looked up
   * under its own key.
   */
  @Binds
  @IntoMap
  @ClassKey(ProfilePagesFragmentBase.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProfilePagesFragmentBaseSubcomponent.Factory builder);

  /**
   * Injects a ProfilePagesFragmentBase; the instance is bound through the factory.
   */
  @Subcomponent
  public interface ProfilePagesFragmentBaseSubcomponent extends AndroidInjector<ProfilePagesFragmentBase> {

    /**
     * Each call gives a separate subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProfilePagesFragmentBase> {
      @Override
      AndroidInjector<ProfilePagesFragmentBase> create(@BindsInstance ProfilePagesFragmentBase instance);
    }
  }
}
