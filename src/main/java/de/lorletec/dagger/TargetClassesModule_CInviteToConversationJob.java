/*
 * Makes InviteToConversationJob injectable by dagger.android: the installing component's map links
 * InviteToConversationJob.class to this subcomponent's factory, which binds the given job and
 * returns an injector that fills its fields.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.conversation.InviteToConversationJob;

/**
 * Puts the InviteToConversationJob injector factory into the component's injector map under InviteToConversationJob.class.
 */
@Module(subcomponents = TargetClassesModule_CInviteToConversationJob.InviteToConversationJobSubcomponent.class)
public abstract class TargetClassesModule_CInviteToConversationJob {
  /**
   * Never instantiated, since Dagger needs no instance for an abstract binding.
   */
  private TargetClassesModule_CInviteToConversationJob() {
  }

  /**
   * Lookup is by exact runtime class, so subclasses of InviteToConversationJob find no entry, and
   * a second InviteToConversationJob.class key in the same map fails the build.
   */
  @Binds
  @IntoMap
  @ClassKey(InviteToConversationJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(InviteToConversationJobSubcomponent.Factory builder);

  /**
   * Injects an InviteToConversationJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface InviteToConversationJobSubcomponent extends AndroidInjector<InviteToConversationJob> {

    /**
     * Implemented by Dagger; each create call yields a fresh subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<InviteToConversationJob> {
      /**
       * The job is bound inside the subcomponent so its bindings can request it; a null job is
       * rejected.
       */
      @Override
      AndroidInjector<InviteToConversationJob> create(@BindsInstance InviteToConversationJob instance);
    }
  }
}
