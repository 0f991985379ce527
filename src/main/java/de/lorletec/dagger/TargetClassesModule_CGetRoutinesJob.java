/*
 * Registers an injector for GetRoutinesJob. A subcomponent is declared on the module, and its
 * factory is put into a class-keyed map under GetRoutinesJob.class, where an instance of that
 * class looks it up.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.routines.GetRoutinesJob;

/**
 * Puts the GetRoutinesJob injector factory into the component's injector map under GetRoutinesJob.class.
 */
@Module(subcomponents = TargetClassesModule_CGetRoutinesJob.GetRoutinesJobSubcomponent.class)
public abstract class TargetClassesModule_CGetRoutinesJob {
  /**
   * Never instantiated; it only holds Dagger declarations.
   */
  private TargetClassesModule_CGetRoutinesJob() {
  }

  /**
   * This entry is matched by exact class only, so a subclass of GetRoutinesJob is not covered.
   */
  @Binds
  @IntoMap
  @ClassKey(GetRoutinesJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GetRoutinesJobSubcomponent.Factory builder);

  /**
   * Injects a GetRoutinesJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface GetRoutinesJobSubcomponent extends AndroidInjector<GetRoutinesJob> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GetRoutinesJob> {
      /**
       * Builds one injector per job, with the job bound inside it.
       */
      @Override
      AndroidInjector<GetRoutinesJob> create(@BindsInstance GetRoutinesJob instance);
    }
  }
}
