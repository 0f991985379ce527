/*
 * Wires member injection for TrainTogetherActivity into the parent component. That component gets
 * the subcomponent factory through this module and stores it in the injector map under
 * TrainTogetherActivity.class. When an activity is injected, dagger.android looks up that factory
 * and builds a new subcomponent around the activity.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.profile.TrainTogetherActivity;

/**
 * Puts the TrainTogetherActivity injector factory into the component's injector map under TrainTogetherActivity.class.
 */
@Module(subcomponents = TargetClassesModule_CTrainigPartnerActivity.TrainTogetherActivitySubcomponent.class)
public abstract class TargetClassesModule_CTrainigPartnerActivity {
  /**
   * Private so the module is never instantiated; its single abstract binding does not need an
   * instance.
   */
  private TargetClassesModule_CTrainigPartnerActivity() {
  }

  /**
   * The key is TrainTogetherActivity.class, so only objects of exactly that runtime class use this
   * entry. A duplicate key elsewhere in the same component is a compile-time error.
   */
  @Binds
  @IntoMap
  @ClassKey(TrainTogetherActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TrainTogetherActivitySubcomponent.Factory builder);

  /**
   * Injects a TrainTogetherActivity; the instance is bound through the factory.
   */
  @Subcomponent
  public interface TrainTogetherActivitySubcomponent extends AndroidInjector<TrainTogetherActivity> {

    /**
     * The implementation is generated by Dagger.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TrainTogetherActivity> {
      /**
       * Returns a fresh subcomponent per call, with the passed activity bound in its graph.
       */
      @Override
      AndroidInjector<TrainTogetherActivity> create(@BindsInstance TrainTogetherActivity instance);
    }
  }
}
