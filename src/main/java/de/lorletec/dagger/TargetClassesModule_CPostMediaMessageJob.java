/*
 * Registers PostMediaMessageJob for injection by class. The map entry under its class leads to a
 * factory that builds a subcomponent around the job.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.profile.PostMediaMessageJob;

/**
 * Puts the PostMediaMessageJob injector factory into the component's injector map under PostMediaMessageJob.class.
 */
@Module(subcomponents = TargetClassesModule_CPostMediaMessageJob.PostMediaMessageJobSubcomponent.class)
public abstract class TargetClassesModule_CPostMediaMessageJob {
  /**
   * Private and empty; the module is only read for its bindings.
   */
  private TargetClassesModule_CPostMediaMessageJob() {
  }

  /**
   * A duplicate PostMediaMessageJob.class key in another module makes the graph invalid.
   */
  @Binds
  @IntoMap
  @ClassKey(PostMediaMessageJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PostMediaMessageJobSubcomponent.Factory builder);

  /**
   * Injects a PostMediaMessageJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface PostMediaMessageJobSubcomponent extends AndroidInjector<PostMediaMessageJob> {

    /**
     * Each job gets its own subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PostMediaMessageJob> {
      /**
       * Binding the job itself lets providers in the subcomponent depend on it.
       */
      @Override
      AndroidInjector<PostMediaMessageJob> create(@BindsInstance PostMediaMessageJob instance);
    }
  }
}
