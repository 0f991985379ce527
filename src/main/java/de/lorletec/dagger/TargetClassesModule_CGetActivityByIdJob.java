/*
 * Provides the injector entry for GetActivityByIdJob. A child subcomponent is declared here and
 * its factory is put into the parent's class-keyed map for runtime lookup.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.activity.GetActivityByIdJob;

/**
 * Puts the GetActivityByIdJob injector factory into the component's injector map under GetActivityByIdJob.class.
 */
@Module(subcomponents = TargetClassesModule_CGetActivityByIdJob.GetActivityByIdJobSubcomponent.class)
public abstract class TargetClassesModule_CGetActivityByIdJob {
  private TargetClassesModule_CGetActivityByIdJob() {
  }

  /**
   * The map value is a Provider, so the factory is obtained only when a GetActivityByIdJob is
   * injected.
   */
  @Binds
  @IntoMap
  @ClassKey(GetActivityByIdJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GetActivityByIdJobSubcomponent.Factory builder);

  /**
   * Injects a GetActivityByIdJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface GetActivityByIdJobSubcomponent extends AndroidInjector<GetActivityByIdJob> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GetActivityByIdJob> {
      /**
       * Returns a fresh injector each time, holding only this job instance as its extra binding.
       */
      @Override
      AndroidInjector<GetActivityByIdJob> create(@BindsInstance GetActivityByIdJob instance);
    }
  }
}
