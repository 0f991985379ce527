/*
 * Lets dagger.android inject a HidePostJob: the installing component's map sends HidePostJob.class
 * to this subcomponent's factory, which binds that job instance and returns its injector.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.activity.HidePostJob;

/**
 * Puts the HidePostJob injector factory into the component's injector map under HidePostJob.class.
 */
@Module(subcomponents = TargetClassesModule_CHidePostJob.HidePostJobSubcomponent.class)
public abstract class TargetClassesModule_CHidePostJob {
  /**
   * Never instantiated; the only binding is abstract.
   */
  private TargetClassesModule_CHidePostJob() {
  }

  /**
   * Matched by exact class only, so a subclass of HidePostJob misses this entry, and a repeated
   * HidePostJob.class key in one map fails the build.
   */
  @Binds
  @IntoMap
  @ClassKey(HidePostJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HidePostJobSubcomponent.Factory builder);

  /**
   * Injects a HidePostJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface HidePostJobSubcomponent extends AndroidInjector<HidePostJob> {

    /**
     * Dagger implements this factory; each create call builds a fresh subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HidePostJob> {
      /**
       * Binds the job so the subcomponent can provide it; null is rejected.
       */
      @Override
      AndroidInjector<HidePostJob> create(@BindsInstance HidePostJob instance);
    }
  }
}
