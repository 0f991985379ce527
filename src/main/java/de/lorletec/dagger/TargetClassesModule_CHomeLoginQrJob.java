/*
 * Lets dagger.android inject a HomeLoginQrJob: the installing component's map links
 * HomeLoginQrJob.class to this subcomponent's factory, which binds the job and returns its
 * injector.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.auth.HomeLoginQrJob;

/**
 * Puts the HomeLoginQrJob injector factory into the component's injector map under HomeLoginQrJob.class.
 */
@Module(subcomponents = TargetClassesModule_CHomeLoginQrJob.HomeLoginQrJobSubcomponent.class)
public abstract class TargetClassesModule_CHomeLoginQrJob {
  /**
   * Never instantiated, as the abstract binding needs no module instance.
   */
  private TargetClassesModule_CHomeLoginQrJob() {
  }

  /**
   * Keyed by the exact class, so a subclass of HomeLoginQrJob finds no entry, and a second
   * HomeLoginQrJob.class key in the same map fails the build.
   */
  @Binds
  @IntoMap
  @ClassKey(HomeLoginQrJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HomeLoginQrJobSubcomponent.Factory builder);

  /**
   * Injects a HomeLoginQrJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface HomeLoginQrJobSubcomponent extends AndroidInjector<HomeLoginQrJob> {

    /**
     * Implemented by Dagger; one fresh subcomponent per create call.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HomeLoginQrJob> {
      /**
       * The job becomes injectable inside the subcomponent; null is rejected.
       */
      @Override
      AndroidInjector<HomeLoginQrJob> create(@BindsInstance HomeLoginQrJob instance);
    }
  }
}
