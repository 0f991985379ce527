/*
 * Gives GetUserPhotoCountJob an injector through Dagger Android. The module lists a subcomponent,
 * and the binding publishes its factory in the parent's map under the job's class, where a
 * dispatcher picks it for each instance of that class.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.profile.GetUserPhotoCountJob;

/**
 * Puts the GetUserPhotoCountJob injector factory into the component's injector map under GetUserPhotoCountJob.class.
 */
@Module(subcomponents = TargetClassesModule_CGetUserPhotoCountJob.GetUserPhotoCountJobSubcomponent.class)
public abstract class TargetClassesModule_CGetUserPhotoCountJob {
  /**
   * Never created, since the class exists only for Dagger declarations.
   */
  private TargetClassesModule_CGetUserPhotoCountJob() {
  }

  /**
   * The exact-class key means only GetUserPhotoCountJob itself, and no subclass, resolves to this
   * factory.
   */
  @Binds
  @IntoMap
  @ClassKey(GetUserPhotoCountJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GetUserPhotoCountJobSubcomponent.Factory builder);

  /**
   * Injects a GetUserPhotoCountJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface GetUserPhotoCountJobSubcomponent extends AndroidInjector<GetUserPhotoCountJob> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GetUserPhotoCountJob> {
      /**
       * Binds the job into a new subcomponent and returns an injector for it.
       */
      @Override
      AndroidInjector<GetUserPhotoCountJob> create(@BindsInstance GetUserPhotoCountJob instance);
    }
  }
}
