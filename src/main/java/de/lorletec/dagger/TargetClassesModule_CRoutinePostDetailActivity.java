/*
 * Lets a RoutinePostDetailActivity be injected by class lookup: the factory bound here builds a
 * subcomponent around that instance, and the subcomponent's inject call fills the instance's
 * members from parent bindings.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.routine.RoutinePostDetailActivity;

/**
 * Puts the RoutinePostDetailActivity injector factory into the component's injector map under RoutinePostDetailActivity.class.
 */
@Module(subcomponents = TargetClassesModule_CRoutinePostDetailActivity.RoutinePostDetailActivitySubcomponent.class)
public abstract class TargetClassesModule_CRoutinePostDetailActivity {
  /**
   * Holds only abstract bindings, so Dagger never needs an instance of this module.
   */
  private TargetClassesModule_CRoutinePostDetailActivity() {
  }

  /**
   * Never called; Dagger generates the map entry, and a second entry keyed by the same class in
   * one component fails the build.
   */
  @Binds
  @IntoMap
  @ClassKey(RoutinePostDetailActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RoutinePostDetailActivitySubcomponent.Factory builder);

  /**
   * Injects a RoutinePostDetailActivity; the instance is bound through the factory.
   */
  @Subcomponent
  public interface RoutinePostDetailActivitySubcomponent extends AndroidInjector<RoutinePostDetailActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RoutinePostDetailActivity> {
      @Override
      AndroidInjector<RoutinePostDetailActivity> create(@BindsInstance RoutinePostDetailActivity instance);
    }
  }
}
