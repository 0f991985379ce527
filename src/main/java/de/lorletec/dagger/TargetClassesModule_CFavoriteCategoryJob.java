/*
 * Registers FavoriteCategoryJob with the class-keyed injector map, so that a job instance passed
 * to the dispatching injector gets its fields injected by a subcomponent created just for it.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.category.FavoriteCategoryJob;

/**
 * Puts the FavoriteCategoryJob injector factory into the component's injector map under FavoriteCategoryJob.class.
 */
@Module(subcomponents = TargetClassesModule_CFavoriteCategoryJob.FavoriteCategoryJobSubcomponent.class)
public abstract class TargetClassesModule_CFavoriteCategoryJob {
  /**
   * No instances are made; Dagger only reads the annotations.
   */
  private TargetClassesModule_CFavoriteCategoryJob() {
  }

  /**
   * If this module is not included in the component, lookups for FavoriteCategoryJob.class find
   * nothing and injection fails at runtime.
   */
  @Binds
  @IntoMap
  @ClassKey(FavoriteCategoryJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FavoriteCategoryJobSubcomponent.Factory builder);

  /**
   * Injects a FavoriteCategoryJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface FavoriteCategoryJobSubcomponent extends AndroidInjector<FavoriteCategoryJob> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FavoriteCategoryJob> {
      @Override
      AndroidInjector<FavoriteCategoryJob> create(@BindsInstance FavoriteCategoryJob instance);
    }
  }
}
