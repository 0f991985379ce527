/*
 * Hooks GetShopProductsJob into Dagger Android injection. The module declares its subcomponent,
 * and the binding below stores that subcomponent's factory in a map keyed by the job's class,
 * which lets each instance be injected.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.GetShopProductsJob;

/**
 * Puts the GetShopProductsJob injector factory into the component's injector map under GetShopProductsJob.class.
 */
@Module(subcomponents = TargetClassesModule_CGetShopProductsJob.GetShopProductsJobSubcomponent.class)
public abstract class TargetClassesModule_CGetShopProductsJob {
  /**
   * A private constructor rules out instances of this declaration holder.
   */
  private TargetClassesModule_CGetShopProductsJob() {
  }

  /**
   * Declaration only: Dagger supplies the entry, and a duplicate class key elsewhere fails the
   * build.
   */
  @Binds
  @IntoMap
  @ClassKey(GetShopProductsJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GetShopProductsJobSubcomponent.Factory builder);

  /**
   * Injects a GetShopProductsJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface GetShopProductsJobSubcomponent extends AndroidInjector<GetShopProductsJob> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GetShopProductsJob> {
      /**
       * The passed job is bound into the subcomponent that the returned injector belongs to.
       */
      @Override
      AndroidInjector<GetShopProductsJob> create(@BindsInstance GetShopProductsJob instance);
    }
  }
}
