/*
 * Registers GetBlockedUsersJob with the component's class-keyed injector map, backed by a child
 * subcomponent built anew for each job instance that is injected.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.profile.GetBlockedUsersJob;

/**
 * Puts the GetBlockedUsersJob injector factory into the component's injector map under GetBlockedUsersJob.class.
 */
@Module(subcomponents = TargetClassesModule_CGetBlockedUsersJob.GetBlockedUsersJobSubcomponent.class)
public abstract class TargetClassesModule_CGetBlockedUsersJob {
  /**
   * Private; Dagger never needs an instance of this module.
   */
  private TargetClassesModule_CGetBlockedUsersJob() {
  }

  /**
   * Example: a GetBlockedUsersJob sent to the dispatcher matches this key, so create and then
   * inject run on that same job.
   */
  @Binds
  @IntoMap
  @ClassKey(GetBlockedUsersJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GetBlockedUsersJobSubcomponent.Factory builder);

  /**
   * Injects a GetBlockedUsersJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface GetBlockedUsersJobSubcomponent extends AndroidInjector<GetBlockedUsersJob> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GetBlockedUsersJob> {
      /**
       * The job becomes a binding in its subcomponent.
       */
      @Override
      AndroidInjector<GetBlockedUsersJob> create(@BindsInstance GetBlockedUsersJob instance);
    }
  }
}
