/*
 * Registers injection for PlaylistsDetailsActivity. The factory stored under its class creates,
 * per activity, a subcomponent that holds that activity as a binding.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.playlists.PlaylistsDetailsActivity;

/**
 * Puts the PlaylistsDetailsActivity injector factory into the component's injector map under PlaylistsDetailsActivity.class.
 */
@Module(subcomponents = TargetClassesModule_CPlaylistsDetailsActivity.PlaylistsDetailsActivitySubcomponent.class)
public abstract class TargetClassesModule_CPlaylistsDetailsActivity {
  /**
   * Blocks instantiation; only the abstract binding and subcomponent matter.
   */
  private TargetClassesModule_CPlaylistsDetailsActivity() {
  }

  /**
   * The key must be unique across all modules in the component, or Dagger fails the build.
   */
  @Binds
  @IntoMap
  @ClassKey(PlaylistsDetailsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PlaylistsDetailsActivitySubcomponent.Factory builder);

  /**
   * Injects a PlaylistsDetailsActivity; the instance is bound through the factory.
   */
  @Subcomponent
  public interface PlaylistsDetailsActivitySubcomponent extends AndroidInjector<PlaylistsDetailsActivity> {

    /**
     * A fresh subcomponent comes from each create call.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PlaylistsDetailsActivity> {
      /**
       * The given activity is bound so its dependencies may request it; null is rejected.
       */
      @Override
      AndroidInjector<PlaylistsDetailsActivity> create(@BindsInstance PlaylistsDetailsActivity instance);
    }
  }
}
