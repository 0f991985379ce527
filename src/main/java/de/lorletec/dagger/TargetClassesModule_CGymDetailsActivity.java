/*
 * Wires GymDetailsActivity into member injection. A subcomponent is declared on the module, and
 * its factory is placed in the class-keyed injector map under GymDetailsActivity.class, where
 * lookups for that class find it.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.gyms.GymDetailsActivity;

/**
 * Puts the GymDetailsActivity injector factory into the component's injector map under GymDetailsActivity.class.
 */
@Module(subcomponents = TargetClassesModule_CGymDetailsActivity.GymDetailsActivitySubcomponent.class)
public abstract class TargetClassesModule_CGymDetailsActivity {
  /**
   * A private constructor keeps this declaration holder from being created.
   */
  private TargetClassesModule_CGymDetailsActivity() {
  }

  /**
   * Abstract binding that Dagger fulfils; a repeated key in the same map fails the build.
   */
  @Binds
  @IntoMap
  @ClassKey(GymDetailsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GymDetailsActivitySubcomponent.Factory builder);

  /**
   * Injects a GymDetailsActivity; the instance is bound through the factory.
   */
  @Subcomponent
  public interface GymDetailsActivitySubcomponent extends AndroidInjector<GymDetailsActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GymDetailsActivity> {
      /**
       * Each call binds the given activity and returns an injector for that instance.
       */
      @Override
      AndroidInjector<GymDetailsActivity> create(@BindsInstance GymDetailsActivity instance);
    }
  }
}
