/*
 * Registers injection for CreateTextMessageJob. Lookups go by CreateTextMessageJob.class, not by
 * the module's name, and the factory stored there builds a subcomponent for each job.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.profile.CreateTextMessageJob;

/**
 * Puts the CreateTextMessageJob injector factory into the component's injector map under CreateTextMessageJob.class.
 */
@Module(subcomponents = TargetClassesModule_CPostTextMessageJob.CreateTextMessageJobSubcomponent.class)
public abstract class TargetClassesModule_CPostTextMessageJob {
  /**
   * Private; only the abstract bindings are used.
   */
  private TargetClassesModule_CPostTextMessageJob() {
  }

  /**
   * The key is CreateTextMessageJob.class, which the instance being injected must match exactly.
   */
  @Binds
  @IntoMap
  @ClassKey(CreateTextMessageJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CreateTextMessageJobSubcomponent.Factory builder);

  /**
   * Injects a CreateTextMessageJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface CreateTextMessageJobSubcomponent extends AndroidInjector<CreateTextMessageJob> {

    /**
     * One subcomponent per CreateTextMessageJob passed in.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CreateTextMessageJob> {
      /**
       * The job is bound as an instance inside the subcomponent; null is rejected.
       */
      @Override
      AndroidInjector<CreateTextMessageJob> create(@BindsInstance CreateTextMessageJob instance);
    }
  }
}
