/*
 * Registers ReportJob, although the module is named differently: Dagger generates the listed
 * subcomponent's Factory, and @Binds files it under ReportJob.class.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.activity.ReportJob;

/**
 * Puts the ReportJob injector factory into the component's injector map under ReportJob.class.
 */
@Module(subcomponents = TargetClassesModule_CReportPostJob.ReportJobSubcomponent.class)
public abstract class TargetClassesModule_CReportPostJob {
  private TargetClassesModule_CReportPostJob() {
  }

  /**
   * The exact-class key does not cover subclasses, and a duplicate key fails the build.
   */
  @Binds
  @IntoMap
  @ClassKey(ReportJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ReportJobSubcomponent.Factory builder);

  /**
   * Injects a ReportJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface ReportJobSubcomponent extends AndroidInjector<ReportJob> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ReportJob> {
      /**
       * Each call builds a fresh subcomponent around the job.
       */
      @Override
      AndroidInjector<ReportJob> create(@BindsInstance ReportJob instance);
    }
  }
}
