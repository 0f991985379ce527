/*
 * Maps GetPoiMembersJob.class to a generated factory. Creating an injector through it binds the
 * job into a child subcomponent, which then performs member injection on that job.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.profile.GetPoiMembersJob;

/**
 * Puts the GetPoiMembersJob injector factory into the component's injector map under GetPoiMembersJob.class.
 */
@Module(subcomponents = TargetClassesModule_CGetPoiMembersJob.GetPoiMembersJobSubcomponent.class)
public abstract class TargetClassesModule_CGetPoiMembersJob {
  /**
   * Never instantiated; Dagger uses the abstract binding only at compile time.
   */
  private TargetClassesModule_CGetPoiMembersJob() {
  }

  /**
   * Dagger implements this binding with no body. The class key must match the job's runtime class
   * exactly, so subclasses of GetPoiMembersJob are not served.
   */
  @Binds
  @IntoMap
  @ClassKey(GetPoiMembersJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GetPoiMembersJobSubcomponent.Factory builder);

  /**
   * Injects a GetPoiMembersJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface GetPoiMembersJobSubcomponent extends AndroidInjector<GetPoiMembersJob> {

    /**
     * The implementing class is produced by Dagger.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GetPoiMembersJob> {
      @Override
      AndroidInjector<GetPoiMembersJob> create(@BindsInstance GetPoiMembersJob instance);
    }
  }
}
