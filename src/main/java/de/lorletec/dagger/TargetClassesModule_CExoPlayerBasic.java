/*
 * Binds an injector factory for ExoPlayerBasic into the class-keyed map that the component's
 * dispatching android injector consults, so a player instance handed to that injector gets its
 * members filled.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.view.exo.ExoPlayerBasic;

/**
 * Puts the ExoPlayerBasic injector factory into the component's injector map under ExoPlayerBasic.class.
 */
@Module(subcomponents = TargetClassesModule_CExoPlayerBasic.ExoPlayerBasicSubcomponent.class)
public abstract class TargetClassesModule_CExoPlayerBasic {
  private TargetClassesModule_CExoPlayerBasic() {
  }

  /**
   * Trace: injecting an ExoPlayerBasic looks up ExoPlayerBasic.class, gets this factory, calls
   * create with the player, and then calls inject on the result.
   */
  @Binds
  @IntoMap
  @ClassKey(ExoPlayerBasic.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ExoPlayerBasicSubcomponent.Factory builder);

  /**
   * Injects an ExoPlayerBasic; the instance is bound through the factory.
   */
  @Subcomponent
  public interface ExoPlayerBasicSubcomponent extends AndroidInjector<ExoPlayerBasic> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ExoPlayerBasic> {
      @Override
      AndroidInjector<ExoPlayerBasic> create(@BindsInstance ExoPlayerBasic instance);
    }
  }
}
