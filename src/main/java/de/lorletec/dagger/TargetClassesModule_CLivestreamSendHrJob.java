/*
 * Enables injection into LivestreamSendHrJob. One map entry under its class points to the factory
 * of a subcomponent, which is created per job with the job bound as an instance.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.livestreams.LivestreamSendHrJob;

/**
 * Puts the LivestreamSendHrJob injector factory into the component's injector map under LivestreamSendHrJob.class.
 */
@Module(subcomponents = TargetClassesModule_CLivestreamSendHrJob.LivestreamSendHrJobSubcomponent.class)
public abstract class TargetClassesModule_CLivestreamSendHrJob {
  private TargetClassesModule_CLivestreamSendHrJob() {
  }

  /**
   * Without this entry, a dispatch lookup for LivestreamSendHrJob.class finds no factory to create
   * an injector from.
   */
  @Binds
  @IntoMap
  @ClassKey(LivestreamSendHrJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LivestreamSendHrJobSubcomponent.Factory builder);

  /**
   * Injects a LivestreamSendHrJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface LivestreamSendHrJobSubcomponent extends AndroidInjector<LivestreamSendHrJob> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LivestreamSendHrJob> {
      @Override
      AndroidInjector<LivestreamSendHrJob> create(@BindsInstance LivestreamSendHrJob instance);
    }
  }
}
