/*
 * Makes BodyMeasurementsJob injectable through the class-keyed injector map: the parent picks this
 * factory for that class, create binds the instance, and inject fills its members.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.profile.BodyMeasurementsJob;

/**
 * Puts the BodyMeasurementsJob injector factory into the component's injector map under BodyMeasurementsJob.class.
 */
@Module(subcomponents = TargetClassesModule_CBodyMeasurementsJob.BodyMeasurementsJobSubcomponent.class)
public abstract class TargetClassesModule_CBodyMeasurementsJob {
  /**
   * The private constructor keeps this abstract module from being created.
   */
  private TargetClassesModule_CBodyMeasurementsJob() {
  }

  /**
   * No implementation is written; Dagger maps BodyMeasurementsJob.class to the factory passed in.
   */
  @Binds
  @IntoMap
  @ClassKey(BodyMeasurementsJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BodyMeasurementsJobSubcomponent.Factory builder);

  /**
   * Injects a BodyMeasurementsJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface BodyMeasurementsJobSubcomponent extends AndroidInjector<BodyMeasurementsJob> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BodyMeasurementsJob> {
      /**
       * The argument is available to the other bindings in the subcomponent.
       */
      @Override
      AndroidInjector<BodyMeasurementsJob> create(@BindsInstance BodyMeasurementsJob instance);
    }
  }
}
