/*
 * Makes ConversationsFragmentLS injectable. The installing component gains
 * ConversationsFragmentLSSubcomponent as a child, and the injector map gets that subcomponent's
 * factory under ConversationsFragmentLS.class, so injection builds a new subcomponent per
 * fragment.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.messages.ConversationsFragmentLS;

/**
 * Puts the ConversationsFragmentLS injector factory into the component's injector map under ConversationsFragmentLS.class.
 */
@Module(subcomponents = TargetClassesModule_CMessagesFragmentLS.ConversationsFragmentLSSubcomponent.class)
public abstract class TargetClassesModule_CMessagesFragmentLS {
  /**
   * Private and empty because the module consists of one abstract binding.
   */
  private TargetClassesModule_CMessagesFragmentLS() {
  }

  /**
   * This key is separate from ConversationsFragment.class, and the two classes are looked up
   * independently.
   */
  @Binds
  @IntoMap
  @ClassKey(ConversationsFragmentLS.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ConversationsFragmentLSSubcomponent.Factory builder);

  /**
   * Injects a ConversationsFragmentLS; the instance is bound through the factory.
   */
  @Subcomponent
  public interface ConversationsFragmentLSSubcomponent extends AndroidInjector<ConversationsFragmentLS> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ConversationsFragmentLS> {
      @Override
      AndroidInjector<ConversationsFragmentLS> create(@BindsInstance ConversationsFragmentLS instance);
    }
  }
}
