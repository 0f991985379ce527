/*
 * Registers InfluencerAppearanceFragment with dagger.android: its class keys this subcomponent's
 * factory in the installing component's map, and the factory binds the given fragment and returns
 * an injector that fills its fields.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.profile.edit.influencer.InfluencerAppearanceFragment;

/**
 * Puts the InfluencerAppearanceFragment injector factory into the component's injector map under InfluencerAppearanceFragment.class.
 */
@Module(subcomponents = TargetClassesModule_CInfluencerAppearanceFragment.InfluencerAppearanceFragmentSubcomponent.class)
public abstract class TargetClassesModule_CInfluencerAppearanceFragment {
  /**
   * Never instantiated, because Dagger reads only the abstract binding and needs no instance of
   * this module.
   */
  private TargetClassesModule_CInfluencerAppearanceFragment() {
  }

  /**
   * Lookup uses the exact runtime class, so subclasses of InfluencerAppearanceFragment find no
   * entry here, and a second InfluencerAppearanceFragment.class key in the same map fails the
   * build.
   */
  @Binds
  @IntoMap
  @ClassKey(InfluencerAppearanceFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(InfluencerAppearanceFragmentSubcomponent.Factory builder);

  /**
   * Injects an InfluencerAppearanceFragment; the instance is bound through the factory.
   */
  @Subcomponent
  public interface InfluencerAppearanceFragmentSubcomponent extends AndroidInjector<InfluencerAppearanceFragment> {

    /**
     * Dagger generates this factory; every create call makes a new subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<InfluencerAppearanceFragment> {
      /**
       * The fragment is bound inside the subcomponent and can be requested by its bindings; null
       * is rejected.
       */
      @Override
      AndroidInjector<InfluencerAppearanceFragment> create(@BindsInstance InfluencerAppearanceFragment instance);
    }
  }
}
