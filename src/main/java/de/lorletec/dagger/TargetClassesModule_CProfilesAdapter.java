/*
 * Adds ProfilesAdapter to the class-keyed injector map, using the subcomponent that @Module lists
 * and the Factory that Dagger generates for it.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.home.adapters.ProfilesAdapter;

/**
 * Puts the ProfilesAdapter injector factory into the component's injector map under ProfilesAdapter.class.
 */
@Module(subcomponents = TargetClassesModule_CProfilesAdapter.ProfilesAdapterSubcomponent.class)
public abstract class TargetClassesModule_CProfilesAdapter {
  private TargetClassesModule_CProfilesAdapter() {
  }

  /**
   * The exact-class key means subclasses need their own entry; a duplicate key is a compile-time
   * error.
   */
  @Binds
  @IntoMap
  @ClassKey(ProfilesAdapter.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProfilesAdapterSubcomponent.Factory builder);

  /**
   * Injects a ProfilesAdapter; the instance is bound through the factory.
   */
  @Subcomponent
  public interface ProfilesAdapterSubcomponent extends AndroidInjector<ProfilesAdapter> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProfilesAdapter> {
      /**
       * Each call builds a new subcomponent around the given adapter.
       */
      @Override
      AndroidInjector<ProfilesAdapter> create(@BindsInstance ProfilesAdapter instance);
    }
  }
}
