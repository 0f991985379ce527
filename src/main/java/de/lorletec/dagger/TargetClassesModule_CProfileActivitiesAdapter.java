/*
 * Lets a ProfileActivitiesAdapter obtain its dependencies through the class-keyed injector map.
 * The factory there builds a subcomponent holding the adapter.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.profile.ProfileActivitiesAdapter;

/**
 * Puts the ProfileActivitiesAdapter injector factory into the component's injector map under ProfileActivitiesAdapter.class.
 */
@Module(subcomponents = TargetClassesModule_CProfileActivitiesAdapter.ProfileActivitiesAdapterSubcomponent.class)
public abstract class TargetClassesModule_CProfileActivitiesAdapter {
  /**
   * Private constructor keeps the module uninstantiable.
   */
  private TargetClassesModule_CProfileActivitiesAdapter() {
  }

  /**
   * The key is the exact class; injecting a subclass instance would not find this entry.
   */
  @Binds
  @IntoMap
  @ClassKey(ProfileActivitiesAdapter.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProfileActivitiesAdapterSubcomponent.Factory builder);

  /**
   * Injects a ProfileActivitiesAdapter; the instance is bound through the factory.
   */
  @Subcomponent
  public interface ProfileActivitiesAdapterSubcomponent extends AndroidInjector<ProfileActivitiesAdapter> {

    /**
     * A separate subcomponent is created per adapter instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProfileActivitiesAdapter> {
      /**
       * The adapter is bound as an instance, so bindings in the subcomponent can use it; null
       * fails.
       */
      @Override
      AndroidInjector<ProfileActivitiesAdapter> create(@BindsInstance ProfileActivitiesAdapter instance);
    }
  }
}
