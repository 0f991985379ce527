/*
 * Makes RoutineCategoryDetailActivity injectable through Dagger's class-keyed map: because @Module
 * lists the subcomponent, Dagger generates its Factory, and the abstract @Binds method exposes
 * that Factory as the map value for this class.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.routine.RoutineCategoryDetailActivity;

/**
 * Puts the RoutineCategoryDetailActivity injector factory into the component's injector map under RoutineCategoryDetailActivity.class.
 */
@Module(subcomponents = TargetClassesModule_CRoutineCategoryDetailActivity.RoutineCategoryDetailActivitySubcomponent.class)
public abstract class TargetClassesModule_CRoutineCategoryDetailActivity {
  private TargetClassesModule_CRoutineCategoryDetailActivity() {
  }

  /**
   * Lookups use the activity's exact runtime class, so a subclass is not served by this entry, and
   * a duplicate key in one component is rejected when the build runs.
   */
  @Binds
  @IntoMap
  @ClassKey(RoutineCategoryDetailActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RoutineCategoryDetailActivitySubcomponent.Factory builder);

  /**
   * Injects a RoutineCategoryDetailActivity; the instance is bound through the factory.
   */
  @Subcomponent
  public interface RoutineCategoryDetailActivitySubcomponent extends AndroidInjector<RoutineCategoryDetailActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RoutineCategoryDetailActivity> {
      /**
       * Each call builds a fresh subcomponent around the given activity.
       */
      @Override
      AndroidInjector<RoutineCategoryDetailActivity> create(@BindsInstance RoutineCategoryDetailActivity instance);
    }
  }
}
