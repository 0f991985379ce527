/*
 * Connects PlaylistsFragment to class-keyed injection. Looking up its class returns this factory,
 * which builds a subcomponent holding the fragment.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.playlists.PlaylistsFragment;

/**
 * Puts the PlaylistsFragment injector factory into the component's injector map under PlaylistsFragment.class.
 */
@Module(subcomponents = TargetClassesModule_CPlaylistsFragment.PlaylistsFragmentSubcomponent.class)
public abstract class TargetClassesModule_CPlaylistsFragment {
  /**
   * The module exists only for its abstract declarations, so it cannot be constructed.
   */
  private TargetClassesModule_CPlaylistsFragment() {
  }

  /**
   * Stored under the exact class; a subclass instance would not match this key.
   */
  @Binds
  @IntoMap
  @ClassKey(PlaylistsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PlaylistsFragmentSubcomponent.Factory builder);

  /**
   * Injects a PlaylistsFragment; the instance is bound through the factory.
   */
  @Subcomponent
  public interface PlaylistsFragmentSubcomponent extends AndroidInjector<PlaylistsFragment> {

    /**
     * One subcomponent per create call and per fragment.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PlaylistsFragment> {
      @Override
      AndroidInjector<PlaylistsFragment> create(@BindsInstance PlaylistsFragment instance);
    }
  }
}
