/*
 * Makes GetHomePoisJob injectable by the component after it exists. Its class selects this factory
 * from the injector map, and the subcomponent created around the job injects the job's members.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.poi.GetHomePoisJob;

/**
 * Puts the GetHomePoisJob injector factory into the component's injector map under GetHomePoisJob.class.
 */
@Module(subcomponents = TargetClassesModule_CGetHomePoisJob.GetHomePoisJobSubcomponent.class)
public abstract class TargetClassesModule_CGetHomePoisJob {
  /**
   * Private and unused, since Dagger does not instantiate modules whose bindings are all abstract.
   */
  private TargetClassesModule_CGetHomePoisJob() {
  }

  /**
   * Two contributions under GetHomePoisJob.class would be a duplicate map key and fail the build.
   */
  @Binds
  @IntoMap
  @ClassKey(GetHomePoisJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GetHomePoisJobSubcomponent.Factory builder);

  /**
   * Injects a GetHomePoisJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface GetHomePoisJobSubcomponent extends AndroidInjector<GetHomePoisJob> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GetHomePoisJob> {
      @Override
      AndroidInjector<GetHomePoisJob> create(@BindsInstance GetHomePoisJob instance);
    }
  }
}
