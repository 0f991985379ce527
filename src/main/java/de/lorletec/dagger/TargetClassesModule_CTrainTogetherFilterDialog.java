/*
 * Registers member injection for TrainTogetherFilterDialog. The subcomponent factory is installed
 * into the parent component by this module and stored in the injector map under the dialog's
 * class. dagger.android uses that entry each time a dialog is injected, building a new
 * subcomponent around the dialog instance.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.profile.TrainTogetherFilterDialog;

/**
 * Puts the TrainTogetherFilterDialog injector factory into the component's injector map under TrainTogetherFilterDialog.class.
 */
@Module(subcomponents = TargetClassesModule_CTrainTogetherFilterDialog.TrainTogetherFilterDialogSubcomponent.class)
public abstract class TargetClassesModule_CTrainTogetherFilterDialog {
  /**
   * Never constructed, since the only binding is abstract and Dagger needs no module instance.
   */
  private TargetClassesModule_CTrainTogetherFilterDialog() {
  }

  /**
   * The map is keyed by exact class, so a subclass of TrainTogetherFilterDialog would not be found
   * through this entry.
   */
  @Binds
  @IntoMap
  @ClassKey(TrainTogetherFilterDialog.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TrainTogetherFilterDialogSubcomponent.Factory builder);

  /**
   * Injects a TrainTogetherFilterDialog; the instance is bound through the factory.
   */
  @Subcomponent
  public interface TrainTogetherFilterDialogSubcomponent extends AndroidInjector<TrainTogetherFilterDialog> {

    /**
     * Dagger generates this factory, and the parent component can reach it because the module
     * lists the subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TrainTogetherFilterDialog> {
      /**
       * Every call returns a new subcomponent whose graph contains the passed dialog.
       */
      @Override
      AndroidInjector<TrainTogetherFilterDialog> create(@BindsInstance TrainTogetherFilterDialog instance);
    }
  }
}
