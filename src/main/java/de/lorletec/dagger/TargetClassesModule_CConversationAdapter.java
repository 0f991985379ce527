/*
 * Connects ConversationAdapter to class-keyed dispatch: its exact class selects this factory,
 * create builds a subcomponent around the adapter, and inject completes its members.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.messages.adapters.ConversationAdapter;

/**
 * Puts the ConversationAdapter injector factory into the component's injector map under ConversationAdapter.class.
 */
@Module(subcomponents = TargetClassesModule_CConversationAdapter.ConversationAdapterSubcomponent.class)
public abstract class TargetClassesModule_CConversationAdapter {
  /**
   * Private because only the abstract binding of this module is read.
   */
  private TargetClassesModule_CConversationAdapter() {
  }

  /**
   * Nothing is implemented here; the factory parameter is bound as the map value.
   */
  @Binds
  @IntoMap
  @ClassKey(ConversationAdapter.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ConversationAdapterSubcomponent.Factory builder);

  /**
   * Injects a ConversationAdapter; the instance is bound through the factory.
   */
  @Subcomponent
  public interface ConversationAdapterSubcomponent extends AndroidInjector<ConversationAdapter> {

    /**
     * Offered by the parent because this module lists the subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ConversationAdapter> {
      @Override
      AndroidInjector<ConversationAdapter> create(@BindsInstance ConversationAdapter instance);
    }
  }
}
