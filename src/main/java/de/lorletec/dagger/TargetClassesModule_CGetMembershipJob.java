/*
 * Enables injection of GetMembershipJob after construction. The component's class-keyed map yields
 * this factory for the job, and the factory builds a subcomponent around the job that supplies its
 * dependencies from the parent graph.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.profile.GetMembershipJob;

/**
 * Puts the GetMembershipJob injector factory into the component's injector map under GetMembershipJob.class.
 */
@Module(subcomponents = TargetClassesModule_CGetMembershipJob.GetMembershipJobSubcomponent.class)
public abstract class TargetClassesModule_CGetMembershipJob {
  /**
   * Private and never called; the abstract binding needs no module instance.
   */
  private TargetClassesModule_CGetMembershipJob() {
  }

  /**
   * If this binding is missing, injecting a GetMembershipJob finds no factory under its class.
   */
  @Binds
  @IntoMap
  @ClassKey(GetMembershipJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GetMembershipJobSubcomponent.Factory builder);

  /**
   * Injects a GetMembershipJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface GetMembershipJobSubcomponent extends AndroidInjector<GetMembershipJob> {

    /**
     * The factory is declared inside the subcomponent so Dagger can generate it and offer it to
     * the parent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GetMembershipJob> {
      @Override
      AndroidInjector<GetMembershipJob> create(@BindsInstance GetMembershipJob instance);
    }
  }
}
