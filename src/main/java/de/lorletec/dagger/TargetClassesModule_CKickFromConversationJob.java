/*
 * Makes injection available to ChangeParticipantsConversationJob. A subcomponent typed for that
 * class is declared as a child of the installing component, and its factory is stored in the
 * injector map under the class key.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.conversation.ChangeParticipantsConversationJob;

/**
 * Puts the ChangeParticipantsConversationJob injector factory into the component's injector map under ChangeParticipantsConversationJob.class.
 */
@Module(subcomponents = TargetClassesModule_CKickFromConversationJob.ChangeParticipantsConversationJobSubcomponent.class)
public abstract class TargetClassesModule_CKickFromConversationJob {
  private TargetClassesModule_CKickFromConversationJob() {
  }

  /**
   * The key is the concrete class, and lookups use the runtime class, so an instance of a subclass
   * would not hit this entry.
   */
  @Binds
  @IntoMap
  @ClassKey(ChangeParticipantsConversationJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChangeParticipantsConversationJobSubcomponent.Factory builder);

  /**
   * Injects a ChangeParticipantsConversationJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface ChangeParticipantsConversationJobSubcomponent extends AndroidInjector<ChangeParticipantsConversationJob> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ChangeParticipantsConversationJob> {
      /**
       * Each create call yields a new subcomponent bound to that one job instance.
       */
      @Override
      AndroidInjector<ChangeParticipantsConversationJob> create(@BindsInstance ChangeParticipantsConversationJob instance);
    }
  }
}
