/*
 * Once a component includes this module, injecting a CreateProfileActivityJob looks up this
 * factory by class, creates a subcomponent around the job, and injects its members from the
 * parent's bindings.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.profile.CreateProfileActivityJob;

/**
 * Puts the CreateProfileActivityJob injector factory into the component's injector map under CreateProfileActivityJob.class.
 */
@Module(subcomponents = TargetClassesModule_CCreateProfileActivityJob.CreateProfileActivityJobSubcomponent.class)
public abstract class TargetClassesModule_CCreateProfileActivityJob {
  /**
   * Never instantiated; the module consists only of abstract declarations for Dagger.
   */
  private TargetClassesModule_CCreateProfileActivityJob() {
  }

  /**
   * The lookup compares exact runtime classes, so subclasses of CreateProfileActivityJob are not
   * covered, and a duplicate key in one component is a build error.
   */
  @Binds
  @IntoMap
  @ClassKey(CreateProfileActivityJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CreateProfileActivityJobSubcomponent.Factory builder);

  /**
   * Injects a CreateProfileActivityJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface CreateProfileActivityJobSubcomponent extends AndroidInjector<CreateProfileActivityJob> {

    /**
     * Its implementation is generated by Dagger.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CreateProfileActivityJob> {
      /**
       * Each call returns a fresh subcomponent bound to this single instance, which its own
       * dependencies can also receive.
       */
      @Override
      AndroidInjector<CreateProfileActivityJob> create(@BindsInstance CreateProfileActivityJob instance);
    }
  }
}
