/*
 * The dispatching injector looks up this factory by a DeleteProfileActivityJob's class, calls
 * create with the job, and uses the returned injector to fill its members from parent-component
 * bindings.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.profile.DeleteProfileActivityJob;

/**
 * Puts the DeleteProfileActivityJob injector factory into the component's injector map under DeleteProfileActivityJob.class.
 */
@Module(subcomponents = TargetClassesModule_CDeleteProfileActivityJob.DeleteProfileActivityJobSubcomponent.class)
public abstract class TargetClassesModule_CDeleteProfileActivityJob {
  /**
   * Never instantiated; Dagger uses only the abstract members.
   */
  private TargetClassesModule_CDeleteProfileActivityJob() {
  }

  /**
   * Lookup compares exact runtime classes, so subclasses are not covered, and a duplicate key in
   * one component is a build error.
   */
  @Binds
  @IntoMap
  @ClassKey(DeleteProfileActivityJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DeleteProfileActivityJobSubcomponent.Factory builder);

  /**
   * Injects a DeleteProfileActivityJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface DeleteProfileActivityJobSubcomponent extends AndroidInjector<DeleteProfileActivityJob> {

    /**
     * Implementation comes from Dagger's generated code.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DeleteProfileActivityJob> {
      /**
       * Each call makes a new subcomponent for this job and exposes the job as a binding to its
       * dependencies.
       */
      @Override
      AndroidInjector<DeleteProfileActivityJob> create(@BindsInstance DeleteProfileActivityJob instance);
    }
  }
}
