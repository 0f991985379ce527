/*
 * Lets AccessIdJob objects be field-injected. The binds method adds the subcomponent factory to
 * the class-keyed injector map. At inject time the dispatching injector finds that factory by the
 * job's class and builds a fresh subcomponent to fill the job's fields.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.profile.AccessIdJob;

/**
 * Puts the AccessIdJob injector factory into the component's injector map under AccessIdJob.class.
 */
@Module(subcomponents = TargetClassesModule_CAccessIdJob.AccessIdJobSubcomponent.class)
public abstract class TargetClassesModule_CAccessIdJob {
  /**
   * Dagger never creates the module, because it only holds abstract binding declarations.
   */
  private TargetClassesModule_CAccessIdJob() {
  }

  /**
   * The map key must be unique in the component: a second entry for AccessIdJob.class fails the
   * graph build.
   */
  @Binds
  @IntoMap
  @ClassKey(AccessIdJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AccessIdJobSubcomponent.Factory builder);

  /**
   * Per-instance injector for AccessIdJob; the job is bound into the graph while it is being
   * injected.
   */
  @Subcomponent
  public interface AccessIdJobSubcomponent extends AndroidInjector<AccessIdJob> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AccessIdJob> {
      /**
       * Each call returns a new injector, so no per-job state is shared between jobs.
       */
      @Override
      AndroidInjector<AccessIdJob> create(@BindsInstance AccessIdJob instance);
    }
  }
}
