/*
 * Registers injection for ServiceDetailsActivity: a lookup by ServiceDetailsActivity.class yields
 * the factory bound here, whose subcomponent holds the activity and injects it from parent
 * bindings.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.ServiceDetailsActivity;

/**
 * Puts the ServiceDetailsActivity injector factory into the component's injector map under ServiceDetailsActivity.class.
 */
@Module(subcomponents = TargetClassesModule_CServiceDetailsActivity.ServiceDetailsActivitySubcomponent.class)
public abstract class TargetClassesModule_CServiceDetailsActivity {
  private TargetClassesModule_CServiceDetailsActivity() {
  }

  /**
   * Never called; Dagger derives the entry from this signature, so the parameter type must stay
   * assignable to the return type.
   */
  @Binds
  @IntoMap
  @ClassKey(ServiceDetailsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ServiceDetailsActivitySubcomponent.Factory builder);

  /**
   * Injects a ServiceDetailsActivity; the instance is bound through the factory.
   */
  @Subcomponent
  public interface ServiceDetailsActivitySubcomponent extends AndroidInjector<ServiceDetailsActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ServiceDetailsActivity> {
      /**
       * The activity becomes a binding in the subcomponent, which has no modules of its own.
       */
      @Override
      AndroidInjector<ServiceDetailsActivity> create(@BindsInstance ServiceDetailsActivity instance);
    }
  }
}
