/*
 * Lets a component inject a GetCountJob it did not create: the component looks up this module's
 * factory by the job's class, builds a short-lived subcomponent around that job, and uses it to
 * fill the job's injected members.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.activity.GetCountJob;

/**
 * Puts the GetCountJob injector factory into the component's injector map under GetCountJob.class.
 */
@Module(subcomponents = TargetClassesModule_CGetCountJob.GetCountJobSubcomponent.class)
public abstract class TargetClassesModule_CGetCountJob {
  private TargetClassesModule_CGetCountJob() {
  }

  /**
   * Lookup goes by the job's runtime class, so a subclass of GetCountJob finds no entry here. A
   * second entry under the same key anywhere in the graph makes Dagger fail the build.
   */
  @Binds
  @IntoMap
  @ClassKey(GetCountJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GetCountJobSubcomponent.Factory builder);

  /**
   * Injects a GetCountJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface GetCountJobSubcomponent extends AndroidInjector<GetCountJob> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GetCountJob> {
      @Override
      AndroidInjector<GetCountJob> create(@BindsInstance GetCountJob instance);
    }
  }
}
