/*
 * Lets a RuntasticJob instance be injected by class lookup, through a subcomponent that the
 * factory bound into the parent map creates for each instance.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.integrations.RuntasticJob;

/**
 * Puts the RuntasticJob injector factory into the component's injector map under RuntasticJob.class.
 */
@Module(subcomponents = TargetClassesModule_CRuntasticJob.RuntasticJobSubcomponent.class)
public abstract class TargetClassesModule_CRuntasticJob {
  /**
   * Not instantiable; only the abstract binding matters.
   */
  private TargetClassesModule_CRuntasticJob() {
  }

  @Binds
  @IntoMap
  @ClassKey(RuntasticJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RuntasticJobSubcomponent.Factory builder);

  /**
   * Injects a RuntasticJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface RuntasticJobSubcomponent extends AndroidInjector<RuntasticJob> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RuntasticJob> {
      /**
       * The subcomponent lists no modules, so beyond this instance every dependency it injects
       * must be bound in the parent component.
       */
      @Override
      AndroidInjector<RuntasticJob> create(@BindsInstance RuntasticJob instance);
    }
  }
}
