/*
 * The dispatching injector finds this factory by a DownloadExportUserDataJob's class, creates a
 * subcomponent around the job, and injects its members from bindings of the component that
 * includes this module.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.profile.DownloadExportUserDataJob;

/**
 * Puts the DownloadExportUserDataJob injector factory into the component's injector map under DownloadExportUserDataJob.class.
 */
@Module(subcomponents = TargetClassesModule_CDownloadExportUserDataJob.DownloadExportUserDataJobSubcomponent.class)
public abstract class TargetClassesModule_CDownloadExportUserDataJob {
  /**
   * Never instantiated; Dagger only inspects the abstract members.
   */
  private TargetClassesModule_CDownloadExportUserDataJob() {
  }

  /**
   * Only the exact class DownloadExportUserDataJob matches, so subclasses need separate entries,
   * and binding this key twice in one component breaks the build.
   */
  @Binds
  @IntoMap
  @ClassKey(DownloadExportUserDataJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DownloadExportUserDataJobSubcomponent.Factory builder);

  /**
   * Injects a DownloadExportUserDataJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface DownloadExportUserDataJobSubcomponent extends AndroidInjector<DownloadExportUserDataJob> {

    /**
     * Dagger generates the implementation.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DownloadExportUserDataJob> {
      /**
       * Each call builds a separate subcomponent that serves this job and exposes it as a binding.
       */
      @Override
      AndroidInjector<DownloadExportUserDataJob> create(@BindsInstance DownloadExportUserDataJob instance);
    }
  }
}
