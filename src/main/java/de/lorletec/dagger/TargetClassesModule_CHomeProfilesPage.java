/*
 * Makes HomeProfilesPage injectable by dagger.android: HomeProfilesPage.class keys this
 * subcomponent's factory in the installing component's map, and the factory binds one page
 * instance and returns the injector for it.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.home.profiles.HomeProfilesPage;

/**
 * Puts the HomeProfilesPage injector factory into the component's injector map under HomeProfilesPage.class.
 */
@Module(subcomponents = TargetClassesModule_CHomeProfilesPage.HomeProfilesPageSubcomponent.class)
public abstract class TargetClassesModule_CHomeProfilesPage {
  /**
   * Never created; Dagger only reads the abstract binding.
   */
  private TargetClassesModule_CHomeProfilesPage() {
  }

  /**
   * Entries match the exact runtime class, so a subclass of HomeProfilesPage misses this one, and
   * duplicate HomeProfilesPage.class keys in one map fail the build.
   */
  @Binds
  @IntoMap
  @ClassKey(HomeProfilesPage.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HomeProfilesPageSubcomponent.Factory builder);

  /**
   * Injects a HomeProfilesPage; the instance is bound through the factory.
   */
  @Subcomponent
  public interface HomeProfilesPageSubcomponent extends AndroidInjector<HomeProfilesPage> {

    /**
     * Dagger supplies this factory; each create call yields a separate subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HomeProfilesPage> {
      /**
       * The page is bound within the subcomponent so its bindings can use it; null is rejected.
       */
      @Override
      AndroidInjector<HomeProfilesPage> create(@BindsInstance HomeProfilesPage instance);
    }
  }
}
