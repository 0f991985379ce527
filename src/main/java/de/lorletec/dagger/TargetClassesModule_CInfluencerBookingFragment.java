/*
 * Lets dagger.android inject an InfluencerBookingFragment: InfluencerBookingFragment.class maps to
 * this subcomponent's factory in the installing component, and the factory binds one fragment
 * instance and returns its injector.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.profile.edit.influencer.InfluencerBookingFragment;

/**
 * Puts the InfluencerBookingFragment injector factory into the component's injector map under InfluencerBookingFragment.class.
 */
@Module(subcomponents = TargetClassesModule_CInfluencerBookingFragment.InfluencerBookingFragmentSubcomponent.class)
public abstract class TargetClassesModule_CInfluencerBookingFragment {
  /**
   * Never created; the only binding is abstract, so Dagger needs no module instance.
   */
  private TargetClassesModule_CInfluencerBookingFragment() {
  }

  /**
   * Entries match by exact class, so a subclass of InfluencerBookingFragment misses this entry,
   * and duplicate InfluencerBookingFragment.class keys in one map fail the build.
   */
  @Binds
  @IntoMap
  @ClassKey(InfluencerBookingFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(InfluencerBookingFragmentSubcomponent.Factory builder);

  /**
   * Injects an InfluencerBookingFragment; the instance is bound through the factory.
   */
  @Subcomponent
  public interface InfluencerBookingFragmentSubcomponent extends AndroidInjector<InfluencerBookingFragment> {

    /**
     * Implemented by Dagger; each create call yields a separate subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<InfluencerBookingFragment> {
      /**
       * The fragment becomes injectable within the subcomponent; passing null is rejected.
       */
      @Override
      AndroidInjector<InfluencerBookingFragment> create(@BindsInstance InfluencerBookingFragment instance);
    }
  }
}
