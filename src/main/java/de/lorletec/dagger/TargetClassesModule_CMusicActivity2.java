/*
 * Wires MusicActivity into the class-keyed injector map. Injecting a MusicActivity looks up its
 * exact class, runs the factory registered here, and lets the new MusicActivitySubcomponent inject
 * the activity's members.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.music.MusicActivity;

/**
 * Puts the MusicActivity injector factory into the component's injector map under MusicActivity.class.
 */
@Module(subcomponents = TargetClassesModule_CMusicActivity2.MusicActivitySubcomponent.class)
public abstract class TargetClassesModule_CMusicActivity2 {
  /**
   * Private so the abstract module is never instantiated.
   */
  private TargetClassesModule_CMusicActivity2() {
  }

  /**
   * The key is MusicActivity.class; any other module contributing that key to the same map breaks
   * the build.
   */
  @Binds
  @IntoMap
  @ClassKey(MusicActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MusicActivitySubcomponent.Factory builder);

  /**
   * Injects a MusicActivity; the instance is bound through the factory.
   */
  @Subcomponent
  public interface MusicActivitySubcomponent extends AndroidInjector<MusicActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MusicActivity> {
      @Override
      AndroidInjector<MusicActivity> create(@BindsInstance MusicActivity instance);
    }
  }
}
