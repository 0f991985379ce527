/*
 * Registers ChatAdapter for class-keyed member injection: the parent selects this factory, create
 * binds the adapter into a new subcomponent, and inject completes it.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.messages.adapters.ChatAdapter;

/**
 * Puts the ChatAdapter injector factory into the component's injector map under ChatAdapter.class.
 */
@Module(subcomponents = TargetClassesModule_CChatAdapter.ChatAdapterSubcomponent.class)
public abstract class TargetClassesModule_CChatAdapter {
  /**
   * Private so the abstract module is never constructed.
   */
  private TargetClassesModule_CChatAdapter() {
  }

  /**
   * A second binding for ChatAdapter.class anywhere in the graph fails the build.
   */
  @Binds
  @IntoMap
  @ClassKey(ChatAdapter.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChatAdapterSubcomponent.Factory builder);

  /**
   * Injects a ChatAdapter; the instance is bound through the factory.
   */
  @Subcomponent
  public interface ChatAdapterSubcomponent extends AndroidInjector<ChatAdapter> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ChatAdapter> {
      /**
       * The adapter becomes injectable inside its own subcomponent.
       */
      @Override
      AndroidInjector<ChatAdapter> create(@BindsInstance ChatAdapter instance);
    }
  }
}
