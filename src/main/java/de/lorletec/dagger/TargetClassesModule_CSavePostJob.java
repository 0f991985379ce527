/*
 * Lets a SavedPostJob be injected by class lookup: the map entry points to a factory that builds a
 * subcomponent around the job and injects it.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.activity.SavedPostJob;

/**
 * Puts the SavedPostJob injector factory into the component's injector map under SavedPostJob.class.
 */
@Module(subcomponents = TargetClassesModule_CSavePostJob.SavedPostJobSubcomponent.class)
public abstract class TargetClassesModule_CSavePostJob {
  /**
   * Prevents instances; Dagger reads only the abstract binding.
   */
  private TargetClassesModule_CSavePostJob() {
  }

  @Binds
  @IntoMap
  @ClassKey(SavedPostJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SavedPostJobSubcomponent.Factory builder);

  /**
   * Injects a SavedPostJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface SavedPostJobSubcomponent extends AndroidInjector<SavedPostJob> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SavedPostJob> {
      /**
       * Each call returns a fresh subcomponent bound to the given job, so separate jobs never
       * share one.
       */
      @Override
      AndroidInjector<SavedPostJob> create(@BindsInstance SavedPostJob instance);
    }
  }
}
