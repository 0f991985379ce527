/*
 * Makes GetUserVideosJob injectable with Dagger Android. A subcomponent is declared here, and its
 * factory is bound into the injector map keyed by GetUserVideosJob.class, so lookups for that
 * class get the factory.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.profile.GetUserVideosJob;

/**
 * Puts the GetUserVideosJob injector factory into the component's injector map under GetUserVideosJob.class.
 */
@Module(subcomponents = TargetClassesModule_CGetUserVideosJob.GetUserVideosJobSubcomponent.class)
public abstract class TargetClassesModule_CGetUserVideosJob {
  /**
   * A private constructor prevents instances of this declaration-only module.
   */
  private TargetClassesModule_CGetUserVideosJob() {
  }

  /**
   * Matched by exact class, so subclasses of GetUserVideosJob find no entry here.
   */
  @Binds
  @IntoMap
  @ClassKey(GetUserVideosJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GetUserVideosJobSubcomponent.Factory builder);

  /**
   * Injects a GetUserVideosJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface GetUserVideosJobSubcomponent extends AndroidInjector<GetUserVideosJob> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GetUserVideosJob> {
      /**
       * Binds the passed job in the subcomponent so that the injector fills it.
       */
      @Override
      AndroidInjector<GetUserVideosJob> create(@BindsInstance GetUserVideosJob instance);
    }
  }
}
