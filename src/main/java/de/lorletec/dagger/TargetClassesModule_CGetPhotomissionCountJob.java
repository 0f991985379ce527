/*
 * Declares the child subcomponent for GetPhotomissionCountJob and adds its factory to the
 * component's injector map, keyed by the job class, so member injection can be dispatched by type.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.event.GetPhotomissionCountJob;

/**
 * Puts the GetPhotomissionCountJob injector factory into the component's injector map under GetPhotomissionCountJob.class.
 */
@Module(subcomponents = TargetClassesModule_CGetPhotomissionCountJob.GetPhotomissionCountJobSubcomponent.class)
public abstract class TargetClassesModule_CGetPhotomissionCountJob {
  /**
   * Never called: Dagger handles this abstract module without creating an object.
   */
  private TargetClassesModule_CGetPhotomissionCountJob() {
  }

  /**
   * No body is needed because Dagger binds the parameter straight to the map value type. Duplicate
   * class keys in the same component are a Dagger build error.
   */
  @Binds
  @IntoMap
  @ClassKey(GetPhotomissionCountJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GetPhotomissionCountJobSubcomponent.Factory builder);

  /**
   * Injects a GetPhotomissionCountJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface GetPhotomissionCountJobSubcomponent extends AndroidInjector<GetPhotomissionCountJob> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GetPhotomissionCountJob> {
      @Override
      AndroidInjector<GetPhotomissionCountJob> create(@BindsInstance GetPhotomissionCountJob instance);
    }
  }
}
