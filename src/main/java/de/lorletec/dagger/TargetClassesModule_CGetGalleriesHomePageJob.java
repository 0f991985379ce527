/*
 * Routes GetGalleriesHomePageJob through its own injector subcomponent. A request to inject the
 * job finds this factory by class, the factory builds a subcomponent around that job, and the
 * subcomponent fills the job's members from the parent graph.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.news.GetGalleriesHomePageJob;

/**
 * Puts the GetGalleriesHomePageJob injector factory into the component's injector map under GetGalleriesHomePageJob.class.
 */
@Module(subcomponents = TargetClassesModule_CGetGalleriesHomePageJob.GetGalleriesHomePageJobSubcomponent.class)
public abstract class TargetClassesModule_CGetGalleriesHomePageJob {
  /**
   * Private because Dagger never needs an instance of a module whose only binding is abstract.
   */
  private TargetClassesModule_CGetGalleriesHomePageJob() {
  }

  /**
   * A duplicate key for GetGalleriesHomePageJob.class elsewhere would make Dagger reject the
   * graph.
   */
  @Binds
  @IntoMap
  @ClassKey(GetGalleriesHomePageJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GetGalleriesHomePageJobSubcomponent.Factory builder);

  /**
   * Injects a GetGalleriesHomePageJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface GetGalleriesHomePageJobSubcomponent extends AndroidInjector<GetGalleriesHomePageJob> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GetGalleriesHomePageJob> {
      /**
       * Produces a new injector per job, bound to the instance passed in.
       */
      @Override
      AndroidInjector<GetGalleriesHomePageJob> create(@BindsInstance GetGalleriesHomePageJob instance);
    }
  }
}
