/*
 * Routes injection of GetCountryBoundsJob instances through a dedicated subcomponent. A request to
 * inject such a job selects this factory from the parent's class-keyed map, and the injector it
 * creates fills the job's members.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.poi.GetCountryBoundsJob;

/**
 * Puts the GetCountryBoundsJob injector factory into the component's injector map under GetCountryBoundsJob.class.
 */
@Module(subcomponents = TargetClassesModule_CGetCountryBoundsJob.GetCountryBoundsJobSubcomponent.class)
public abstract class TargetClassesModule_CGetCountryBoundsJob {
  private TargetClassesModule_CGetCountryBoundsJob() {
  }

  /**
   * The generated factory is bound as the map value, so the parent gets it without knowing the
   * job's concrete subcomponent type.
   */
  @Binds
  @IntoMap
  @ClassKey(GetCountryBoundsJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GetCountryBoundsJobSubcomponent.Factory builder);

  /**
   * Injects a GetCountryBoundsJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface GetCountryBoundsJobSubcomponent extends AndroidInjector<GetCountryBoundsJob> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GetCountryBoundsJob> {
      @Override
      AndroidInjector<GetCountryBoundsJob> create(@BindsInstance GetCountryBoundsJob instance);
    }
  }
}
