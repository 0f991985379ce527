/*
 * Registers member injection for UpdateProfileAvatarJob. Including this module gives the parent
 * component the subcomponent factory and adds it to the injector map keyed by the job's class.
 * When a job is injected, dagger.android fetches that factory and builds a fresh subcomponent
 * around that one instance.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.profile.UpdateProfileAvatarJob;

/**
 * Puts the UpdateProfileAvatarJob injector factory into the component's injector map under UpdateProfileAvatarJob.class.
 */
@Module(subcomponents = TargetClassesModule_CUpdateProfileAvatarJob.UpdateProfileAvatarJobSubcomponent.class)
public abstract class TargetClassesModule_CUpdateProfileAvatarJob {
  /**
   * Private so the module is never instantiated; its single abstract binding does not require an
   * instance.
   */
  private TargetClassesModule_CUpdateProfileAvatarJob() {
  }

  /**
   * Lookup uses the exact runtime class, so a subclass of UpdateProfileAvatarJob would not resolve
   * through this entry. Registering this key twice in one component fails compilation.
   */
  @Binds
  @IntoMap
  @ClassKey(UpdateProfileAvatarJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(UpdateProfileAvatarJobSubcomponent.Factory builder);

  /**
   * Injects an UpdateProfileAvatarJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface UpdateProfileAvatarJobSubcomponent extends AndroidInjector<UpdateProfileAvatarJob> {

    /**
     * Dagger generates this factory's implementation.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<UpdateProfileAvatarJob> {
      /**
       * Creates a new subcomponent per job, with the job bound in its graph, so passing null
       * fails.
       */
      @Override
      AndroidInjector<UpdateProfileAvatarJob> create(@BindsInstance UpdateProfileAvatarJob instance);
    }
  }
}
