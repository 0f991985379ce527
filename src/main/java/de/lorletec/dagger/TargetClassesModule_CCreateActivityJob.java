/*
 * A CreateActivityJob asking for injection is looked up by class in the parent's injector map,
 * which yields this factory; create wraps the job in a new subcomponent that injects its members
 * from parent bindings.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.activity.CreateActivityJob;

/**
 * Puts the CreateActivityJob injector factory into the component's injector map under CreateActivityJob.class.
 */
@Module(subcomponents = TargetClassesModule_CCreateActivityJob.CreateActivityJobSubcomponent.class)
public abstract class TargetClassesModule_CCreateActivityJob {
  /**
   * Never instantiated; the class exists only for Dagger to read.
   */
  private TargetClassesModule_CCreateActivityJob() {
  }

  /**
   * The key must equal the job's runtime class exactly, and a second binding under this key in the
   * same component fails at compile time.
   */
  @Binds
  @IntoMap
  @ClassKey(CreateActivityJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CreateActivityJobSubcomponent.Factory builder);

  /**
   * Injects a CreateActivityJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface CreateActivityJobSubcomponent extends AndroidInjector<CreateActivityJob> {

    /**
     * Implemented by Dagger's generated code.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CreateActivityJob> {
      /**
       * The job passed here becomes injectable inside the new subcomponent, which serves only this
       * instance.
       */
      @Override
      AndroidInjector<CreateActivityJob> create(@BindsInstance CreateActivityJob instance);
    }
  }
}
