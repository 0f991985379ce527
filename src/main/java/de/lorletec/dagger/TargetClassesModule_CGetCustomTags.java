/*
 * Supplies the dependencies of GetCustomTagsJob on demand. The job's class selects this module's
 * factory from the parent's injector map, and the subcomponent built around the job performs the
 * member injection.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.profile.GetCustomTagsJob;

/**
 * Puts the GetCustomTagsJob injector factory into the component's injector map under GetCustomTagsJob.class.
 */
@Module(subcomponents = TargetClassesModule_CGetCustomTags.GetCustomTagsJobSubcomponent.class)
public abstract class TargetClassesModule_CGetCustomTags {
  /**
   * Blocks instantiation; Dagger reads only the abstract binding below.
   */
  private TargetClassesModule_CGetCustomTags() {
  }

  @Binds
  @IntoMap
  @ClassKey(GetCustomTagsJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GetCustomTagsJobSubcomponent.Factory builder);

  /**
   * Injects a GetCustomTagsJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface GetCustomTagsJobSubcomponent extends AndroidInjector<GetCustomTagsJob> {

    /**
     * Declared inside the subcomponent so Dagger generates its implementation and offers it to the
     * parent for the map binding above.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GetCustomTagsJob> {
      @Override
      AndroidInjector<GetCustomTagsJob> create(@BindsInstance GetCustomTagsJob instance);
    }
  }
}
