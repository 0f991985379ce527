/*
 * Makes PingedConversationJob injectable via the class-keyed factory map. The factory found there
 * wraps the job instance in its own subcomponent.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.conversation.PingedConversationJob;

/**
 * Puts the PingedConversationJob injector factory into the component's injector map under PingedConversationJob.class.
 */
@Module(subcomponents = TargetClassesModule_CPingedConversationJob.PingedConversationJobSubcomponent.class)
public abstract class TargetClassesModule_CPingedConversationJob {
  /**
   * Private; Dagger never needs an instance of this module.
   */
  private TargetClassesModule_CPingedConversationJob() {
  }

  /**
   * Binding an interface to an interface adds no object; it just publishes the factory in the map.
   */
  @Binds
  @IntoMap
  @ClassKey(PingedConversationJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PingedConversationJobSubcomponent.Factory builder);

  /**
   * Injects a PingedConversationJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface PingedConversationJobSubcomponent extends AndroidInjector<PingedConversationJob> {

    /**
     * Declares how the subcomponent is made from one job.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PingedConversationJob> {
      @Override
      AndroidInjector<PingedConversationJob> create(@BindsInstance PingedConversationJob instance);
    }
  }
}
