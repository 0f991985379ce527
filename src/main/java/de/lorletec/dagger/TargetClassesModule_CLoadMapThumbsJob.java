/*
 * Registers LoadMapThumbsJob for injection. The nested subcomponent becomes a child of the
 * installing component, and its factory is contributed to the class-keyed injector map under
 * LoadMapThumbsJob.class.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.image.LoadMapThumbsJob;

/**
 * Puts the LoadMapThumbsJob injector factory into the component's injector map under LoadMapThumbsJob.class.
 */
@Module(subcomponents = TargetClassesModule_CLoadMapThumbsJob.LoadMapThumbsJobSubcomponent.class)
public abstract class TargetClassesModule_CLoadMapThumbsJob {
  private TargetClassesModule_CLoadMapThumbsJob() {
  }

  /**
   * A compile-time alias; the factory implementation Dagger generates is what ends up in the map.
   */
  @Binds
  @IntoMap
  @ClassKey(LoadMapThumbsJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LoadMapThumbsJobSubcomponent.Factory builder);

  /**
   * Injects a LoadMapThumbsJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface LoadMapThumbsJobSubcomponent extends AndroidInjector<LoadMapThumbsJob> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LoadMapThumbsJob> {
      /**
       * The job passed in is bound into the new subcomponent.
       */
      @Override
      AndroidInjector<LoadMapThumbsJob> create(@BindsInstance LoadMapThumbsJob instance);
    }
  }
}
