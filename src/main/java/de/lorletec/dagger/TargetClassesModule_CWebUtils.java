/*
 * Registers WebUtils in Dagger-Android's class-keyed injector map. Injecting a WebUtils instance
 * finds this entry, builds a new subcomponent through the factory and fills its members.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.utils.WebUtils;

/**
 * Puts the WebUtils injector factory into the component's injector map under WebUtils.class.
 */
@Module(subcomponents = TargetClassesModule_CWebUtils.WebUtilsSubcomponent.class)
public abstract class TargetClassesModule_CWebUtils {
  /**
   * Never called: only abstract bindings live here, so no instance is created.
   */
  private TargetClassesModule_CWebUtils() {
  }

  /**
   * Keyed by the exact class. A repeated key in one component stops the Dagger build.
   */
  @Binds
  @IntoMap
  @ClassKey(WebUtils.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WebUtilsSubcomponent.Factory builder);

  /**
   * Injects a WebUtils; the instance is bound through the factory.
   */
  @Subcomponent
  public interface WebUtilsSubcomponent extends AndroidInjector<WebUtils> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WebUtils> {
      /**
       * Each call creates a new subcomponent with the given WebUtils bound as an instance.
       */
      @Override
      AndroidInjector<WebUtils> create(@BindsInstance WebUtils instance);
    }
  }
}
