/*
 * Wires ProfileActivity into class-keyed injection. The factory under ProfileActivity.class builds
 * a subcomponent with that activity bound.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.profile.ProfileActivity;

/**
 * Puts the ProfileActivity injector factory into the component's injector map under ProfileActivity.class.
 */
@Module(subcomponents = TargetClassesModule_CProfileActivity.ProfileActivitySubcomponent.class)
public abstract class TargetClassesModule_CProfileActivity {
  /**
   * Private; only the abstract members are used.
   */
  private TargetClassesModule_CProfileActivity() {
  }

  /**
   * Declares no new object; the factory is simply exposed as a map value.
   */
  @Binds
  @IntoMap
  @ClassKey(ProfileActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProfileActivitySubcomponent.Factory builder);

  /**
   * Injects a ProfileActivity; the instance is bound through the factory.
   */
  @Subcomponent
  public interface ProfileActivitySubcomponent extends AndroidInjector<ProfileActivity> {

    /**
     * One subcomponent per activity passed to create.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProfileActivity> {
      /**
       * Binds the activity instance, which must not be null.
       */
      @Override
      AndroidInjector<ProfileActivity> create(@BindsInstance ProfileActivity instance);
    }
  }
}
