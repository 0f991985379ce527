/*
 * Registers how an InviteUserJob gets its dependencies. The nested subcomponent's factory is
 * placed in the parent component's class-keyed injector map. A lookup under InviteUserJob.class
 * then creates a subcomponent that injects that one instance.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.profile.InviteUserJob;

/**
 * Puts the InviteUserJob injector factory into the component's injector map under InviteUserJob.class.
 */
@Module(subcomponents = TargetClassesModule_CInviteUserJob.InviteUserJobSubcomponent.class)
public abstract class TargetClassesModule_CInviteUserJob {
  /**
   * Private so nothing instantiates the module; Dagger only reads its abstract binding.
   */
  private TargetClassesModule_CInviteUserJob() {
  }

  /**
   * Never called; Dagger uses the signature to map the class key to the factory type.
   */
  @Binds
  @IntoMap
  @ClassKey(InviteUserJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(InviteUserJobSubcomponent.Factory builder);

  /**
   * Injects an InviteUserJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface InviteUserJobSubcomponent extends AndroidInjector<InviteUserJob> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<InviteUserJob> {
      @Override
      AndroidInjector<InviteUserJob> create(@BindsInstance InviteUserJob instance);
    }
  }
}
