/*
 * Adds VacationInviteJob to Dagger-Android's class-keyed injector map. Injecting such a job looks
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

import de.lorletec.core.jobs.vacations.VacationInviteJob;

/**
 * Puts the VacationInviteJob injector factory into the component's injector map under VacationInviteJob.class.
 */
@Module(subcomponents = TargetClassesModule_CVacationInviteJob.VacationInviteJobSubcomponent.class)
public abstract class TargetClassesModule_CVacationInviteJob {
  /**
   * Never called: only abstract bindings live here, so no module instance is created.
   */
  private TargetClassesModule_CVacationInviteJob() {
  }

  /**
   * The lookup matches the exact runtime class. A repeated key in one component stops the Dagger
   * build.
   */
  @Binds
  @IntoMap
  @ClassKey(VacationInviteJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VacationInviteJobSubcomponent.Factory builder);

  /**
   * Injects a VacationInviteJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface VacationInviteJobSubcomponent extends AndroidInjector<VacationInviteJob> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VacationInviteJob> {
      /**
       * Every call creates a separate subcomponent that holds the given job as a bound instance.
       */
      @Override
      AndroidInjector<VacationInviteJob> create(@BindsInstance VacationInviteJob instance);
    }
  }
}
