/*
 * Hooks GetWebRtcCredsJob into Dagger Android. A subcomponent is declared on the module, and its
 * factory is stored in the injector map under GetWebRtcCredsJob.class, which is the key used when
 * such a job asks for injection.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.conversation.GetWebRtcCredsJob;

/**
 * Puts the GetWebRtcCredsJob injector factory into the component's injector map under GetWebRtcCredsJob.class.
 */
@Module(subcomponents = TargetClassesModule_CGetWebRtcCreds.GetWebRtcCredsJobSubcomponent.class)
public abstract class TargetClassesModule_CGetWebRtcCreds {
  /**
   * No instances are needed for this declaration holder.
   */
  private TargetClassesModule_CGetWebRtcCreds() {
  }

  /**
   * Dagger fulfils this binding, and the method body never exists.
   */
  @Binds
  @IntoMap
  @ClassKey(GetWebRtcCredsJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GetWebRtcCredsJobSubcomponent.Factory builder);

  /**
   * Injects a GetWebRtcCredsJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface GetWebRtcCredsJobSubcomponent extends AndroidInjector<GetWebRtcCredsJob> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GetWebRtcCredsJob> {
      /**
       * Binds the job into the subcomponent and returns the injector for it.
       */
      @Override
      AndroidInjector<GetWebRtcCredsJob> create(@BindsInstance GetWebRtcCredsJob instance);
    }
  }
}
