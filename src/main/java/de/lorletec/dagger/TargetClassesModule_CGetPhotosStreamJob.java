/*
 * Adds an injector factory for GetPhotosStreamJob to the component's class-keyed map. Looking up
 * that class yields the subcomponent factory, and its create call binds the job and returns the
 * job's injector.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.news.GetPhotosStreamJob;

/**
 * Puts the GetPhotosStreamJob injector factory into the component's injector map under GetPhotosStreamJob.class.
 */
@Module(subcomponents = TargetClassesModule_CGetPhotosStreamJob.GetPhotosStreamJobSubcomponent.class)
public abstract class TargetClassesModule_CGetPhotosStreamJob {
  /**
   * Prevents creating the module; Dagger uses it only for its annotations.
   */
  private TargetClassesModule_CGetPhotosStreamJob() {
  }

  /**
   * The map key must equal the job's runtime class exactly, because subclasses are not matched.
   * The factory parameter is supplied by Dagger, so no body is written.
   */
  @Binds
  @IntoMap
  @ClassKey(GetPhotosStreamJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GetPhotosStreamJobSubcomponent.Factory builder);

  /**
   * Injects a GetPhotosStreamJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface GetPhotosStreamJobSubcomponent extends AndroidInjector<GetPhotosStreamJob> {

    /**
     * Generated by Dagger; every create call produces a new, independent subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GetPhotosStreamJob> {
      @Override
      AndroidInjector<GetPhotosStreamJob> create(@BindsInstance GetPhotosStreamJob instance);
    }
  }
}
