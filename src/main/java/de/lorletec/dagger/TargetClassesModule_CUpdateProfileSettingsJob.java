/*
 * Registers the injector for UpdateProfileSettingsJob. The subcomponent factory reaches the parent
 * component through this module and goes into dagger.android's map under the job's class. Every
 * time a job is injected, that factory builds a fresh subcomponent around it.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.profile.UpdateProfileSettingsJob;

/**
 * Puts the UpdateProfileSettingsJob injector factory into the component's injector map under UpdateProfileSettingsJob.class.
 */
@Module(subcomponents = TargetClassesModule_CUpdateProfileSettingsJob.UpdateProfileSettingsJobSubcomponent.class)
public abstract class TargetClassesModule_CUpdateProfileSettingsJob {
  private TargetClassesModule_CUpdateProfileSettingsJob() {
  }

  /**
   * Dispatch goes by exact runtime class, so only UpdateProfileSettingsJob itself, not a subclass,
   * uses this entry. The same key declared twice in one component is a compile-time error.
   */
  @Binds
  @IntoMap
  @ClassKey(UpdateProfileSettingsJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(UpdateProfileSettingsJobSubcomponent.Factory builder);

  /**
   * Injects an UpdateProfileSettingsJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface UpdateProfileSettingsJobSubcomponent extends AndroidInjector<UpdateProfileSettingsJob> {

    /**
     * Dagger generates this factory, and the parent can reach it because the module declares the
     * subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<UpdateProfileSettingsJob> {
      /**
       * Builds one new subcomponent per call, with the passed job bound, so null is rejected.
       */
      @Override
      AndroidInjector<UpdateProfileSettingsJob> create(@BindsInstance UpdateProfileSettingsJob instance);
    }
  }
}
