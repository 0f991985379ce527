/*
 * Adds GetCarouselJob to the class-keyed injector map, with a child subcomponent whose factory
 * binds the job and injects its fields.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.routines.GetCarouselJob;

/**
 * Puts the GetCarouselJob injector factory into the component's injector map under GetCarouselJob.class.
 */
@Module(subcomponents = TargetClassesModule_CGetCarouselJob.GetCarouselJobSubcomponent.class)
public abstract class TargetClassesModule_CGetCarouselJob {
  /**
   * Not instantiable; only the annotations matter to Dagger.
   */
  private TargetClassesModule_CGetCarouselJob() {
  }

  /**
   * If no installed module supplies this key, injecting a GetCarouselJob fails at runtime. If two
   * modules supply it, the build fails.
   */
  @Binds
  @IntoMap
  @ClassKey(GetCarouselJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GetCarouselJobSubcomponent.Factory builder);

  /**
   * Injects a GetCarouselJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface GetCarouselJobSubcomponent extends AndroidInjector<GetCarouselJob> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GetCarouselJob> {
      /**
       * A new subcomponent is made per call.
       */
      @Override
      AndroidInjector<GetCarouselJob> create(@BindsInstance GetCarouselJob instance);
    }
  }
}
