/*
 * Gives FullScreenPlayerActivity its own injector subcomponent and lists that subcomponent's
 * factory in the component's map, keyed by the activity class. Runtime injection can then find it
 * without the activity naming its component.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.videos.FullScreenPlayerActivity;

/**
 * Puts the FullScreenPlayerActivity injector factory into the component's injector map under FullScreenPlayerActivity.class.
 */
@Module(subcomponents = TargetClassesModule_CFullScreenPlayerActivity.FullScreenPlayerActivitySubcomponent.class)
public abstract class TargetClassesModule_CFullScreenPlayerActivity {
  private TargetClassesModule_CFullScreenPlayerActivity() {
  }

  /**
   * The parameter is the generated factory implementation; Dagger makes this bodiless method
   * supply it as the map value.
   */
  @Binds
  @IntoMap
  @ClassKey(FullScreenPlayerActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FullScreenPlayerActivitySubcomponent.Factory builder);

  /**
   * Injects a FullScreenPlayerActivity; the instance is bound through the factory.
   */
  @Subcomponent
  public interface FullScreenPlayerActivitySubcomponent extends AndroidInjector<FullScreenPlayerActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FullScreenPlayerActivity> {
      /**
       * Called on each injection request for such an activity.
       */
      @Override
      AndroidInjector<FullScreenPlayerActivity> create(@BindsInstance FullScreenPlayerActivity instance);
    }
  }
}
