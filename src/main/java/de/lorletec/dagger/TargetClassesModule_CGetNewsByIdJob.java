/*
 * Wires GetNewsByIdJob into injection by class. The component finds this factory through the job's
 * class, creates a subcomponent holding the job, and uses it to fill the job's @Inject members.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.news.GetNewsByIdJob;

/**
 * Puts the GetNewsByIdJob injector factory into the component's injector map under GetNewsByIdJob.class.
 */
@Module(subcomponents = TargetClassesModule_CGetNewsByIdJob.GetNewsByIdJobSubcomponent.class)
public abstract class TargetClassesModule_CGetNewsByIdJob {
  /**
   * Blocks instantiation; the abstract binding needs no instance.
   */
  private TargetClassesModule_CGetNewsByIdJob() {
  }

  /**
   * The lookup matches only the exact runtime class GetNewsByIdJob.
   */
  @Binds
  @IntoMap
  @ClassKey(GetNewsByIdJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GetNewsByIdJobSubcomponent.Factory builder);

  /**
   * Injects a GetNewsByIdJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface GetNewsByIdJobSubcomponent extends AndroidInjector<GetNewsByIdJob> {

    /**
     * The subcomponent has no modules of its own, so every dependency of the job must come from
     * the parent component.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GetNewsByIdJob> {
      @Override
      AndroidInjector<GetNewsByIdJob> create(@BindsInstance GetNewsByIdJob instance);
    }
  }
}
