/*
 * Registers GetProjectWatermarkJob for member injection. A subcomponent is declared on the module,
 * and its factory is exposed in a class-keyed map so that a job of exactly this class can be
 * handed an injector.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.project.GetProjectWatermarkJob;

/**
 * Puts the GetProjectWatermarkJob injector factory into the component's injector map under GetProjectWatermarkJob.class.
 */
@Module(subcomponents = TargetClassesModule_CGetProjectWatermarkJob.GetProjectWatermarkJobSubcomponent.class)
public abstract class TargetClassesModule_CGetProjectWatermarkJob {
  /**
   * No instances are ever needed, since Dagger only inspects the declarations.
   */
  private TargetClassesModule_CGetProjectWatermarkJob() {
  }

  /**
   * The class key must match the job's exact runtime class; subclasses get no entry from this
   * binding.
   */
  @Binds
  @IntoMap
  @ClassKey(GetProjectWatermarkJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GetProjectWatermarkJobSubcomponent.Factory builder);

  /**
   * Injects a GetProjectWatermarkJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface GetProjectWatermarkJobSubcomponent extends AndroidInjector<GetProjectWatermarkJob> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GetProjectWatermarkJob> {
      /**
       * Every call makes a fresh injector for the given job.
       */
      @Override
      AndroidInjector<GetProjectWatermarkJob> create(@BindsInstance GetProjectWatermarkJob instance);
    }
  }
}
