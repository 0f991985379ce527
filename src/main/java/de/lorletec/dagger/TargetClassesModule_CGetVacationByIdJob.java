/*
 * Supplies an injector for GetVacationByIdJob. The module names a subcomponent whose factory is
 * placed in a class-keyed map, and an instance of GetVacationByIdJob is injected through a fresh
 * subcomponent built from that factory.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.vacations.GetVacationByIdJob;

/**
 * Puts the GetVacationByIdJob injector factory into the component's injector map under GetVacationByIdJob.class.
 */
@Module(subcomponents = TargetClassesModule_CGetVacationByIdJob.GetVacationByIdJobSubcomponent.class)
public abstract class TargetClassesModule_CGetVacationByIdJob {
  /**
   * Never created, because Dagger only inspects this class.
   */
  private TargetClassesModule_CGetVacationByIdJob() {
  }

  /**
   * Declaration only; a duplicate class key in the same map stops the build.
   */
  @Binds
  @IntoMap
  @ClassKey(GetVacationByIdJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GetVacationByIdJobSubcomponent.Factory builder);

  /**
   * Injects a GetVacationByIdJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface GetVacationByIdJobSubcomponent extends AndroidInjector<GetVacationByIdJob> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GetVacationByIdJob> {
      /**
       * The passed instance is bound, and the returned injector targets exactly that job.
       */
      @Override
      AndroidInjector<GetVacationByIdJob> create(@BindsInstance GetVacationByIdJob instance);
    }
  }
}
