/*
 * Registers MapActivity for member injection. The component that installs this module stores the
 * subcomponent's factory under MapActivity.class, and dispatch uses that factory to build a
 * subcomponent which injects the activity.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.base.MapActivity;

/**
 * Puts the MapActivity injector factory into the component's injector map under MapActivity.class.
 */
@Module(subcomponents = TargetClassesModule_CMapActivity.MapActivitySubcomponent.class)
public abstract class TargetClassesModule_CMapActivity {
  /**
   * Private because the abstract module is only read for its binding and is never instantiated.
   */
  private TargetClassesModule_CMapActivity() {
  }

  /**
   * A duplicate MapActivity.class key in the same map fails the build.
   */
  @Binds
  @IntoMap
  @ClassKey(MapActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MapActivitySubcomponent.Factory builder);

  /**
   * Injects a MapActivity; the instance is bound through the factory.
   */
  @Subcomponent
  public interface MapActivitySubcomponent extends AndroidInjector<MapActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MapActivity> {
      @Override
      AndroidInjector<MapActivity> create(@BindsInstance MapActivity instance);
    }
  }
}
