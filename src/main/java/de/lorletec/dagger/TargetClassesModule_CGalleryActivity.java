/*
 * Registers a subcomponent factory for GalleryActivity in the class-keyed injector map, allowing
 * the activity to be injected at runtime through the component's dispatching injector.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.image.GalleryActivity;

/**
 * Puts the GalleryActivity injector factory into the component's injector map under GalleryActivity.class.
 */
@Module(subcomponents = TargetClassesModule_CGalleryActivity.GalleryActivitySubcomponent.class)
public abstract class TargetClassesModule_CGalleryActivity {
  /**
   * Not meant to be constructed.
   */
  private TargetClassesModule_CGalleryActivity() {
  }

  @Binds
  @IntoMap
  @ClassKey(GalleryActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GalleryActivitySubcomponent.Factory builder);

  /**
   * Injects a GalleryActivity; the instance is bound through the factory.
   */
  @Subcomponent
  public interface GalleryActivitySubcomponent extends AndroidInjector<GalleryActivity> {

    /**
     * The create-then-inject sequence runs per instance: the dispatcher first calls create with
     * the activity, then calls inject with the same activity on the returned injector.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GalleryActivity> {
      @Override
      AndroidInjector<GalleryActivity> create(@BindsInstance GalleryActivity instance);
    }
  }
}
