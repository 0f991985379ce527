/*
 * Adds ScheduleActivity to the class-keyed injector map, backed by a subcomponent factory whose
 * product injects the activity from parent bindings.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.gyms.schedule.ScheduleActivity;

/**
 * Puts the ScheduleActivity injector factory into the component's injector map under ScheduleActivity.class.
 */
@Module(subcomponents = TargetClassesModule_CScheduleActivity.ScheduleActivitySubcomponent.class)
public abstract class TargetClassesModule_CScheduleActivity {
  private TargetClassesModule_CScheduleActivity() {
  }

  /**
   * Never called; Dagger generates the entry, and the generated factory for the parameter's type
   * is what the map returns for this key.
   */
  @Binds
  @IntoMap
  @ClassKey(ScheduleActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ScheduleActivitySubcomponent.Factory builder);

  /**
   * Injects a ScheduleActivity; the instance is bound through the factory.
   */
  @Subcomponent
  public interface ScheduleActivitySubcomponent extends AndroidInjector<ScheduleActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ScheduleActivity> {
      /**
       * The activity passed in is bound inside the subcomponent, so its injected members may
       * themselves depend on it.
       */
      @Override
      AndroidInjector<ScheduleActivity> create(@BindsInstance ScheduleActivity instance);
    }
  }
}
