/*
 * Registers YouTubeActivity in Dagger-Android's class-keyed injector map. An injection request for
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

import de.lorletec.ui.view.YouTubeActivity;

/**
 * Puts the YouTubeActivity injector factory into the component's injector map under YouTubeActivity.class.
 */
@Module(subcomponents = TargetClassesModule_CYouTubeActivity.YouTubeActivitySubcomponent.class)
public abstract class TargetClassesModule_CYouTubeActivity {
  /**
   * Never called: only abstract bindings live here, so Dagger needs no instance.
   */
  private TargetClassesModule_CYouTubeActivity() {
  }

  /**
   * Keyed by the exact class. A duplicate key within one component is a Dagger compile error.
   */
  @Binds
  @IntoMap
  @ClassKey(YouTubeActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(YouTubeActivitySubcomponent.Factory builder);

  /**
   * Injects a YouTubeActivity; the instance is bound through the factory.
   */
  @Subcomponent
  public interface YouTubeActivitySubcomponent extends AndroidInjector<YouTubeActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<YouTubeActivity> {
      /**
       * Each call yields a new injector, with the activity bound inside that subcomponent.
       */
      @Override
      AndroidInjector<YouTubeActivity> create(@BindsInstance YouTubeActivity instance);
    }
  }
}
