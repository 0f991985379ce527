/*
 * Makes GetStreamCommentsJob injectable. The module declares a subcomponent, and its factory is
 * stored in the injector map under GetStreamCommentsJob.class, so each job of that exact class
 * receives a fresh injector.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.profile.stream.GetStreamCommentsJob;

/**
 * Puts the GetStreamCommentsJob injector factory into the component's injector map under GetStreamCommentsJob.class.
 */
@Module(subcomponents = TargetClassesModule_CGetStreamCommentsJob.GetStreamCommentsJobSubcomponent.class)
public abstract class TargetClassesModule_CGetStreamCommentsJob {
  /**
   * Declaration holder only; the constructor blocks instantiation.
   */
  private TargetClassesModule_CGetStreamCommentsJob() {
  }

  /**
   * The key is the exact class, so lookups for other classes, subclasses included, never reach
   * this factory.
   */
  @Binds
  @IntoMap
  @ClassKey(GetStreamCommentsJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GetStreamCommentsJobSubcomponent.Factory builder);

  /**
   * Injects a GetStreamCommentsJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface GetStreamCommentsJobSubcomponent extends AndroidInjector<GetStreamCommentsJob> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GetStreamCommentsJob> {
      /**
       * Binds the given job into the subcomponent so that its members can be filled.
       */
      @Override
      AndroidInjector<GetStreamCommentsJob> create(@BindsInstance GetStreamCommentsJob instance);
    }
  }
}
