/*
 * Adds VacationActionJob to Dagger-Android's class-keyed injector map. Injecting such a job looks
 * up this entry, creates a fresh subcomponent via the factory and fills the job's injected
 * members.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.vacations.VacationActionJob;

/**
 * Puts the VacationActionJob injector factory into the component's injector map under VacationActionJob.class.
 */
@Module(subcomponents = TargetClassesModule_CVacationActionJob.VacationActionJobSubcomponent.class)
public abstract class TargetClassesModule_CVacationActionJob {
  /**
   * Never called: only abstract bindings live here, so no module instance is created.
   */
  private TargetClassesModule_CVacationActionJob() {
  }

  /**
   * The lookup matches the exact runtime class. A repeated key in one component stops the Dagger
   * build.
   */
  @Binds
  @IntoMap
  @ClassKey(VacationActionJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VacationActionJobSubcomponent.Factory builder);

  /**
   * Injects a VacationActionJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface VacationActionJobSubcomponent extends AndroidInjector<VacationActionJob> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VacationActionJob> {
      /**
       * Every call creates a separate subcomponent that holds the given job as a bound instance.
       */
      @Override
      AndroidInjector<VacationActionJob> create(@BindsInstance VacationActionJob instance);
    }
  }
}
