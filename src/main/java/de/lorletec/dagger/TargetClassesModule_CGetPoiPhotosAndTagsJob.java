/*
 * Hooks GetPoiPhotosAndTagsJob into the component's class-keyed injector map. Looking up that
 * class yields the subcomponent factory, and its create call binds the job and returns an injector
 * for its members.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.poi.GetPoiPhotosAndTagsJob;

/**
 * Puts the GetPoiPhotosAndTagsJob injector factory into the component's injector map under GetPoiPhotosAndTagsJob.class.
 */
@Module(subcomponents = TargetClassesModule_CGetPoiPhotosAndTagsJob.GetPoiPhotosAndTagsJobSubcomponent.class)
public abstract class TargetClassesModule_CGetPoiPhotosAndTagsJob {
  /**
   * Private constructor, as Dagger never needs an object of this abstract module.
   */
  private TargetClassesModule_CGetPoiPhotosAndTagsJob() {
  }

  /**
   * Contributes the generated subcomponent factory under an exact class key. Two contributions
   * with the same key in one component are a Dagger build error.
   */
  @Binds
  @IntoMap
  @ClassKey(GetPoiPhotosAndTagsJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GetPoiPhotosAndTagsJobSubcomponent.Factory builder);

  /**
   * Injects a GetPoiPhotosAndTagsJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface GetPoiPhotosAndTagsJobSubcomponent extends AndroidInjector<GetPoiPhotosAndTagsJob> {

    /**
     * Dagger generates the implementation and passes it to the binding above.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GetPoiPhotosAndTagsJob> {
      @Override
      AndroidInjector<GetPoiPhotosAndTagsJob> create(@BindsInstance GetPoiPhotosAndTagsJob instance);
    }
  }
}
