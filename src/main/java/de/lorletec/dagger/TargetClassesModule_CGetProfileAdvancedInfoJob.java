/*
 * Maps GetProfileAdvancedInfoJob.class to its generated subcomponent factory. A job handed to that
 * factory is bound into a new child subcomponent, and the returned injector fills the job's
 * injected members.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.profile.GetProfileAdvancedInfoJob;

/**
 * Puts the GetProfileAdvancedInfoJob injector factory into the component's injector map under GetProfileAdvancedInfoJob.class.
 */
@Module(subcomponents = TargetClassesModule_CGetProfileAdvancedInfoJob.GetProfileAdvancedInfoJobSubcomponent.class)
public abstract class TargetClassesModule_CGetProfileAdvancedInfoJob {
  /**
   * Never called; Dagger reads this abstract module without creating an instance.
   */
  private TargetClassesModule_CGetProfileAdvancedInfoJob() {
  }

  /**
   * Dagger supplies the body and places the factory in the class-keyed map. A second entry under
   * GetProfileAdvancedInfoJob.class in the same component is rejected when the project builds.
   */
  @Binds
  @IntoMap
  @ClassKey(GetProfileAdvancedInfoJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GetProfileAdvancedInfoJobSubcomponent.Factory builder);

  /**
   * Injects a GetProfileAdvancedInfoJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface GetProfileAdvancedInfoJobSubcomponent extends AndroidInjector<GetProfileAdvancedInfoJob> {

    /**
     * Dagger implements this factory interface and wires it to the binding above.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GetProfileAdvancedInfoJob> {
      @Override
      AndroidInjector<GetProfileAdvancedInfoJob> create(@BindsInstance GetProfileAdvancedInfoJob instance);
    }
  }
}
