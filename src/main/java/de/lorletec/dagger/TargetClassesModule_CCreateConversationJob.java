/*
 * Lets the dispatching injector inject a CreateConversationJob: it looks up this factory by the
 * job's class, calls create with the job, and uses the returned injector to set members from the
 * parent component's bindings.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.profile.CreateConversationJob;

/**
 * Puts the CreateConversationJob injector factory into the component's injector map under CreateConversationJob.class.
 */
@Module(subcomponents = TargetClassesModule_CCreateConversationJob.CreateConversationJobSubcomponent.class)
public abstract class TargetClassesModule_CCreateConversationJob {
  /**
   * Blocks instantiation; Dagger only inspects the abstract members.
   */
  private TargetClassesModule_CCreateConversationJob() {
  }

  /**
   * The entry is found only for the exact class CreateConversationJob, not its subclasses, and a
   * second binding under the same key in one component fails compilation.
   */
  @Binds
  @IntoMap
  @ClassKey(CreateConversationJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CreateConversationJobSubcomponent.Factory builder);

  /**
   * Injects a CreateConversationJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface CreateConversationJobSubcomponent extends AndroidInjector<CreateConversationJob> {

    /**
     * Dagger generates this factory's body.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CreateConversationJob> {
      /**
       * The new subcomponent serves just this instance, which is also available to it as a
       * binding.
       */
      @Override
      AndroidInjector<CreateConversationJob> create(@BindsInstance CreateConversationJob instance);
    }
  }
}
