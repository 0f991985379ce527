/*
 * Registers MuteConversationJob for member injection. The installing component maps
 * MuteConversationJob.class to the factory of MuteConversationJobSubcomponent, and each injection
 * builds a fresh subcomponent around the job.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.conversation.MuteConversationJob;

/**
 * Puts the MuteConversationJob injector factory into the component's injector map under MuteConversationJob.class.
 */
@Module(subcomponents = TargetClassesModule_CMuteConversationJob.MuteConversationJobSubcomponent.class)
public abstract class TargetClassesModule_CMuteConversationJob {
  /**
   * The private constructor blocks instantiation; only the abstract binding is used.
   */
  private TargetClassesModule_CMuteConversationJob() {
  }

  /**
   * Binding the factory under the wider AndroidInjector.Factory<?> type lets it sit in the shared
   * map beside other classes' factories.
   */
  @Binds
  @IntoMap
  @ClassKey(MuteConversationJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MuteConversationJobSubcomponent.Factory builder);

  /**
   * Injects a MuteConversationJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface MuteConversationJobSubcomponent extends AndroidInjector<MuteConversationJob> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MuteConversationJob> {
      @Override
      AndroidInjector<MuteConversationJob> create(@BindsInstance MuteConversationJob instance);
    }
  }
}
