/*
 * Gives GetLastPicturesHomeScreenJob dependency injection after construction. The component
 * resolves this factory through the job's class in its injector map, builds a subcomponent seeded
 * with the job, and uses that subcomponent to inject the job from bindings inherited from the
 * parent.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.activity.GetLastPicturesHomeScreenJob;

/**
 * Puts the GetLastPicturesHomeScreenJob injector factory into the component's injector map under GetLastPicturesHomeScreenJob.class.
 */
@Module(subcomponents = TargetClassesModule_CGetLastPicturesHomeScreenJob.GetLastPicturesHomeScreenJobSubcomponent.class)
public abstract class TargetClassesModule_CGetLastPicturesHomeScreenJob {
  /**
   * Private since Dagger uses the abstract binding without creating the module.
   */
  private TargetClassesModule_CGetLastPicturesHomeScreenJob() {
  }

  /**
   * Only the exact class matches this key; a subclass of GetLastPicturesHomeScreenJob would need
   * its own contribution.
   */
  @Binds
  @IntoMap
  @ClassKey(GetLastPicturesHomeScreenJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GetLastPicturesHomeScreenJobSubcomponent.Factory builder);

  /**
   * Injects a GetLastPicturesHomeScreenJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface GetLastPicturesHomeScreenJobSubcomponent extends AndroidInjector<GetLastPicturesHomeScreenJob> {

    /**
     * Being declared in the subcomponent lets Dagger generate the factory and expose it to the
     * parent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GetLastPicturesHomeScreenJob> {
      /**
       * The job passed here is bound unchanged and is the object that gets injected.
       */
      @Override
      AndroidInjector<GetLastPicturesHomeScreenJob> create(@BindsInstance GetLastPicturesHomeScreenJob instance);
    }
  }
}
