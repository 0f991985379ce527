/*
 * Lets ProfilePagesFragmentFeed be injected through class lookup. The entry under its class is a
 * factory that creates a subcomponent for that fragment.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.profile.pages.ProfilePagesFragmentFeed;

/**
 * Puts the ProfilePagesFragmentFeed injector factory into the component's injector map under ProfilePagesFragmentFeed.class.
 */
@Module(subcomponents = TargetClassesModule_CProfilePagesFragmentFeed.ProfilePagesFragmentFeedSubcomponent.class)
public abstract class TargetClassesModule_CProfilePagesFragmentFeed {
  /**
   * Private; this module has nothing to instantiate.
   */
  private TargetClassesModule_CProfilePagesFragmentFeed() {
  }

  /**
   * The value type is widened to AndroidInjector.Factory<?> so all entries fit one map.
   */
  @Binds
  @IntoMap
  @ClassKey(ProfilePagesFragmentFeed.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProfilePagesFragmentFeedSubcomponent.Factory builder);

  /**
   * Injects a ProfilePagesFragmentFeed; the instance is bound through the factory.
   */
  @Subcomponent
  public interface ProfilePagesFragmentFeedSubcomponent extends AndroidInjector<ProfilePagesFragmentFeed> {

    /**
     * Each fragment gets its own subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProfilePagesFragmentFeed> {
      /**
       * The fragment itself is bound, so the subcomponent's bindings may depend on it; null is
       * refused.
       */
      @Override
      AndroidInjector<ProfilePagesFragmentFeed> create(@BindsInstance ProfilePagesFragmentFeed instance);
    }
  }
}
