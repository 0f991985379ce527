/*
 * Lets ChangeUserStatusJob get its members injected through class-keyed dispatch: the parent maps
 * its class to this factory, create binds the job, and inject fills it.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.conversation.ChangeUserStatusJob;

/**
 * Puts the ChangeUserStatusJob injector factory into the component's injector map under ChangeUserStatusJob.class.
 */
@Module(subcomponents = TargetClassesModule_CChangeUserStatusJob.ChangeUserStatusJobSubcomponent.class)
public abstract class TargetClassesModule_CChangeUserStatusJob {
  /**
   * Private to keep this abstract binding holder from being created.
   */
  private TargetClassesModule_CChangeUserStatusJob() {
  }

  /**
   * The wildcard return type lets entries for different classes share one map.
   */
  @Binds
  @IntoMap
  @ClassKey(ChangeUserStatusJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChangeUserStatusJobSubcomponent.Factory builder);

  /**
   * Injects a ChangeUserStatusJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface ChangeUserStatusJobSubcomponent extends AndroidInjector<ChangeUserStatusJob> {

    /**
     * The subcomponent inherits the parent's bindings in addition to the bound job.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ChangeUserStatusJob> {
      @Override
      AndroidInjector<ChangeUserStatusJob> create(@BindsInstance ChangeUserStatusJob instance);
    }
  }
}
