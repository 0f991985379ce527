/*
 * Registers ProfilesActivity for injection: Dagger generates the listed subcomponent's Factory and
 * the @Binds method places it in the class-keyed injector map.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.profile.ProfilesActivity;

/**
 * Puts the ProfilesActivity injector factory into the component's injector map under ProfilesActivity.class.
 */
@Module(subcomponents = TargetClassesModule_CProfilesActivity.ProfilesActivitySubcomponent.class)
public abstract class TargetClassesModule_CProfilesActivity {
  private TargetClassesModule_CProfilesActivity() {
  }

  /**
   * Lookups use the exact runtime class, so subclasses are not covered; a duplicate key fails the
   * build.
   */
  @Binds
  @IntoMap
  @ClassKey(ProfilesActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProfilesActivitySubcomponent.Factory builder);

  /**
   * Injects a ProfilesActivity; the instance is bound through the factory.
   */
  @Subcomponent
  public interface ProfilesActivitySubcomponent extends AndroidInjector<ProfilesActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProfilesActivity> {
      /**
       * Each call creates a fresh subcomponent holding this instance.
       */
      @Override
      AndroidInjector<ProfilesActivity> create(@BindsInstance ProfilesActivity instance);
    }
  }
}
