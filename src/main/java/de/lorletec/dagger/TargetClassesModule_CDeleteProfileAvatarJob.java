/*
 * Once this module is in a component, injecting a DeleteProfileAvatarJob retrieves this factory by
 * class, wraps the job in a new subcomponent, and fills its fields from parent bindings.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.profile.DeleteProfileAvatarJob;

/**
 * Puts the DeleteProfileAvatarJob injector factory into the component's injector map under DeleteProfileAvatarJob.class.
 */
@Module(subcomponents = TargetClassesModule_CDeleteProfileAvatarJob.DeleteProfileAvatarJobSubcomponent.class)
public abstract class TargetClassesModule_CDeleteProfileAvatarJob {
  /**
   * Prevents construction; the module is only read by Dagger.
   */
  private TargetClassesModule_CDeleteProfileAvatarJob() {
  }

  /**
   * Only the exact runtime class matches this key; binding it twice in one component is rejected
   * at compile time.
   */
  @Binds
  @IntoMap
  @ClassKey(DeleteProfileAvatarJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DeleteProfileAvatarJobSubcomponent.Factory builder);

  /**
   * Injects a DeleteProfileAvatarJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface DeleteProfileAvatarJobSubcomponent extends AndroidInjector<DeleteProfileAvatarJob> {

    /**
     * Dagger writes this factory's implementation.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DeleteProfileAvatarJob> {
      /**
       * The job given here is injectable inside the subcomponent built for it alone.
       */
      @Override
      AndroidInjector<DeleteProfileAvatarJob> create(@BindsInstance DeleteProfileAvatarJob instance);
    }
  }
}
