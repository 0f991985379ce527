/*
 * Adds an injector factory for GetNewsListJob to the component's class-keyed map, which Dagger
 * fills at compile time.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.news.GetNewsListJob;

/**
 * Puts the GetNewsListJob injector factory into the component's injector map under GetNewsListJob.class.
 */
@Module(subcomponents = TargetClassesModule_CGetNewsListJob.GetNewsListJobSubcomponent.class)
public abstract class TargetClassesModule_CGetNewsListJob {
  private TargetClassesModule_CGetNewsListJob() {
  }

  /**
   * Aliases the generated subcomponent factory as a map value. A second entry with the same class
   * key anywhere in the component fails the Dagger build.
   */
  @Binds
  @IntoMap
  @ClassKey(GetNewsListJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GetNewsListJobSubcomponent.Factory builder);

  /**
   * Injects a GetNewsListJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface GetNewsListJobSubcomponent extends AndroidInjector<GetNewsListJob> {

    /**
     * Implemented by Dagger; calling it once per job instance yields a fresh subcomponent for that
     * instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GetNewsListJob> {
      @Override
      AndroidInjector<GetNewsListJob> create(@BindsInstance GetNewsListJob instance);
    }
  }
}
