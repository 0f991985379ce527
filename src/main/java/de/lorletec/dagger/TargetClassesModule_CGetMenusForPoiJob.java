/*
 * Registers GetMenusForPoiJob for member injection. Its class selects this factory from the
 * parent's injector map, and the subcomponent the factory creates around the job injects the job's
 * fields and methods.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.menu.GetMenusForPoiJob;

/**
 * Puts the GetMenusForPoiJob injector factory into the component's injector map under GetMenusForPoiJob.class.
 */
@Module(subcomponents = TargetClassesModule_CGetMenusForPoiJob.GetMenusForPoiJobSubcomponent.class)
public abstract class TargetClassesModule_CGetMenusForPoiJob {
  /**
   * Never instantiated; the class only holds the abstract binding.
   */
  private TargetClassesModule_CGetMenusForPoiJob() {
  }

  /**
   * The key matches only the exact class, so a subclass of GetMenusForPoiJob would not be injected
   * through this entry.
   */
  @Binds
  @IntoMap
  @ClassKey(GetMenusForPoiJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GetMenusForPoiJobSubcomponent.Factory builder);

  /**
   * Injects a GetMenusForPoiJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface GetMenusForPoiJobSubcomponent extends AndroidInjector<GetMenusForPoiJob> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GetMenusForPoiJob> {
      @Override
      AndroidInjector<GetMenusForPoiJob> create(@BindsInstance GetMenusForPoiJob instance);
    }
  }
}
