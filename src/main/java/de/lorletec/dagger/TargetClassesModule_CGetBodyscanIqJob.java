/*
 * Gives GetBodyscanIqJob a dagger.android injector: its subcomponent is declared here and its
 * factory is stored in the parent's map under GetBodyscanIqJob.class.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.profile.GetBodyscanIqJob;

/**
 * Puts the GetBodyscanIqJob injector factory into the component's injector map under GetBodyscanIqJob.class.
 */
@Module(subcomponents = TargetClassesModule_CGetBodyscanIqJob.GetBodyscanIqJobSubcomponent.class)
public abstract class TargetClassesModule_CGetBodyscanIqJob {
  private TargetClassesModule_CGetBodyscanIqJob() {
  }

  /**
   * Lookup uses the instance's exact runtime class, so this entry does not serve a subclass of
   * GetBodyscanIqJob.
   */
  @Binds
  @IntoMap
  @ClassKey(GetBodyscanIqJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GetBodyscanIqJobSubcomponent.Factory builder);

  /**
   * Injects a GetBodyscanIqJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface GetBodyscanIqJobSubcomponent extends AndroidInjector<GetBodyscanIqJob> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GetBodyscanIqJob> {
      /**
       * Creates a fresh injector per call, binding the given job for that injection.
       */
      @Override
      AndroidInjector<GetBodyscanIqJob> create(@BindsInstance GetBodyscanIqJob instance);
    }
  }
}
