/*
 * Registers VideoActivity in Dagger-Android's class-keyed injector map. An injection request for
 * the activity finds this entry, builds a new subcomponent through the factory and injects the
 * activity.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.videos.VideoActivity;

/**
 * Puts the VideoActivity injector factory into the component's injector map under VideoActivity.class.
 */
@Module(subcomponents = TargetClassesModule_CVideoActivity.VideoActivitySubcomponent.class)
public abstract class TargetClassesModule_CVideoActivity {
  /**
   * Never called: the module holds only abstract bindings, so Dagger needs no instance.
   */
  private TargetClassesModule_CVideoActivity() {
  }

  /**
   * The key is the exact class. A duplicate key in one component fails the Dagger build.
   */
  @Binds
  @IntoMap
  @ClassKey(VideoActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VideoActivitySubcomponent.Factory builder);

  /**
   * Injects a VideoActivity; the instance is bound through the factory.
   */
  @Subcomponent
  public interface VideoActivitySubcomponent extends AndroidInjector<VideoActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VideoActivity> {
      /**
       * Each call gives a new injector, with the activity bound inside that subcomponent.
       */
      @Override
      AndroidInjector<VideoActivity> create(@BindsInstance VideoActivity instance);
    }
  }
}
