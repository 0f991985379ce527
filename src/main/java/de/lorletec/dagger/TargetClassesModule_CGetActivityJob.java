/*
 * Registers GetActivityJob for dagger.android injection by mapping its class to the factory of a
 * subcomponent created per job instance.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.activity.GetActivityJob;

/**
 * Puts the GetActivityJob injector factory into the component's injector map under GetActivityJob.class.
 */
@Module(subcomponents = TargetClassesModule_CGetActivityJob.GetActivityJobSubcomponent.class)
public abstract class TargetClassesModule_CGetActivityJob {
  /**
   * Private constructor; the module is purely declarative.
   */
  private TargetClassesModule_CGetActivityJob() {
  }

  /**
   * Only an instance whose runtime class is exactly GetActivityJob matches this key; subclasses
   * need their own entry.
   */
  @Binds
  @IntoMap
  @ClassKey(GetActivityJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GetActivityJobSubcomponent.Factory builder);

  /**
   * Injects a GetActivityJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface GetActivityJobSubcomponent extends AndroidInjector<GetActivityJob> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GetActivityJob> {
      /**
       * The instance becomes available to the subcomponent's bindings.
       */
      @Override
      AndroidInjector<GetActivityJob> create(@BindsInstance GetActivityJob instance);
    }
  }
}
