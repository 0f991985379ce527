/*
 * Makes GetProjectAdditionalDataJob injectable through a class-keyed injector map. The module
 * names its subcomponent, and the binding below exposes that subcomponent's factory under the
 * job's class, so each job instance gets its own short-lived injector.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.project.GetProjectAdditionalDataJob;

/**
 * Puts the GetProjectAdditionalDataJob injector factory into the component's injector map under GetProjectAdditionalDataJob.class.
 */
@Module(subcomponents = TargetClassesModule_CGetProjectAdditionalDataJob.GetProjectAdditionalDataJobSubcomponent.class)
public abstract class TargetClassesModule_CGetProjectAdditionalDataJob {
  /**
   * Never instantiated; Dagger only reads the annotations.
   */
  private TargetClassesModule_CGetProjectAdditionalDataJob() {
  }

  /**
   * Dagger turns this abstract signature into the map entry, so the method body never exists or
   * runs.
   */
  @Binds
  @IntoMap
  @ClassKey(GetProjectAdditionalDataJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GetProjectAdditionalDataJobSubcomponent.Factory builder);

  /**
   * Injects a GetProjectAdditionalDataJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface GetProjectAdditionalDataJobSubcomponent extends AndroidInjector<GetProjectAdditionalDataJob> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GetProjectAdditionalDataJob> {
      @Override
      AndroidInjector<GetProjectAdditionalDataJob> create(@BindsInstance GetProjectAdditionalDataJob instance);
    }
  }
}
