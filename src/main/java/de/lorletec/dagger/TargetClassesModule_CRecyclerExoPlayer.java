/*
 * Registers RecyclerExoPlayer for injection: Dagger generates a Factory for the subcomponent
 * listed in @Module, and the @Binds method files it under the class key.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.view.exo.RecyclerExoPlayer;

/**
 * Puts the RecyclerExoPlayer injector factory into the component's injector map under RecyclerExoPlayer.class.
 */
@Module(subcomponents = TargetClassesModule_CRecyclerExoPlayer.RecyclerExoPlayerSubcomponent.class)
public abstract class TargetClassesModule_CRecyclerExoPlayer {
  private TargetClassesModule_CRecyclerExoPlayer() {
  }

  /**
   * Matched on the exact runtime class, so a subclass is not covered by this entry; repeating the
   * key in one component fails the build.
   */
  @Binds
  @IntoMap
  @ClassKey(RecyclerExoPlayer.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RecyclerExoPlayerSubcomponent.Factory builder);

  /**
   * Injects a RecyclerExoPlayer; the instance is bound through the factory.
   */
  @Subcomponent
  public interface RecyclerExoPlayerSubcomponent extends AndroidInjector<RecyclerExoPlayer> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RecyclerExoPlayer> {
      /**
       * Each call creates a new subcomponent holding the player.
       */
      @Override
      AndroidInjector<RecyclerExoPlayer> create(@BindsInstance RecyclerExoPlayer instance);
    }
  }
}
