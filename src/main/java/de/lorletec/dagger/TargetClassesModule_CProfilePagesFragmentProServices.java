/*
 * Registers ProfilePagesFragmentProServices for member injection: listing the subcomponent in
 * @Module makes Dagger generate its Factory, which the @Binds method below then files in the
 * class-keyed injector map.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.profile.pages.ProfilePagesFragmentProServices;

/**
 * Puts the ProfilePagesFragmentProServices injector factory into the component's injector map under ProfilePagesFragmentProServices.class.
 */
@Module(subcomponents = TargetClassesModule_CProfilePagesFragmentProServices.ProfilePagesFragmentProServicesSubcomponent.class)
public abstract class TargetClassesModule_CProfilePagesFragmentProServices {
  private TargetClassesModule_CProfilePagesFragmentProServices() {
  }

  /**
   * The map key is the exact class, so a subclass without its own entry is not covered, and a
   * second binding with the same key in one component fails the build.
   */
  @Binds
  @IntoMap
  @ClassKey(ProfilePagesFragmentProServices.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProfilePagesFragmentProServicesSubcomponent.Factory builder);

  /**
   * Injects a ProfilePagesFragmentProServices; the instance is bound through the factory.
   */
  @Subcomponent
  public interface ProfilePagesFragmentProServicesSubcomponent extends AndroidInjector<ProfilePagesFragmentProServices> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProfilePagesFragmentProServices> {
      /**
       * Each call builds a fresh subcomponent that holds the given instance.
       */
      @Override
      AndroidInjector<ProfilePagesFragmentProServices> create(@BindsInstance ProfilePagesFragmentProServices instance);
    }
  }
}
