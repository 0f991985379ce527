/*
 * Lets a MarkMessageAsReadJob obtain its dependencies. The module adds a child subcomponent to the
 * installing component and stores its factory in the injector map under
 * MarkMessageAsReadJob.class, so dispatching on a job instance creates that subcomponent and
 * injects the job.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.conversation.MarkMessageAsReadJob;

/**
 * Puts the MarkMessageAsReadJob injector factory into the component's injector map under MarkMessageAsReadJob.class.
 */
@Module(subcomponents = TargetClassesModule_CMarkMessageAsReadJob.MarkMessageAsReadJobSubcomponent.class)
public abstract class TargetClassesModule_CMarkMessageAsReadJob {
  /**
   * Private and empty; only the abstract binding is used, which needs no module object.
   */
  private TargetClassesModule_CMarkMessageAsReadJob() {
  }

  /**
   * Only the factory is bound here, so nothing is built until a job is injected.
   */
  @Binds
  @IntoMap
  @ClassKey(MarkMessageAsReadJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MarkMessageAsReadJobSubcomponent.Factory builder);

  /**
   * Injects a MarkMessageAsReadJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface MarkMessageAsReadJobSubcomponent extends AndroidInjector<MarkMessageAsReadJob> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MarkMessageAsReadJob> {
      /**
       * The passed job becomes injectable within the subcomponent.
       */
      @Override
      AndroidInjector<MarkMessageAsReadJob> create(@BindsInstance MarkMessageAsReadJob instance);
    }
  }
}
