/*
 * Lets the component inject GetPhotomissionEventListJob instances by class. The map value is the
 * subcomponent factory, which takes a job, binds it, and returns an injector for its members.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.event.GetPhotomissionEventListJob;

/**
 * Puts the GetPhotomissionEventListJob injector factory into the component's injector map under GetPhotomissionEventListJob.class.
 */
@Module(subcomponents = TargetClassesModule_CGetPhotomissionEventListJob.GetPhotomissionEventListJobSubcomponent.class)
public abstract class TargetClassesModule_CGetPhotomissionEventListJob {
  /**
   * Private constructor; this module is abstract and consists only of a binding Dagger implements.
   */
  private TargetClassesModule_CGetPhotomissionEventListJob() {
  }

  /**
   * Contributes one entry to the class-keyed factory map. The lookup uses the exact runtime class,
   * so this factory serves GetPhotomissionEventListJob only and not its subclasses.
   */
  @Binds
  @IntoMap
  @ClassKey(GetPhotomissionEventListJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GetPhotomissionEventListJobSubcomponent.Factory builder);

  /**
   * Injects a GetPhotomissionEventListJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface GetPhotomissionEventListJobSubcomponent extends AndroidInjector<GetPhotomissionEventListJob> {

    /**
     * Dagger generates this factory's implementation as part of the parent component.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GetPhotomissionEventListJob> {
      @Override
      AndroidInjector<GetPhotomissionEventListJob> create(@BindsInstance GetPhotomissionEventListJob instance);
    }
  }
}
