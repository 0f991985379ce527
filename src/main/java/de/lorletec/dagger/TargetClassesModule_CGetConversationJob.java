/*
 * Gives GetConversationJob a dagger.android injector by declaring its subcomponent and mapping
 * GetConversationJob.class to that subcomponent's factory.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.conversation.GetConversationJob;

/**
 * Puts the GetConversationJob injector factory into the component's injector map under GetConversationJob.class.
 */
@Module(subcomponents = TargetClassesModule_CGetConversationJob.GetConversationJobSubcomponent.class)
public abstract class TargetClassesModule_CGetConversationJob {
  /**
   * Only abstract bindings live here; the class is never constructed.
   */
  private TargetClassesModule_CGetConversationJob() {
  }

  /**
   * Example: a GetConversationJob handed to the dispatcher matches this key; create is called with
   * the job, and inject is called with the same job on the result.
   */
  @Binds
  @IntoMap
  @ClassKey(GetConversationJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GetConversationJobSubcomponent.Factory builder);

  /**
   * Injects a GetConversationJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface GetConversationJobSubcomponent extends AndroidInjector<GetConversationJob> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GetConversationJob> {
      /**
       * The job is bound within the new subcomponent.
       */
      @Override
      AndroidInjector<GetConversationJob> create(@BindsInstance GetConversationJob instance);
    }
  }
}
