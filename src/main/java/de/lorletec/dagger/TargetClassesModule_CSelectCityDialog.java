/*
 * Adds SelectCityDialog to the class-keyed injector map, backed by a subcomponent factory that
 * injects each dialog from parent bindings.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.events.SelectCityDialog;

/**
 * Puts the SelectCityDialog injector factory into the component's injector map under SelectCityDialog.class.
 */
@Module(subcomponents = TargetClassesModule_CSelectCityDialog.SelectCityDialogSubcomponent.class)
public abstract class TargetClassesModule_CSelectCityDialog {
  private TargetClassesModule_CSelectCityDialog() {
  }

  /**
   * Never invoked; Dagger emits the entry from this signature, so the parameter must stay
   * assignable to the returned factory type.
   */
  @Binds
  @IntoMap
  @ClassKey(SelectCityDialog.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SelectCityDialogSubcomponent.Factory builder);

  /**
   * Injects a SelectCityDialog; the instance is bound through the factory.
   */
  @Subcomponent
  public interface SelectCityDialogSubcomponent extends AndroidInjector<SelectCityDialog> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SelectCityDialog> {
      /**
       * The dialog is bound inside the subcomponent, so its injected members may depend on it.
       */
      @Override
      AndroidInjector<SelectCityDialog> create(@BindsInstance SelectCityDialog instance);
    }
  }
}
