/*
 * Adds the injector for TimelineActivity to dagger.android's dispatch map. The parent component
 * gets the subcomponent factory from this module and keys it by the activity class. Each injection
 * request uses that factory to build a new subcomponent around the activity.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.gyms.TimelineActivity;

/**
 * Puts the TimelineActivity injector factory into the component's injector map under TimelineActivity.class.
 */
@Module(subcomponents = TargetClassesModule_CTimelineActivity.TimelineActivitySubcomponent.class)
public abstract class TargetClassesModule_CTimelineActivity {
  private TargetClassesModule_CTimelineActivity() {
  }

  /**
   * Matching uses the exact runtime class, so subclasses of TimelineActivity get no injector from
   * this entry.
   */
  @Binds
  @IntoMap
  @ClassKey(TimelineActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TimelineActivitySubcomponent.Factory builder);

  /**
   * Injects a TimelineActivity; the instance is bound through the factory.
   */
  @Subcomponent
  public interface TimelineActivitySubcomponent extends AndroidInjector<TimelineActivity> {

    /**
     * Dagger generates the factory's implementation.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TimelineActivity> {
      /**
       * A fresh subcomponent is built per call, with the given activity bound in its graph, so
       * null is rejected.
       */
      @Override
      AndroidInjector<TimelineActivity> create(@BindsInstance TimelineActivity instance);
    }
  }
}
