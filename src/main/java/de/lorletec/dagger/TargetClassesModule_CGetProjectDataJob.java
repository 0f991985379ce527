/*
 * Wires GetProjectDataJob into Dagger Android injection. A subcomponent per job is declared, and
 * its factory is placed in the parent's injector map under GetProjectDataJob.class so lookups by
 * that class can create injectors.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.project.GetProjectDataJob;

/**
 * Puts the GetProjectDataJob injector factory into the component's injector map under GetProjectDataJob.class.
 */
@Module(subcomponents = TargetClassesModule_CGetProjectDataJob.GetProjectDataJobSubcomponent.class)
public abstract class TargetClassesModule_CGetProjectDataJob {
  /**
   * Blocks creation, because the class serves only as a holder of Dagger declarations.
   */
  private TargetClassesModule_CGetProjectDataJob() {
  }

  /**
   * Only a declaration: it contributes one map entry, and a duplicate key elsewhere would be a
   * build error.
   */
  @Binds
  @IntoMap
  @ClassKey(GetProjectDataJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GetProjectDataJobSubcomponent.Factory builder);

  /**
   * Injects a GetProjectDataJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface GetProjectDataJobSubcomponent extends AndroidInjector<GetProjectDataJob> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GetProjectDataJob> {
      /**
       * Creates the injector for the single job passed in.
       */
      @Override
      AndroidInjector<GetProjectDataJob> create(@BindsInstance GetProjectDataJob instance);
    }
  }
}
