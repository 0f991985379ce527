/*
 * Supplies an injector for GetProjectDefaultServicesJob. The module pulls in a subcomponent whose
 * factory is published in a map keyed by the job's class; a caller picks the factory by the job's
 * class and then uses the returned injector to fill the instance.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.project.GetProjectDefaultServicesJob;

/**
 * Puts the GetProjectDefaultServicesJob injector factory into the component's injector map under GetProjectDefaultServicesJob.class.
 */
@Module(subcomponents = TargetClassesModule_CGetProjectDefaultServicesJob.GetProjectDefaultServicesJobSubcomponent.class)
public abstract class TargetClassesModule_CGetProjectDefaultServicesJob {
  /**
   * Declaration holder for Dagger; never instantiated.
   */
  private TargetClassesModule_CGetProjectDefaultServicesJob() {
  }

  /**
   * Dagger implements this binding itself, and the method is never called at runtime.
   */
  @Binds
  @IntoMap
  @ClassKey(GetProjectDefaultServicesJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GetProjectDefaultServicesJobSubcomponent.Factory builder);

  /**
   * Injects a GetProjectDefaultServicesJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface GetProjectDefaultServicesJobSubcomponent extends AndroidInjector<GetProjectDefaultServicesJob> {

    /**
     * The subcomponent's factory, which Dagger hands to the map through the binding above.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GetProjectDefaultServicesJob> {
      /**
       * Binds the passed instance into the subcomponent; the resulting injector is meant for that
       * one object.
       */
      @Override
      AndroidInjector<GetProjectDefaultServicesJob> create(@BindsInstance GetProjectDefaultServicesJob instance);
    }
  }
}
