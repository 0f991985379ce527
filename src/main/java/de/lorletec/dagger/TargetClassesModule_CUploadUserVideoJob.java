/*
 * Registers UploadUserVideoJob in Dagger-Android's class-keyed injector map. An injection request
 * for such a job finds this entry, builds a new subcomponent through the factory and injects the
 * instance.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.profile.UploadUserVideoJob;

/**
 * Puts the UploadUserVideoJob injector factory into the component's injector map under UploadUserVideoJob.class.
 */
@Module(subcomponents = TargetClassesModule_CUploadUserVideoJob.UploadUserVideoJobSubcomponent.class)
public abstract class TargetClassesModule_CUploadUserVideoJob {
  /**
   * Never called: the module declares only abstract bindings, so Dagger needs no instance of it.
   */
  private TargetClassesModule_CUploadUserVideoJob() {
  }

  /**
   * Keyed by the exact class. A duplicate key within one component is a Dagger compile error.
   */
  @Binds
  @IntoMap
  @ClassKey(UploadUserVideoJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(UploadUserVideoJobSubcomponent.Factory builder);

  /**
   * Injects an UploadUserVideoJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface UploadUserVideoJobSubcomponent extends AndroidInjector<UploadUserVideoJob> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<UploadUserVideoJob> {
      /**
       * Each call gives a new injector, with the passed job bound inside that subcomponent.
       */
      @Override
      AndroidInjector<UploadUserVideoJob> create(@BindsInstance UploadUserVideoJob instance);
    }
  }
}
