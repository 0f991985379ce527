/*
 * Wires member injection for UpdateCommentJob into the parent component. That component receives
 * the subcomponent factory through this module and files it in the injector map under the job's
 * class. dagger.android uses that entry on every injection to build a new subcomponent for the
 * given job.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.activity.UpdateCommentJob;

/**
 * Puts the UpdateCommentJob injector factory into the component's injector map under UpdateCommentJob.class.
 */
@Module(subcomponents = TargetClassesModule_CUpdateCommentJob.UpdateCommentJobSubcomponent.class)
public abstract class TargetClassesModule_CUpdateCommentJob {
  /**
   * Private and empty; Dagger uses only the abstract binding and never creates this module.
   */
  private TargetClassesModule_CUpdateCommentJob() {
  }

  /**
   * Dispatch matches the exact runtime class, so subclasses of UpdateCommentJob find no factory
   * here.
   */
  @Binds
  @IntoMap
  @ClassKey(UpdateCommentJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(UpdateCommentJobSubcomponent.Factory builder);

  /**
   * Injects an UpdateCommentJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface UpdateCommentJobSubcomponent extends AndroidInjector<UpdateCommentJob> {

    /**
     * Dagger generates this factory's implementation.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<UpdateCommentJob> {
      /**
       * Each call yields a fresh subcomponent in which the passed job is a binding, so null is
       * rejected.
       */
      @Override
      AndroidInjector<UpdateCommentJob> create(@BindsInstance UpdateCommentJob instance);
    }
  }
}
