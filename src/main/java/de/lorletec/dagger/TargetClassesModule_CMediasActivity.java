/*
 * Wires MediasActivity into the class-keyed injector map. Injecting a MediasActivity looks up this
 * key, builds the subcomponent with the activity bound, and lets it fill the activity's members
 * from the parent graph.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.image.MediasActivity;

/**
 * Puts the MediasActivity injector factory into the component's injector map under MediasActivity.class.
 */
@Module(subcomponents = TargetClassesModule_CMediasActivity.MediasActivitySubcomponent.class)
public abstract class TargetClassesModule_CMediasActivity {
  /**
   * Never invoked; the private constructor stops instantiation of the abstract module.
   */
  private TargetClassesModule_CMediasActivity() {
  }

  /**
   * A second contribution for MediasActivity.class in one component fails the build.
   */
  @Binds
  @IntoMap
  @ClassKey(MediasActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MediasActivitySubcomponent.Factory builder);

  /**
   * Injects a MediasActivity; the instance is bound through the factory.
   */
  @Subcomponent
  public interface MediasActivitySubcomponent extends AndroidInjector<MediasActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MediasActivity> {
      /**
       * The activity passed in is bound as an instance and can be injected into other bindings in
       * the subcomponent.
       */
      @Override
      AndroidInjector<MediasActivity> create(@BindsInstance MediasActivity instance);
    }
  }
}
