/*
 * Lets the component inject GetMessagesJob. A request for that job's class fetches this factory
 * from the injector map, and the factory creates a subcomponent seeded with the job, which injects
 * its members from parent bindings.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.profile.GetMessagesJob;

/**
 * Puts the GetMessagesJob injector factory into the component's injector map under GetMessagesJob.class.
 */
@Module(subcomponents = TargetClassesModule_CGetMessagesJob.GetMessagesJobSubcomponent.class)
public abstract class TargetClassesModule_CGetMessagesJob {
  /**
   * Private because Dagger never creates an instance of this module.
   */
  private TargetClassesModule_CGetMessagesJob() {
  }

  /**
   * Another contribution under GetMessagesJob.class would be a duplicate map key and break the
   * build.
   */
  @Binds
  @IntoMap
  @ClassKey(GetMessagesJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GetMessagesJobSubcomponent.Factory builder);

  /**
   * Injects a GetMessagesJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface GetMessagesJobSubcomponent extends AndroidInjector<GetMessagesJob> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GetMessagesJob> {
      /**
       * Returns a new injector per call, bound to the job passed in.
       */
      @Override
      AndroidInjector<GetMessagesJob> create(@BindsInstance GetMessagesJob instance);
    }
  }
}
