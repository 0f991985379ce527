/*
 * Wires GetImportedActivityJob into class-keyed injection. A request to inject the job pulls this
 * factory from the parent's map, and the factory creates a subcomponent holding the job, whose
 * injector fills the job's @Inject members.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.integrations.GetImportedActivityJob;

/**
 * Puts the GetImportedActivityJob injector factory into the component's injector map under GetImportedActivityJob.class.
 */
@Module(subcomponents = TargetClassesModule_CGetImportedActivityJob.GetImportedActivityJobSubcomponent.class)
public abstract class TargetClassesModule_CGetImportedActivityJob {
  /**
   * Blocks construction; the module exists only for the abstract binding.
   */
  private TargetClassesModule_CGetImportedActivityJob() {
  }

  /**
   * Without this entry, asking the component to inject a GetImportedActivityJob finds no factory
   * for its class.
   */
  @Binds
  @IntoMap
  @ClassKey(GetImportedActivityJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GetImportedActivityJobSubcomponent.Factory builder);

  /**
   * Injects a GetImportedActivityJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface GetImportedActivityJobSubcomponent extends AndroidInjector<GetImportedActivityJob> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GetImportedActivityJob> {
      /**
       * Each call returns a fresh injector for the given job rather than a shared one.
       */
      @Override
      AndroidInjector<GetImportedActivityJob> create(@BindsInstance GetImportedActivityJob instance);
    }
  }
}
