/*
 * Connects GetEventByIdJob to injection through the class-keyed injector map. The component finds
 * this factory by the job's class, creates a subcomponent holding the job, and injects its members
 * from the parent graph.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.event.GetEventByIdJob;

/**
 * Puts the GetEventByIdJob injector factory into the component's injector map under GetEventByIdJob.class.
 */
@Module(subcomponents = TargetClassesModule_CGetEventByIdJob.GetEventByIdJobSubcomponent.class)
public abstract class TargetClassesModule_CGetEventByIdJob {
  private TargetClassesModule_CGetEventByIdJob() {
  }

  /**
   * If another module also contributes under GetEventByIdJob.class, Dagger rejects the duplicate
   * map key when it builds the graph.
   */
  @Binds
  @IntoMap
  @ClassKey(GetEventByIdJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GetEventByIdJobSubcomponent.Factory builder);

  /**
   * Injects a GetEventByIdJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface GetEventByIdJobSubcomponent extends AndroidInjector<GetEventByIdJob> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GetEventByIdJob> {
      /**
       * The job is bound as it is rather than constructed by Dagger, so it must already exist when
       * injection is requested.
       */
      @Override
      AndroidInjector<GetEventByIdJob> create(@BindsInstance GetEventByIdJob instance);
    }
  }
}
