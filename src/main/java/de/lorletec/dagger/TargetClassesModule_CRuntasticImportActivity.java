/*
 * Makes ImportActivity injectable through the class-keyed injector map; a lookup by
 * ImportActivity.class yields the factory below, and its subcomponent injects the instance.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.importData.ImportActivity;

/**
 * Puts the ImportActivity injector factory into the component's injector map under ImportActivity.class.
 */
@Module(subcomponents = TargetClassesModule_CRuntasticImportActivity.ImportActivitySubcomponent.class)
public abstract class TargetClassesModule_CRuntasticImportActivity {
  private TargetClassesModule_CRuntasticImportActivity() {
  }

  /**
   * Dagger implements this binding itself, so the method body is never run; the parameter type
   * must be assignable to the return type.
   */
  @Binds
  @IntoMap
  @ClassKey(ImportActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ImportActivitySubcomponent.Factory builder);

  /**
   * Injects an ImportActivity; the instance is bound through the factory.
   */
  @Subcomponent
  public interface ImportActivitySubcomponent extends AndroidInjector<ImportActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ImportActivity> {
      /**
       * The passed activity becomes a binding of type ImportActivity inside the subcomponent.
       */
      @Override
      AndroidInjector<ImportActivity> create(@BindsInstance ImportActivity instance);
    }
  }
}
