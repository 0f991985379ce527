/*
 * Makes AddShoutOutsPhotoJob injectable through the dispatching injector. The map entry under
 * AddShoutOutsPhotoJob.class resolves to the factory. The factory's injector then fills the job's
 * fields with bindings from the parent component, plus the job itself.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.activity.AddShoutOutsPhotoJob;

/**
 * Puts the AddShoutOutsPhotoJob injector factory into the component's injector map under AddShoutOutsPhotoJob.class.
 */
@Module(subcomponents = TargetClassesModule_CAddShoutOutsPhotoJob.AddShoutOutsPhotoJobSubcomponent.class)
public abstract class TargetClassesModule_CAddShoutOutsPhotoJob {
  /**
   * Never instantiated; only the abstract declaration below carries meaning.
   */
  private TargetClassesModule_CAddShoutOutsPhotoJob() {
  }

  /**
   * Binding the factory instead of a prebuilt injector keeps creation deferred until a job is
   * supplied.
   */
  @Binds
  @IntoMap
  @ClassKey(AddShoutOutsPhotoJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AddShoutOutsPhotoJobSubcomponent.Factory builder);

  /**
   * Injects an AddShoutOutsPhotoJob; a new subcomponent is built for each injected job.
   */
  @Subcomponent
  public interface AddShoutOutsPhotoJobSubcomponent extends AndroidInjector<AddShoutOutsPhotoJob> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AddShoutOutsPhotoJob> {
      @Override
      AndroidInjector<AddShoutOutsPhotoJob> create(@BindsInstance AddShoutOutsPhotoJob instance);
    }
  }
}
