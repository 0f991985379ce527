/*
 * Wires GymWorkoutDetailsActivity into dagger.android: GymWorkoutDetailsActivity.class keys this
 * subcomponent's factory in the installing component's map, and the factory turns one activity
 * instance into an injector that fills its fields.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.gyms.beacons.GymWorkoutDetailsActivity;

/**
 * Puts the GymWorkoutDetailsActivity injector factory into the component's injector map under GymWorkoutDetailsActivity.class.
 */
@Module(subcomponents = TargetClassesModule_CGymWorkoutDetailsActivity.GymWorkoutDetailsActivitySubcomponent.class)
public abstract class TargetClassesModule_CGymWorkoutDetailsActivity {
  /**
   * The module is never created; its abstract binding is read by Dagger at build time only.
   */
  private TargetClassesModule_CGymWorkoutDetailsActivity() {
  }

  /**
   * Entries are matched by the exact runtime class, so subclasses get nothing from this key, and
   * duplicate GymWorkoutDetailsActivity.class keys in one map fail the build.
   */
  @Binds
  @IntoMap
  @ClassKey(GymWorkoutDetailsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GymWorkoutDetailsActivitySubcomponent.Factory builder);

  /**
   * Injects a GymWorkoutDetailsActivity; the instance is bound through the factory.
   */
  @Subcomponent
  public interface GymWorkoutDetailsActivitySubcomponent extends AndroidInjector<GymWorkoutDetailsActivity> {

    /**
     * Implemented by Dagger; each create call builds a new subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GymWorkoutDetailsActivity> {
      /**
       * Binds the passed activity so the subcomponent's bindings can request it; null is rejected.
       */
      @Override
      AndroidInjector<GymWorkoutDetailsActivity> create(@BindsInstance GymWorkoutDetailsActivity instance);
    }
  }
}
