/*
 * Registers the injector for GetFavoritedPoisJob. Injection of such a job resolves, through its
 * class, to this factory, which builds a subcomponent around the job and injects its members from
 * the parent's bindings.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.poi.GetFavoritedPoisJob;

/**
 * Puts the GetFavoritedPoisJob injector factory into the component's injector map under GetFavoritedPoisJob.class.
 */
@Module(subcomponents = TargetClassesModule_CGetFavoritedPoisJob.GetFavoritedPoisJobSubcomponent.class)
public abstract class TargetClassesModule_CGetFavoritedPoisJob {
  private TargetClassesModule_CGetFavoritedPoisJob() {
  }

  /**
   * Exposes the concrete factory as a wildcard AndroidInjector.Factory under the class key, which
   * is the form the injector map holds.
   */
  @Binds
  @IntoMap
  @ClassKey(GetFavoritedPoisJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GetFavoritedPoisJobSubcomponent.Factory builder);

  /**
   * Injects a GetFavoritedPoisJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface GetFavoritedPoisJobSubcomponent extends AndroidInjector<GetFavoritedPoisJob> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GetFavoritedPoisJob> {
      /**
       * Every call creates a new injector tied to the single job passed in.
       */
      @Override
      AndroidInjector<GetFavoritedPoisJob> create(@BindsInstance GetFavoritedPoisJob instance);
    }
  }
}
