/*
 * Registers MultiSelectListDialog for injection. The installing component stores the subcomponent
 * factory in its injector map under MultiSelectListDialog.class, and dispatch on a dialog creates
 * a subcomponent that binds the dialog and injects its members.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.dialog.MultiSelectListDialog;

/**
 * Puts the MultiSelectListDialog injector factory into the component's injector map under MultiSelectListDialog.class.
 */
@Module(subcomponents = TargetClassesModule_CMultiSelectListDialog.MultiSelectListDialogSubcomponent.class)
public abstract class TargetClassesModule_CMultiSelectListDialog {
  /**
   * Private because the module is used only for its abstract binding.
   */
  private TargetClassesModule_CMultiSelectListDialog() {
  }

  /**
   * A second entry keyed by MultiSelectListDialog.class in one component fails the build, and
   * subclasses find no entry here.
   */
  @Binds
  @IntoMap
  @ClassKey(MultiSelectListDialog.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MultiSelectListDialogSubcomponent.Factory builder);

  /**
   * Injects a MultiSelectListDialog; the instance is bound through the factory.
   */
  @Subcomponent
  public interface MultiSelectListDialogSubcomponent extends AndroidInjector<MultiSelectListDialog> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MultiSelectListDialog> {
      /**
       * The dialog instance passed here becomes available to the subcomponent's bindings.
       */
      @Override
      AndroidInjector<MultiSelectListDialog> create(@BindsInstance MultiSelectListDialog instance);
    }
  }
}
