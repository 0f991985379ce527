/*
 * Registers GetGoogleFitImportedActivitiesJob for member injection through a subcomponent. The
 * parent component uses the job's class to fetch this factory from its injector map. The factory
 * builds a subcomponent seeded with the job, and the subcomponent's injector supplies the job's
 * fields and methods.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.activity.GetGoogleFitImportedActivitiesJob;

/**
 * Puts the GetGoogleFitImportedActivitiesJob injector factory into the component's injector map under GetGoogleFitImportedActivitiesJob.class.
 */
@Module(subcomponents = TargetClassesModule_CGetGoogleFitImportedActivitiesJob.GetGoogleFitImportedActivitiesJobSubcomponent.class)
public abstract class TargetClassesModule_CGetGoogleFitImportedActivitiesJob {
  /**
   * Never instantiated; the class is only a holder for the abstract binding.
   */
  private TargetClassesModule_CGetGoogleFitImportedActivitiesJob() {
  }

  /**
   * The key is matched against the exact runtime class, so a subclass of
   * GetGoogleFitImportedActivitiesJob would find nothing here.
   */
  @Binds
  @IntoMap
  @ClassKey(GetGoogleFitImportedActivitiesJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GetGoogleFitImportedActivitiesJobSubcomponent.Factory builder);

  /**
   * Injects a GetGoogleFitImportedActivitiesJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface GetGoogleFitImportedActivitiesJobSubcomponent extends AndroidInjector<GetGoogleFitImportedActivitiesJob> {

    /**
     * The subcomponent has no modules of its own, so the job's dependencies must all be bound in
     * the parent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GetGoogleFitImportedActivitiesJob> {
      @Override
      AndroidInjector<GetGoogleFitImportedActivitiesJob> create(@BindsInstance GetGoogleFitImportedActivitiesJob instance);
    }
  }
}
