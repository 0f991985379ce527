/*
 * Hooks GetPhotoChallengeAndWodJob into class-keyed member injection. The component finds the
 * factory under the job's class, and the factory's create call builds a child subcomponent holding
 * that job, whose injector fills the job's injected members.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.profile.GetPhotoChallengeAndWodJob;

/**
 * Puts the GetPhotoChallengeAndWodJob injector factory into the component's injector map under GetPhotoChallengeAndWodJob.class.
 */
@Module(subcomponents = TargetClassesModule_CGetPhotoChallengeAndWodJob.GetPhotoChallengeAndWodJobSubcomponent.class)
public abstract class TargetClassesModule_CGetPhotoChallengeAndWodJob {
  /**
   * Blocks instantiation; the module has only an abstract binding that Dagger processes at compile
   * time.
   */
  private TargetClassesModule_CGetPhotoChallengeAndWodJob() {
  }

  /**
   * Places the generated factory in the map under an exact class key. A subclass of
   * GetPhotoChallengeAndWodJob would not match this entry when looked up by its runtime class.
   */
  @Binds
  @IntoMap
  @ClassKey(GetPhotoChallengeAndWodJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GetPhotoChallengeAndWodJobSubcomponent.Factory builder);

  /**
   * Injects a GetPhotoChallengeAndWodJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface GetPhotoChallengeAndWodJobSubcomponent extends AndroidInjector<GetPhotoChallengeAndWodJob> {

    /**
     * Dagger builds the implementation; each call to it creates a separate subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GetPhotoChallengeAndWodJob> {
      @Override
      AndroidInjector<GetPhotoChallengeAndWodJob> create(@BindsInstance GetPhotoChallengeAndWodJob instance);
    }
  }
}
