/*
 * Adds SetAppBadgeJob to the class-keyed injector map, backed by a factory whose subcomponent
 * injects each job from parent bindings.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.device.SetAppBadgeJob;

/**
 * Puts the SetAppBadgeJob injector factory into the component's injector map under SetAppBadgeJob.class.
 */
@Module(subcomponents = TargetClassesModule_CSetAppBadgeJob.SetAppBadgeJobSubcomponent.class)
public abstract class TargetClassesModule_CSetAppBadgeJob {
  /**
   * Never instantiated; only the abstract binding is read.
   */
  private TargetClassesModule_CSetAppBadgeJob() {
  }

  /**
   * Dagger implements this binding and never runs it; binding SetAppBadgeJob.class twice in one
   * component is a compile error.
   */
  @Binds
  @IntoMap
  @ClassKey(SetAppBadgeJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SetAppBadgeJobSubcomponent.Factory builder);

  /**
   * Injects a SetAppBadgeJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface SetAppBadgeJobSubcomponent extends AndroidInjector<SetAppBadgeJob> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SetAppBadgeJob> {
      /**
       * Returns a new subcomponent bound to the given job.
       */
      @Override
      AndroidInjector<SetAppBadgeJob> create(@BindsInstance SetAppBadgeJob instance);
    }
  }
}
