/*
 * Gives GetRoutineCatDetailJob its own injector through a class-keyed map. A subcomponent is
 * declared here, and its factory becomes the map value for the job's class, so each instance is
 * injected through a fresh subcomponent.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.routines.GetRoutineCatDetailJob;

/**
 * Puts the GetRoutineCatDetailJob injector factory into the component's injector map under GetRoutineCatDetailJob.class.
 */
@Module(subcomponents = TargetClassesModule_CGetRoutineCatDetailJob.GetRoutineCatDetailJobSubcomponent.class)
public abstract class TargetClassesModule_CGetRoutineCatDetailJob {
  /**
   * Only Dagger uses this class, and it never needs an instance.
   */
  private TargetClassesModule_CGetRoutineCatDetailJob() {
  }

  /**
   * A duplicate key for GetRoutineCatDetailJob in the same map would stop the build.
   */
  @Binds
  @IntoMap
  @ClassKey(GetRoutineCatDetailJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GetRoutineCatDetailJobSubcomponent.Factory builder);

  /**
   * Injects a GetRoutineCatDetailJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface GetRoutineCatDetailJobSubcomponent extends AndroidInjector<GetRoutineCatDetailJob> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GetRoutineCatDetailJob> {
      /**
       * Binds the passed job into the new subcomponent so that its members can be injected.
       */
      @Override
      AndroidInjector<GetRoutineCatDetailJob> create(@BindsInstance GetRoutineCatDetailJob instance);
    }
  }
}
