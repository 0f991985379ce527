/*
 * Declares a child subcomponent for ExportPersonalDataActivity and publishes its factory in the
 * injector map, so the activity can be injected by class lookup at runtime. The module must be
 * installed in a component for either of these to exist.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.profile.ExportPersonalDataActivity;

/**
 * Puts the ExportPersonalDataActivity injector factory into the component's injector map under ExportPersonalDataActivity.class.
 */
@Module(subcomponents = TargetClassesModule_CExportPersonalDataActivity.ExportPersonalDataActivitySubcomponent.class)
public abstract class TargetClassesModule_CExportPersonalDataActivity {
  /**
   * Private, so the module stays a holder of abstract bindings only.
   */
  private TargetClassesModule_CExportPersonalDataActivity() {
  }

  @Binds
  @IntoMap
  @ClassKey(ExportPersonalDataActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ExportPersonalDataActivitySubcomponent.Factory builder);

  /**
   * Injects an ExportPersonalDataActivity; the instance is bound through the factory.
   */
  @Subcomponent
  public interface ExportPersonalDataActivitySubcomponent extends AndroidInjector<ExportPersonalDataActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ExportPersonalDataActivity> {
      /**
       * The activity passed here becomes a binding inside the subcomponent, so its dependencies
       * can ask for it.
       */
      @Override
      AndroidInjector<ExportPersonalDataActivity> create(@BindsInstance ExportPersonalDataActivity instance);
    }
  }
}
