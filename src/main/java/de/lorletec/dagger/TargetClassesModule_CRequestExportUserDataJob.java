/*
 * Registers RequestExportUserDataJob for injection: the subcomponent named in @Module gets a
 * Dagger-generated Factory, which the @Binds method places in the injector map keyed by class.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.profile.RequestExportUserDataJob;

/**
 * Puts the RequestExportUserDataJob injector factory into the component's injector map under RequestExportUserDataJob.class.
 */
@Module(subcomponents = TargetClassesModule_CRequestExportUserDataJob.RequestExportUserDataJobSubcomponent.class)
public abstract class TargetClassesModule_CRequestExportUserDataJob {
  private TargetClassesModule_CRequestExportUserDataJob() {
  }

  /**
   * Only the exact class matches this key, so a subclass gets no injector from this entry; a
   * second binding with this key in one component fails the build.
   */
  @Binds
  @IntoMap
  @ClassKey(RequestExportUserDataJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RequestExportUserDataJobSubcomponent.Factory builder);

  /**
   * Injects a RequestExportUserDataJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface RequestExportUserDataJobSubcomponent extends AndroidInjector<RequestExportUserDataJob> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RequestExportUserDataJob> {
      /**
       * Each call creates a new subcomponent holding this job.
       */
      @Override
      AndroidInjector<RequestExportUserDataJob> create(@BindsInstance RequestExportUserDataJob instance);
    }
  }
}
