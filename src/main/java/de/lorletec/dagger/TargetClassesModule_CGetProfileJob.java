/*
 * Registers the subcomponent for GetProfileJob and adds its factory to the component's class-keyed
 * injector map, so member injection for this job is dispatched by class.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.profile.GetProfileJob;

/**
 * Puts the GetProfileJob injector factory into the component's injector map under GetProfileJob.class.
 */
@Module(subcomponents = TargetClassesModule_CGetProfileJob.GetProfileJobSubcomponent.class)
public abstract class TargetClassesModule_CGetProfileJob {
  /**
   * Private constructor; the module is abstract and never instantiated.
   */
  private TargetClassesModule_CGetProfileJob() {
  }

  /**
   * No body is needed, because Dagger binds the factory directly. Matching uses the exact runtime
   * class, so subclasses of GetProfileJob are not dispatched here.
   */
  @Binds
  @IntoMap
  @ClassKey(GetProfileJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GetProfileJobSubcomponent.Factory builder);

  /**
   * Injects a GetProfileJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface GetProfileJobSubcomponent extends AndroidInjector<GetProfileJob> {

    /**
     * The implementing class is generated by Dagger; each call makes one subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GetProfileJob> {
      @Override
      AndroidInjector<GetProfileJob> create(@BindsInstance GetProfileJob instance);
    }
  }
}
