/*
 * Gives CourseDetailsActivity a per-instance injector: the parent looks this factory up by class,
 * create binds the activity, and the returned subcomponent injects it.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.gyms.courses.CourseDetailsActivity;

/**
 * Puts the CourseDetailsActivity injector factory into the component's injector map under CourseDetailsActivity.class.
 */
@Module(subcomponents = TargetClassesModule_CCourseDetailsActivity.CourseDetailsActivitySubcomponent.class)
public abstract class TargetClassesModule_CCourseDetailsActivity {
  /**
   * Private to keep the abstract module from being instantiated.
   */
  private TargetClassesModule_CCourseDetailsActivity() {
  }

  /**
   * Abstract with a wildcard return so that it can join the shared map, and no body is needed.
   */
  @Binds
  @IntoMap
  @ClassKey(CourseDetailsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CourseDetailsActivitySubcomponent.Factory builder);

  /**
   * Injects a CourseDetailsActivity; the instance is bound through the factory.
   */
  @Subcomponent
  public interface CourseDetailsActivitySubcomponent extends AndroidInjector<CourseDetailsActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CourseDetailsActivity> {
      /**
       * Each call makes a new subcomponent tied to the given activity.
       */
      @Override
      AndroidInjector<CourseDetailsActivity> create(@BindsInstance CourseDetailsActivity instance);
    }
  }
}
