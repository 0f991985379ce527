/*
 * Provides ChatActivity's injector: a lookup by class returns this factory, create starts a
 * subcomponent holding the activity, and that subcomponent injects it.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.messages.ChatActivity;

/**
 * Puts the ChatActivity injector factory into the component's injector map under ChatActivity.class.
 */
@Module(subcomponents = TargetClassesModule_CChatActivity.ChatActivitySubcomponent.class)
public abstract class TargetClassesModule_CChatActivity {
  /**
   * Never called, because the module exists only as binding declarations.
   */
  private TargetClassesModule_CChatActivity() {
  }

  /**
   * The factory parameter is bound as the value, so no method body is needed.
   */
  @Binds
  @IntoMap
  @ClassKey(ChatActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChatActivitySubcomponent.Factory builder);

  /**
   * Injects a ChatActivity; the instance is bound through the factory.
   */
  @Subcomponent
  public interface ChatActivitySubcomponent extends AndroidInjector<ChatActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ChatActivity> {
      /**
       * A new subcomponent is built on each call, tied to the given activity.
       */
      @Override
      AndroidInjector<ChatActivity> create(@BindsInstance ChatActivity instance);
    }
  }
}
