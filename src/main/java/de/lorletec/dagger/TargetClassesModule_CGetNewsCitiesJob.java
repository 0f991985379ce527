/*
 * Gives the Dagger component a way to build a member injector for GetNewsCitiesJob. The map entry
 * leads to the nested subcomponent's factory, and its create call binds the job and returns the
 * injector.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.news.GetNewsCitiesJob;

/**
 * Puts the GetNewsCitiesJob injector factory into the component's injector map under GetNewsCitiesJob.class.
 */
@Module(subcomponents = TargetClassesModule_CGetNewsCitiesJob.GetNewsCitiesJobSubcomponent.class)
public abstract class TargetClassesModule_CGetNewsCitiesJob {
  /**
   * Private so the module is never instantiated; Dagger reads only the abstract binding and needs
   * no instance.
   */
  private TargetClassesModule_CGetNewsCitiesJob() {
  }

  /**
   * Dagger supplies the body of this binding. The key is the exact class, so a lookup by a job's
   * runtime class finds this factory for GetNewsCitiesJob but not for a subclass.
   */
  @Binds
  @IntoMap
  @ClassKey(GetNewsCitiesJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GetNewsCitiesJobSubcomponent.Factory builder);

  /**
   * Injects a GetNewsCitiesJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface GetNewsCitiesJobSubcomponent extends AndroidInjector<GetNewsCitiesJob> {

    /**
     * Dagger generates this factory and passes it to the binding above as the builder argument.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GetNewsCitiesJob> {
      @Override
      AndroidInjector<GetNewsCitiesJob> create(@BindsInstance GetNewsCitiesJob instance);
    }
  }
}
