/*
 * Puts ChatChooserDialogFragment behind its own subcomponent: the parent's map returns this
 * factory for the fragment's exact class, create binds the fragment, and the result injects it.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.messages.ChatChooserDialogFragment;

/**
 * Puts the ChatChooserDialogFragment injector factory into the component's injector map under ChatChooserDialogFragment.class.
 */
@Module(subcomponents = TargetClassesModule_CChatChooserDialogFragment.ChatChooserDialogFragmentSubcomponent.class)
public abstract class TargetClassesModule_CChatChooserDialogFragment {
  /**
   * Private because only the abstract binding is used.
   */
  private TargetClassesModule_CChatChooserDialogFragment() {
  }

  /**
   * Abstract because Dagger binds the subcomponent factory passed in as the value stored under
   * this key.
   */
  @Binds
  @IntoMap
  @ClassKey(ChatChooserDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChatChooserDialogFragmentSubcomponent.Factory builder);

  /**
   * Injects a ChatChooserDialogFragment; the instance is bound through the factory.
   */
  @Subcomponent
  public interface ChatChooserDialogFragmentSubcomponent extends AndroidInjector<ChatChooserDialogFragment> {

    /**
     * Injectable in the parent because the module annotation lists this subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ChatChooserDialogFragment> {
      /**
       * Binds the argument inside the new subcomponent.
       */
      @Override
      AndroidInjector<ChatChooserDialogFragment> create(@BindsInstance ChatChooserDialogFragment instance);
    }
  }
}
