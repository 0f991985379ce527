/*
 * Lets VacationProfilesListAdapter be member-injected through Dagger-Android. Its factory sits in
 * the class-keyed injector map, and an injection request for an adapter instance finds the factory
 * there. That request then builds a fresh subcomponent that injects the adapter.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.profile.adapters.VacationProfilesListAdapter;

/**
 * Puts the VacationProfilesListAdapter injector factory into the component's injector map under VacationProfilesListAdapter.class.
 */
@Module(subcomponents = TargetClassesModule_CVacationProfilesListAdapter.VacationProfilesListAdapterSubcomponent.class)
public abstract class TargetClassesModule_CVacationProfilesListAdapter {
  /**
   * Private and unused: Dagger reads only the abstract binding, so the module is never
   * instantiated.
   */
  private TargetClassesModule_CVacationProfilesListAdapter() {
  }

  /**
   * The map key is the adapter's exact class. Two entries with one key in a component fail the
   * Dagger build.
   */
  @Binds
  @IntoMap
  @ClassKey(VacationProfilesListAdapter.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VacationProfilesListAdapterSubcomponent.Factory builder);

  /**
   * Injects a VacationProfilesListAdapter; the instance is bound through the factory.
   */
  @Subcomponent
  public interface VacationProfilesListAdapterSubcomponent extends AndroidInjector<VacationProfilesListAdapter> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VacationProfilesListAdapter> {
      /**
       * A new subcomponent per call, with the passed adapter bound so its graph can use it.
       */
      @Override
      AndroidInjector<VacationProfilesListAdapter> create(@BindsInstance VacationProfilesListAdapter instance);
    }
  }
}
