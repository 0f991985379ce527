/*
 * Makes AddShoutOutsVideoJob injectable through the class-keyed injector map. Injection looks up
 * the job's class, calls this factory with the job, and uses the returned injector to set the
 * job's fields. A new subcomponent is built on each call.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.activity.AddShoutOutsVideoJob;

/**
 * Puts the AddShoutOutsVideoJob injector factory into the component's injector map under AddShoutOutsVideoJob.class.
 */
@Module(subcomponents = TargetClassesModule_CAddShoutOutsVideoJob.AddShoutOutsVideoJobSubcomponent.class)
public abstract class TargetClassesModule_CAddShoutOutsVideoJob {
  /**
   * Kept private since Dagger needs no module instance for abstract bindings.
   */
  private TargetClassesModule_CAddShoutOutsVideoJob() {
  }

  /**
   * The map key must be unique in the component; a duplicate fails the graph build.
   */
  @Binds
  @IntoMap
  @ClassKey(AddShoutOutsVideoJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AddShoutOutsVideoJobSubcomponent.Factory builder);

  /**
   * Injects an AddShoutOutsVideoJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface AddShoutOutsVideoJobSubcomponent extends AndroidInjector<AddShoutOutsVideoJob> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AddShoutOutsVideoJob> {
      /**
       * Each call yields an independent injector that lives only as long as it is referenced.
       */
      @Override
      AndroidInjector<AddShoutOutsVideoJob> create(@BindsInstance AddShoutOutsVideoJob instance);
    }
  }
}
