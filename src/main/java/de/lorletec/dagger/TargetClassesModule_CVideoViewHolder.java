/*
 * Registers VideoAdapter, the class used as the key here, in Dagger-Android's class-keyed injector
 * map. Injecting a VideoAdapter finds this entry, builds a subcomponent and fills its members.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.videos.VideoAdapter;

/**
 * Puts the VideoAdapter injector factory into the component's injector map under VideoAdapter.class.
 */
@Module(subcomponents = TargetClassesModule_CVideoViewHolder.VideoAdapterSubcomponent.class)
public abstract class TargetClassesModule_CVideoViewHolder {
  /**
   * Never called: only abstract bindings live here, so no instance is created.
   */
  private TargetClassesModule_CVideoViewHolder() {
  }

  /**
   * The lookup matches VideoAdapter exactly. A repeated key in one component stops the Dagger
   * build.
   */
  @Binds
  @IntoMap
  @ClassKey(VideoAdapter.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VideoAdapterSubcomponent.Factory builder);

  /**
   * Injects a VideoAdapter; the instance is bound through the factory.
   */
  @Subcomponent
  public interface VideoAdapterSubcomponent extends AndroidInjector<VideoAdapter> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VideoAdapter> {
      /**
       * Each call creates a new subcomponent that holds the passed adapter as a bound instance.
       */
      @Override
      AndroidInjector<VideoAdapter> create(@BindsInstance VideoAdapter instance);
    }
  }
}
