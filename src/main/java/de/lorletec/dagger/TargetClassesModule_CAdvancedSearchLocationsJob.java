/*
 * Ties AdvancedSearchLocationsJob into the dispatching injector. Its class is the map key and the
 * subcomponent factory is the value. Injecting a job fetches the factory, creates a subcomponent
 * holding the job, and uses it to set the job's fields from the parent graph.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.poi.AdvancedSearchLocationsJob;

/**
 * Puts the AdvancedSearchLocationsJob injector factory into the component's injector map under AdvancedSearchLocationsJob.class.
 */
@Module(subcomponents = TargetClassesModule_CAdvancedSearchLocationsJob.AdvancedSearchLocationsJobSubcomponent.class)
public abstract class TargetClassesModule_CAdvancedSearchLocationsJob {
  /**
   * Dagger reads this module through annotations only, so the constructor is private and empty.
   */
  private TargetClassesModule_CAdvancedSearchLocationsJob() {
  }

  /**
   * The factory type named in the parameter decides which subcomponent serves this class key.
   */
  @Binds
  @IntoMap
  @ClassKey(AdvancedSearchLocationsJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AdvancedSearchLocationsJobSubcomponent.Factory builder);

  /**
   * Injects an AdvancedSearchLocationsJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface AdvancedSearchLocationsJobSubcomponent extends AndroidInjector<AdvancedSearchLocationsJob> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AdvancedSearchLocationsJob> {
      /**
       * A new injector comes back every time, so state never passes between searches through this
       * path.
       */
      @Override
      AndroidInjector<AdvancedSearchLocationsJob> create(@BindsInstance AdvancedSearchLocationsJob instance);
    }
  }
}
