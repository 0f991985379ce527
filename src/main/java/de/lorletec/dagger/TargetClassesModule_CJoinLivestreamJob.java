/*
 * Lets a JoinLivestreamJob receive injected members. The module declares a child subcomponent and
 * binds its factory into the parent's injector map, keyed by the exact class that lookups use.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.livestreams.JoinLivestreamJob;

/**
 * Puts the JoinLivestreamJob injector factory into the component's injector map under JoinLivestreamJob.class.
 */
@Module(subcomponents = TargetClassesModule_CJoinLivestreamJob.JoinLivestreamJobSubcomponent.class)
public abstract class TargetClassesModule_CJoinLivestreamJob {
  private TargetClassesModule_CJoinLivestreamJob() {
  }

  /**
   * An alias, not a provider: the factory interface extends AndroidInjector.Factory, so it is
   * assignable to the map's value type.
   */
  @Binds
  @IntoMap
  @ClassKey(JoinLivestreamJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(JoinLivestreamJobSubcomponent.Factory builder);

  /**
   * Injects a JoinLivestreamJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface JoinLivestreamJobSubcomponent extends AndroidInjector<JoinLivestreamJob> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<JoinLivestreamJob> {
      @Override
      AndroidInjector<JoinLivestreamJob> create(@BindsInstance JoinLivestreamJob instance);
    }
  }
}
