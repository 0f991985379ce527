/*
 * Supplies the injector for LeaveConversationJob instances. The module's subcomponent factory is
 * contributed into a class-keyed map, and code that dispatches injection finds it there and calls
 * create with the job.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.conversation.LeaveConversationJob;

/**
 * Puts the LeaveConversationJob injector factory into the component's injector map under LeaveConversationJob.class.
 */
@Module(subcomponents = TargetClassesModule_CLeaveConversationJob.LeaveConversationJobSubcomponent.class)
public abstract class TargetClassesModule_CLeaveConversationJob {
  private TargetClassesModule_CLeaveConversationJob() {
  }

  @Binds
  @IntoMap
  @ClassKey(LeaveConversationJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LeaveConversationJobSubcomponent.Factory builder);

  /**
   * Injects a LeaveConversationJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface LeaveConversationJobSubcomponent extends AndroidInjector<LeaveConversationJob> {

    /**
     * Dagger finds this factory because the subcomponent is listed in the module's subcomponents
     * attribute.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LeaveConversationJob> {
      @Override
      AndroidInjector<LeaveConversationJob> create(@BindsInstance LeaveConversationJob instance);
    }
  }
}
