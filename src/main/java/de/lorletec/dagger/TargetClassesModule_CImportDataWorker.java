/*
 * Lets dagger.android inject an ImportDataWorker: the installing component's map sends
 * ImportDataWorker.class to this subcomponent's factory, which binds the worker instance and
 * returns its injector.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.importData.ImportDataWorker;

/**
 * Puts the ImportDataWorker injector factory into the component's injector map under ImportDataWorker.class.
 */
@Module(subcomponents = TargetClassesModule_CImportDataWorker.ImportDataWorkerSubcomponent.class)
public abstract class TargetClassesModule_CImportDataWorker {
  /**
   * Never created; Dagger reads only the abstract binding.
   */
  private TargetClassesModule_CImportDataWorker() {
  }

  /**
   * Matched by the exact runtime class, so a subclass of ImportDataWorker misses this entry, and
   * duplicate ImportDataWorker.class keys in one map fail the build.
   */
  @Binds
  @IntoMap
  @ClassKey(ImportDataWorker.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ImportDataWorkerSubcomponent.Factory builder);

  /**
   * Injects an ImportDataWorker; the instance is bound through the factory.
   */
  @Subcomponent
  public interface ImportDataWorkerSubcomponent extends AndroidInjector<ImportDataWorker> {

    /**
     * Generated by Dagger; one fresh subcomponent per create call.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ImportDataWorker> {
      /**
       * The worker becomes injectable within the subcomponent and can be requested by its
       * bindings; null is rejected.
       */
      @Override
      AndroidInjector<ImportDataWorker> create(@BindsInstance ImportDataWorker instance);
    }
  }
}
