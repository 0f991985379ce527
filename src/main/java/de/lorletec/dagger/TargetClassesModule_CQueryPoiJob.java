/*
 * Puts QueryPoiJob's generated injector Factory into the class-keyed map through the subcomponent
 * that @Module lists.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.poi.QueryPoiJob;

/**
 * Puts the QueryPoiJob injector factory into the component's injector map under QueryPoiJob.class.
 */
@Module(subcomponents = TargetClassesModule_CQueryPoiJob.QueryPoiJobSubcomponent.class)
public abstract class TargetClassesModule_CQueryPoiJob {
  private TargetClassesModule_CQueryPoiJob() {
  }

  /**
   * Only the exact class matches this key, so subclasses are not covered; a duplicate key fails at
   * compile time.
   */
  @Binds
  @IntoMap
  @ClassKey(QueryPoiJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(QueryPoiJobSubcomponent.Factory builder);

  /**
   * Injects a QueryPoiJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface QueryPoiJobSubcomponent extends AndroidInjector<QueryPoiJob> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<QueryPoiJob> {
      /**
       * A new subcomponent is built for each call.
       */
      @Override
      AndroidInjector<QueryPoiJob> create(@BindsInstance QueryPoiJob instance);
    }
  }
}
