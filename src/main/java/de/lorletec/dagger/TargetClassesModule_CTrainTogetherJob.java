/*
 * Supplies the injector for TrainTogetherJob. The parent component gets the subcomponent factory
 * through this module and files it in the class-keyed injector map. Each time a job is injected,
 * dagger.android uses that factory to build a subcomponent around that job object.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.profile.TrainTogetherJob;

/**
 * Puts the TrainTogetherJob injector factory into the component's injector map under TrainTogetherJob.class.
 */
@Module(subcomponents = TargetClassesModule_CTrainTogetherJob.TrainTogetherJobSubcomponent.class)
public abstract class TargetClassesModule_CTrainTogetherJob {
  /**
   * Private and empty; Dagger uses only the abstract binding and never creates an instance.
   */
  private TargetClassesModule_CTrainTogetherJob() {
  }

  /**
   * Only objects whose runtime class is exactly TrainTogetherJob match. A second entry with this
   * key in the same component fails compilation.
   */
  @Binds
  @IntoMap
  @ClassKey(TrainTogetherJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TrainTogetherJobSubcomponent.Factory builder);

  /**
   * Injects a TrainTogetherJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface TrainTogetherJobSubcomponent extends AndroidInjector<TrainTogetherJob> {

    /**
     * Dagger generates the implementation and exposes it to the parent graph.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TrainTogetherJob> {
      /**
       * Creates one new subcomponent per job, with the job bound as an instance, so passing null
       * fails.
       */
      @Override
      AndroidInjector<TrainTogetherJob> create(@BindsInstance TrainTogetherJob instance);
    }
  }
}
