/*
 * Registers injection for ProfilePagesFragmentAppointments. Looking up its class in the injector
 * map yields a factory that creates a subcomponent containing that fragment.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.profile.pages.ProfilePagesFragmentAppointments;

/**
 * Puts the ProfilePagesFragmentAppointments injector factory into the component's injector map under ProfilePagesFragmentAppointments.class.
 */
@Module(subcomponents = TargetClassesModule_CProfilePagesFragmentAppointments.ProfilePagesFragmentAppointmentsSubcomponent.class)
public abstract class TargetClassesModule_CProfilePagesFragmentAppointments {
  /**
   * Private; the module only carries abstract declarations and is never constructed.
   */
  private TargetClassesModule_CProfilePagesFragmentAppointments() {
  }

  /**
   * This class needs its own key, as lookup uses the exact runtime class and does not fall back to
   * any superclass entry.
   */
  @Binds
  @IntoMap
  @ClassKey(ProfilePagesFragmentAppointments.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProfilePagesFragmentAppointmentsSubcomponent.Factory builder);

  /**
   * Injects a ProfilePagesFragmentAppointments; the instance is bound through the factory.
   */
  @Subcomponent
  public interface ProfilePagesFragmentAppointmentsSubcomponent extends AndroidInjector<ProfilePagesFragmentAppointments> {

    /**
     * A fresh subcomponent per create call.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProfilePagesFragmentAppointments> {
      /**
       * Binds the fragment so its graph can reference it; null is refused.
       */
      @Override
      AndroidInjector<ProfilePagesFragmentAppointments> create(@BindsInstance ProfilePagesFragmentAppointments instance);
    }
  }
}
