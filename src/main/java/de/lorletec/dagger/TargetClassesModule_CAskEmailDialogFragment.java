/*
 * Lets AskEmailDialogFragment be field-injected. The entry keyed by its class maps to the factory
 * below. When the dialog is injected, the dispatching injector looks up that key, calls create
 * with the dialog, and uses the returned injector to fill the dialog's fields.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.dialog.AskEmailDialogFragment;

/**
 * Puts the AskEmailDialogFragment injector factory into the component's injector map under AskEmailDialogFragment.class.
 */
@Module(subcomponents = TargetClassesModule_CAskEmailDialogFragment.AskEmailDialogFragmentSubcomponent.class)
public abstract class TargetClassesModule_CAskEmailDialogFragment {
  /**
   * Only the annotations matter to Dagger, so no instance is ever built.
   */
  private TargetClassesModule_CAskEmailDialogFragment() {
  }

  /**
   * The key must be unique among the component's map contributions; a duplicate fails the graph
   * build.
   */
  @Binds
  @IntoMap
  @ClassKey(AskEmailDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AskEmailDialogFragmentSubcomponent.Factory builder);

  /**
   * Injects an AskEmailDialogFragment; the instance is bound through the factory.
   */
  @Subcomponent
  public interface AskEmailDialogFragmentSubcomponent extends AndroidInjector<AskEmailDialogFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AskEmailDialogFragment> {
      /**
       * Each dialog instance gets its own injector from this call.
       */
      @Override
      AndroidInjector<AskEmailDialogFragment> create(@BindsInstance AskEmailDialogFragment instance);
    }
  }
}
