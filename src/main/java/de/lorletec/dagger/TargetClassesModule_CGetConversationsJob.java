/*
 * Registers GetConversationsJob in the class-keyed injector map, backed by a child subcomponent
 * that is created for each job instance injected at runtime.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.conversation.GetConversationsJob;

/**
 * Puts the GetConversationsJob injector factory into the component's injector map under GetConversationsJob.class.
 */
@Module(subcomponents = TargetClassesModule_CGetConversationsJob.GetConversationsJobSubcomponent.class)
public abstract class TargetClassesModule_CGetConversationsJob {
  private TargetClassesModule_CGetConversationsJob() {
  }

  /**
   * The map holds a Provider of this factory, so the factory is fetched only when an instance
   * whose class is exactly GetConversationsJob is injected; subclasses do not match.
   */
  @Binds
  @IntoMap
  @ClassKey(GetConversationsJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GetConversationsJobSubcomponent.Factory builder);

  /**
   * Injects a GetConversationsJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface GetConversationsJobSubcomponent extends AndroidInjector<GetConversationsJob> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GetConversationsJob> {
      /**
       * Returns a fresh injector bound to the given job.
       */
      @Override
      AndroidInjector<GetConversationsJob> create(@BindsInstance GetConversationsJob instance);
    }
  }
}
