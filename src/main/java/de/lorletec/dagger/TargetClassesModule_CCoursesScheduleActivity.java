/*
 * The dispatching injector finds this subcomponent's factory by class, builds a subcomponent
 * around the given CoursesScheduleActivity, and fills its members from bindings of the parent
 * component that includes this module.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.gyms.courses.CoursesScheduleActivity;

/**
 * Puts the CoursesScheduleActivity injector factory into the component's injector map under CoursesScheduleActivity.class.
 */
@Module(subcomponents = TargetClassesModule_CCoursesScheduleActivity.CoursesScheduleActivitySubcomponent.class)
public abstract class TargetClassesModule_CCoursesScheduleActivity {
  /**
   * Blocks instantiation; Dagger only reads the abstract declarations.
   */
  private TargetClassesModule_CCoursesScheduleActivity() {
  }

  /**
   * Lookup uses the exact runtime class, so a subclass of CoursesScheduleActivity finds no entry
   * here, and a duplicate key in one component fails the build.
   */
  @Binds
  @IntoMap
  @ClassKey(CoursesScheduleActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CoursesScheduleActivitySubcomponent.Factory builder);

  /**
   * Injects a CoursesScheduleActivity; the instance is bound through the factory.
   */
  @Subcomponent
  public interface CoursesScheduleActivitySubcomponent extends AndroidInjector<CoursesScheduleActivity> {

    /**
     * Dagger generates the implementation from this declaration.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CoursesScheduleActivity> {
      /**
       * Each call makes a new subcomponent for that one instance and exposes the instance as a
       * binding.
       */
      @Override
      AndroidInjector<CoursesScheduleActivity> create(@BindsInstance CoursesScheduleActivity instance);
    }
  }
}
