/*
 * Makes ImportShareWorkoutsDialog injectable by dagger.android: ImportShareWorkoutsDialog.class
 * keys this subcomponent's factory in the installing component's map, and the factory binds one
 * dialog instance and hands back an injector that fills its fields.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.importData.ImportShareWorkoutsDialog;

/**
 * Puts the ImportShareWorkoutsDialog injector factory into the component's injector map under ImportShareWorkoutsDialog.class.
 */
@Module(subcomponents = TargetClassesModule_CImportShareWorkoutsDialog.ImportShareWorkoutsDialogSubcomponent.class)
public abstract class TargetClassesModule_CImportShareWorkoutsDialog {
  /**
   * Never instantiated; Dagger uses only the abstract binding.
   */
  private TargetClassesModule_CImportShareWorkoutsDialog() {
  }

  /**
   * Lookup is by exact class, so a subclass of ImportShareWorkoutsDialog misses this entry, and a
   * second ImportShareWorkoutsDialog.class key in the same map fails the build.
   */
  @Binds
  @IntoMap
  @ClassKey(ImportShareWorkoutsDialog.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ImportShareWorkoutsDialogSubcomponent.Factory builder);

  /**
   * Injects an ImportShareWorkoutsDialog; the instance is bound through the factory.
   */
  @Subcomponent
  public interface ImportShareWorkoutsDialogSubcomponent extends AndroidInjector<ImportShareWorkoutsDialog> {

    /**
     * Dagger supplies the implementation; one new subcomponent comes from each create call.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ImportShareWorkoutsDialog> {
      /**
       * The dialog becomes injectable inside the subcomponent; a null dialog is rejected.
       */
      @Override
      AndroidInjector<ImportShareWorkoutsDialog> create(@BindsInstance ImportShareWorkoutsDialog instance);
    }
  }
}
