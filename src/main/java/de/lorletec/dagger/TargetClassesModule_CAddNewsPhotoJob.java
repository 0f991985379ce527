/*
 * Adds AddNewsPhotoJob to the set of classes the dispatching injector can handle. The map
 * contribution ties AddNewsPhotoJob.class to the factory. A call to inject then creates one
 * subcomponent per job and fills that job's fields from the parent graph.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.event.AddNewsPhotoJob;

/**
 * Puts the AddNewsPhotoJob injector factory into the component's injector map under AddNewsPhotoJob.class.
 */
@Module(subcomponents = TargetClassesModule_CAddNewsPhotoJob.AddNewsPhotoJobSubcomponent.class)
public abstract class TargetClassesModule_CAddNewsPhotoJob {
  /**
   * Prevents instantiation; Dagger only reads the declarations.
   */
  private TargetClassesModule_CAddNewsPhotoJob() {
  }

  /**
   * Duplicate keys across the component's modules are rejected when the graph is built.
   */
  @Binds
  @IntoMap
  @ClassKey(AddNewsPhotoJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AddNewsPhotoJobSubcomponent.Factory builder);

  /**
   * Injects an AddNewsPhotoJob, with the instance bound through the factory.
   */
  @Subcomponent
  public interface AddNewsPhotoJobSubcomponent extends AndroidInjector<AddNewsPhotoJob> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AddNewsPhotoJob> {
      /**
       * Returns a fresh injector on every call, so no state carries over between jobs.
       */
      @Override
      AndroidInjector<AddNewsPhotoJob> create(@BindsInstance AddNewsPhotoJob instance);
    }
  }
}
