/*
 * Registers RateDetailActivity for member injection: Dagger generates the Factory for the listed
 * subcomponent, and @Binds places it in the class-keyed map.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.rate.RateDetailActivity;

/**
 * Puts the RateDetailActivity injector factory into the component's injector map under RateDetailActivity.class.
 */
@Module(subcomponents = TargetClassesModule_CRateDetailActivity.RateDetailActivitySubcomponent.class)
public abstract class TargetClassesModule_CRateDetailActivity {
  private TargetClassesModule_CRateDetailActivity() {
  }

  /**
   * Lookups match only the exact class, so a subclass is not served by this entry; a second
   * binding with this key in one component fails the build.
   */
  @Binds
  @IntoMap
  @ClassKey(RateDetailActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RateDetailActivitySubcomponent.Factory builder);

  /**
   * Injects a RateDetailActivity; the instance is bound through the factory.
   */
  @Subcomponent
  public interface RateDetailActivitySubcomponent extends AndroidInjector<RateDetailActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RateDetailActivity> {
      /**
       * A fresh subcomponent is built per call.
       */
      @Override
      AndroidInjector<RateDetailActivity> create(@BindsInstance RateDetailActivity instance);
    }
  }
}
