/*
 * Lets a LucyJob receive its dependencies: the component that installs this module maps
 * LucyJob.class to a factory, and that factory wraps one job in a new subcomponent which then
 * injects it.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.poi.LucyJob;

/**
 * Puts the LucyJob injector factory into the component's injector map under LucyJob.class.
 */
@Module(subcomponents = TargetClassesModule_CLucyJob.LucyJobSubcomponent.class)
public abstract class TargetClassesModule_CLucyJob {
  /**
   * Private and empty because the module holds only an abstract binding, so Dagger never needs an
   * instance of it.
   */
  private TargetClassesModule_CLucyJob() {
  }

  /**
   * A second binding keyed by LucyJob.class in the same component makes the build fail with a
   * duplicate map key.
   */
  @Binds
  @IntoMap
  @ClassKey(LucyJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LucyJobSubcomponent.Factory builder);

  /**
   * Injects a LucyJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface LucyJobSubcomponent extends AndroidInjector<LucyJob> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LucyJob> {
      @Override
      AndroidInjector<LucyJob> create(@BindsInstance LucyJob instance);
    }
  }
}
