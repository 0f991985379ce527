/*
 * Contributes member injection for LinkAccountsJob: an entry keyed by LinkAccountsJob.class maps
 * to the factory of a subcomponent that receives the job as a bound instance.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.auth.LinkAccountsJob;

/**
 * Puts the LinkAccountsJob injector factory into the component's injector map under LinkAccountsJob.class.
 */
@Module(subcomponents = TargetClassesModule_CLinkAccountsJob.LinkAccountsJobSubcomponent.class)
public abstract class TargetClassesModule_CLinkAccountsJob {
  private TargetClassesModule_CLinkAccountsJob() {
  }

  /**
   * Dagger reads this abstract signature to emit the map entry; no implementation exists or is
   * needed.
   */
  @Binds
  @IntoMap
  @ClassKey(LinkAccountsJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LinkAccountsJobSubcomponent.Factory builder);

  /**
   * Injects a LinkAccountsJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface LinkAccountsJobSubcomponent extends AndroidInjector<LinkAccountsJob> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LinkAccountsJob> {
      /**
       * Creates a new subcomponent on each call, scoped to the one job passed in.
       */
      @Override
      AndroidInjector<LinkAccountsJob> create(@BindsInstance LinkAccountsJob instance);
    }
  }
}
