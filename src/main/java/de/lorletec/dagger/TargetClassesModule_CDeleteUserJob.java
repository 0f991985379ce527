/*
 * A DeleteUserJob asking for injection is matched by class in the parent's injector map; the
 * entry's factory creates a subcomponent around the job whose injector sets its members.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.user.DeleteUserJob;

/**
 * Puts the DeleteUserJob injector factory into the component's injector map under DeleteUserJob.class.
 */
@Module(subcomponents = TargetClassesModule_CDeleteUserJob.DeleteUserJobSubcomponent.class)
public abstract class TargetClassesModule_CDeleteUserJob {
  /**
   * Blocks instantiation; only the declarations matter.
   */
  private TargetClassesModule_CDeleteUserJob() {
  }

  /**
   * Exact class matching means subclasses need their own entries; duplicate keys in one component
   * fail the build.
   */
  @Binds
  @IntoMap
  @ClassKey(DeleteUserJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DeleteUserJobSubcomponent.Factory builder);

  /**
   * Injects a DeleteUserJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface DeleteUserJobSubcomponent extends AndroidInjector<DeleteUserJob> {

    /**
     * Generated by Dagger.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DeleteUserJob> {
      /**
       * Each call returns a separate subcomponent serving only this job instance.
       */
      @Override
      AndroidInjector<DeleteUserJob> create(@BindsInstance DeleteUserJob instance);
    }
  }
}
