/*
 * Puts GetMediaObjectJob under injection through a subcomponent. The parent component selects this
 * factory by the job's class, the factory creates a subcomponent seeded with the job, and that
 * subcomponent fills the job's @Inject members.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.media.GetMediaObjectJob;

/**
 * Puts the GetMediaObjectJob injector factory into the component's injector map under GetMediaObjectJob.class.
 */
@Module(subcomponents = TargetClassesModule_CGetMediaObjectJob.GetMediaObjectJobSubcomponent.class)
public abstract class TargetClassesModule_CGetMediaObjectJob {
  /**
   * Blocks instantiation; Dagger reads the abstract binding only.
   */
  private TargetClassesModule_CGetMediaObjectJob() {
  }

  /**
   * Duplicate contributions under GetMediaObjectJob.class would make Dagger fail on the repeated
   * map key.
   */
  @Binds
  @IntoMap
  @ClassKey(GetMediaObjectJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GetMediaObjectJobSubcomponent.Factory builder);

  /**
   * Injects a GetMediaObjectJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface GetMediaObjectJobSubcomponent extends AndroidInjector<GetMediaObjectJob> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GetMediaObjectJob> {
      /**
       * Every call builds a separate injector bound to the given job.
       */
      @Override
      AndroidInjector<GetMediaObjectJob> create(@BindsInstance GetMediaObjectJob instance);
    }
  }
}
