/*
 * Registers the injector for GetLatestMessageForEachConversationJob in the component's class-keyed
 * map. When the job is injected, its class selects this factory. The factory wraps the job in a
 * new subcomponent, and that subcomponent fills the job's members from dependencies inherited from
 * the parent component.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.conversation.GetLatestMessageForEachConversationJob;

/**
 * Puts the GetLatestMessageForEachConversationJob injector factory into the component's injector map under GetLatestMessageForEachConversationJob.class.
 */
@Module(subcomponents = TargetClassesModule_CGetLatestMessageForEachConversationJob.GetLatestMessageForEachConversationJobSubcomponent.class)
public abstract class TargetClassesModule_CGetLatestMessageForEachConversationJob {
  /**
   * Never instantiated; Dagger needs no module instance for an abstract binding.
   */
  private TargetClassesModule_CGetLatestMessageForEachConversationJob() {
  }

  /**
   * A second module contributing under GetLatestMessageForEachConversationJob.class would make the
   * map key ambiguous, and Dagger rejects the graph.
   */
  @Binds
  @IntoMap
  @ClassKey(GetLatestMessageForEachConversationJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GetLatestMessageForEachConversationJobSubcomponent.Factory builder);

  /**
   * Injects a GetLatestMessageForEachConversationJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface GetLatestMessageForEachConversationJobSubcomponent extends AndroidInjector<GetLatestMessageForEachConversationJob> {

    /**
     * No modules are listed for the subcomponent, so it adds only the bound job to what the parent
     * already provides.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GetLatestMessageForEachConversationJob> {
      /**
       * Returns an injector tied to this one job instance.
       */
      @Override
      AndroidInjector<GetLatestMessageForEachConversationJob> create(@BindsInstance GetLatestMessageForEachConversationJob instance);
    }
  }
}
