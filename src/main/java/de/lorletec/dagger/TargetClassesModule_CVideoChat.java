/*
 * Adds VideoChat to Dagger-Android's class-keyed injector map. Injecting a VideoChat looks up this
 * entry, creates a fresh subcomponent via the factory and fills its injected members.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.messages.VideoChat;

/**
 * Puts the VideoChat injector factory into the component's injector map under VideoChat.class.
 */
@Module(subcomponents = TargetClassesModule_CVideoChat.VideoChatSubcomponent.class)
public abstract class TargetClassesModule_CVideoChat {
  /**
   * Never called: only abstract bindings live here, so no instance is made.
   */
  private TargetClassesModule_CVideoChat() {
  }

  /**
   * Matched on the exact runtime class. A repeated key in one component stops the Dagger build.
   */
  @Binds
  @IntoMap
  @ClassKey(VideoChat.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VideoChatSubcomponent.Factory builder);

  /**
   * Injects a VideoChat; the instance is bound through the factory.
   */
  @Subcomponent
  public interface VideoChatSubcomponent extends AndroidInjector<VideoChat> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VideoChat> {
      /**
       * Each call creates a separate subcomponent holding the given VideoChat as a bound instance.
       */
      @Override
      AndroidInjector<VideoChat> create(@BindsInstance VideoChat instance);
    }
  }
}
