/*
 * Files RatingsAdapter's injector Factory, which Dagger generates from the subcomponent named in
 * @Module, in the class-keyed map.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.rate.RatingsAdapter;

/**
 * Puts the RatingsAdapter injector factory into the component's injector map under RatingsAdapter.class.
 */
@Module(subcomponents = TargetClassesModule_CRatingsAdapter.RatingsAdapterSubcomponent.class)
public abstract class TargetClassesModule_CRatingsAdapter {
  private TargetClassesModule_CRatingsAdapter() {
  }

  /**
   * The key matches only the exact class, so subclasses need their own entry; duplicate keys fail
   * the build.
   */
  @Binds
  @IntoMap
  @ClassKey(RatingsAdapter.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RatingsAdapterSubcomponent.Factory builder);

  /**
   * Injects a RatingsAdapter; the instance is bound through the factory.
   */
  @Subcomponent
  public interface RatingsAdapterSubcomponent extends AndroidInjector<RatingsAdapter> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RatingsAdapter> {
      /**
       * Each call creates a new subcomponent holding this adapter.
       */
      @Override
      AndroidInjector<RatingsAdapter> create(@BindsInstance RatingsAdapter instance);
    }
  }
}
