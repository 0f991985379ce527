/*
 * Lets dagger.android inject an InfluencerEventsFragment: the installing component's map sends
 * InfluencerEventsFragment.class to this subcomponent's factory, which binds the given fragment
 * and returns an injector for its fields.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.profile.edit.influencerEvents.InfluencerEventsFragment;

/**
 * Puts the InfluencerEventsFragment injector factory into the component's injector map under InfluencerEventsFragment.class.
 */
@Module(subcomponents = TargetClassesModule_CInfluencerEventsFragment.InfluencerEventsFragmentSubcomponent.class)
public abstract class TargetClassesModule_CInfluencerEventsFragment {
  /**
   * Never created, since the abstract binding needs no module instance.
   */
  private TargetClassesModule_CInfluencerEventsFragment() {
  }

  /**
   * Matched by exact class only, so subclasses of InfluencerEventsFragment find no entry here, and
   * a repeated InfluencerEventsFragment.class key in one map fails the build.
   */
  @Binds
  @IntoMap
  @ClassKey(InfluencerEventsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(InfluencerEventsFragmentSubcomponent.Factory builder);

  /**
   * Injects an InfluencerEventsFragment; the instance is bound through the factory.
   */
  @Subcomponent
  public interface InfluencerEventsFragmentSubcomponent extends AndroidInjector<InfluencerEventsFragment> {

    /**
     * Generated by Dagger; each create call builds a new subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<InfluencerEventsFragment> {
      /**
       * The fragment is bound within the subcomponent so its dependencies can request it; null is
       * rejected.
       */
      @Override
      AndroidInjector<InfluencerEventsFragment> create(@BindsInstance InfluencerEventsFragment instance);
    }
  }
}
