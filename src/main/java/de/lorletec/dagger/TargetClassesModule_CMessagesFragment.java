/*
 * Registers ConversationsFragment in the class-keyed injector map. Dispatch on a
 * ConversationsFragment finds the factory stored here, creates the subcomponent with the fragment
 * bound, and injects it.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.messages.ConversationsFragment;

/**
 * Puts the ConversationsFragment injector factory into the component's injector map under ConversationsFragment.class.
 */
@Module(subcomponents = TargetClassesModule_CMessagesFragment.ConversationsFragmentSubcomponent.class)
public abstract class TargetClassesModule_CMessagesFragment {
  /**
   * The private constructor keeps the abstract module from being instantiated; only its binding is
   * read.
   */
  private TargetClassesModule_CMessagesFragment() {
  }

  /**
   * The key is ConversationsFragment.class; lookup needs that exact runtime class, so
   * ConversationsFragmentLS uses its own entry.
   */
  @Binds
  @IntoMap
  @ClassKey(ConversationsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ConversationsFragmentSubcomponent.Factory builder);

  /**
   * Injects a ConversationsFragment; the instance is bound through the factory.
   */
  @Subcomponent
  public interface ConversationsFragmentSubcomponent extends AndroidInjector<ConversationsFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ConversationsFragment> {
      /**
       * The fragment passed here is bound inside the subcomponent.
       */
      @Override
      AndroidInjector<ConversationsFragment> create(@BindsInstance ConversationsFragment instance);
    }
  }
}
