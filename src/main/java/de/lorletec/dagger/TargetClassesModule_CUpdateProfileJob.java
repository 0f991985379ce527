/*
 * Makes UpdateProfileJob injectable through dagger.android. The parent component gets the
 * subcomponent factory through this module and stores it in the class-keyed injector map. Each
 * injection request goes through that factory to a new subcomponent that contains the job.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.profile.UpdateProfileJob;

/**
 * Puts the UpdateProfileJob injector factory into the component's injector map under UpdateProfileJob.class.
 */
@Module(subcomponents = TargetClassesModule_CUpdateProfileJob.UpdateProfileJobSubcomponent.class)
public abstract class TargetClassesModule_CUpdateProfileJob {
  /**
   * Empty private constructor; Dagger reads only the abstract binding and never instantiates the
   * module.
   */
  private TargetClassesModule_CUpdateProfileJob() {
  }

  /**
   * Only objects whose runtime class is exactly UpdateProfileJob match. A second entry under this
   * key in the same component stops compilation.
   */
  @Binds
  @IntoMap
  @ClassKey(UpdateProfileJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(UpdateProfileJobSubcomponent.Factory builder);

  /**
   * Injects an UpdateProfileJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface UpdateProfileJobSubcomponent extends AndroidInjector<UpdateProfileJob> {

    /**
     * The implementation is generated and made available to the parent component.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<UpdateProfileJob> {
      /**
       * Each call returns a separate subcomponent in which the given job can be injected.
       */
      @Override
      AndroidInjector<UpdateProfileJob> create(@BindsInstance UpdateProfileJob instance);
    }
  }
}
