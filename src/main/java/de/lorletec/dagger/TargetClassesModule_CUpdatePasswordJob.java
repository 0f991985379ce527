/*
 * Supplies the injector for UpdatePasswordJob. Through this module, the parent component gets the
 * subcomponent factory and maps it under the job's class for dagger.android. Each injection looks
 * up that factory and creates a new subcomponent holding the job instance.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.user.UpdatePasswordJob;

/**
 * Puts the UpdatePasswordJob injector factory into the component's injector map under UpdatePasswordJob.class.
 */
@Module(subcomponents = TargetClassesModule_CUpdatePasswordJob.UpdatePasswordJobSubcomponent.class)
public abstract class TargetClassesModule_CUpdatePasswordJob {
  private TargetClassesModule_CUpdatePasswordJob() {
  }

  /**
   * The entry is keyed by exact class, so only UpdatePasswordJob itself matches. A duplicate key
   * in the same component is a compile-time error.
   */
  @Binds
  @IntoMap
  @ClassKey(UpdatePasswordJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(UpdatePasswordJobSubcomponent.Factory builder);

  /**
   * Injects an UpdatePasswordJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface UpdatePasswordJobSubcomponent extends AndroidInjector<UpdatePasswordJob> {

    /**
     * Dagger generates the implementation, which the parent can reach because the module lists the
     * subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<UpdatePasswordJob> {
      /**
       * Every call builds a separate subcomponent with the given job bound inside.
       */
      @Override
      AndroidInjector<UpdatePasswordJob> create(@BindsInstance UpdatePasswordJob instance);
    }
  }
}
