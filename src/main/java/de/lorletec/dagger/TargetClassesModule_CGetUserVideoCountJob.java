/*
 * Registers GetUserVideoCountJob for member injection. The module declares its subcomponent, and
 * the binding below files the subcomponent's factory under GetUserVideoCountJob.class in a
 * class-keyed map so each instance of that class can get an injector.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.profile.GetUserVideoCountJob;

/**
 * Puts the GetUserVideoCountJob injector factory into the component's injector map under GetUserVideoCountJob.class.
 */
@Module(subcomponents = TargetClassesModule_CGetUserVideoCountJob.GetUserVideoCountJobSubcomponent.class)
public abstract class TargetClassesModule_CGetUserVideoCountJob {
  /**
   * Holds only declarations and is never instantiated.
   */
  private TargetClassesModule_CGetUserVideoCountJob() {
  }

  /**
   * Dagger implements this entry, so the abstract method is never called at runtime.
   */
  @Binds
  @IntoMap
  @ClassKey(GetUserVideoCountJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GetUserVideoCountJobSubcomponent.Factory builder);

  /**
   * Injects a GetUserVideoCountJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface GetUserVideoCountJobSubcomponent extends AndroidInjector<GetUserVideoCountJob> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GetUserVideoCountJob> {
      /**
       * Each call returns an injector built around the one job passed in, which is also bound
       * inside the subcomponent.
       */
      @Override
      AndroidInjector<GetUserVideoCountJob> create(@BindsInstance GetUserVideoCountJob instance);
    }
  }
}
