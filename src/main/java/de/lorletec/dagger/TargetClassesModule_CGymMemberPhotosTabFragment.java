/*
 * Gives GymMemberPhotosTabFragment its own injector. The module declares a subcomponent whose
 * factory is bound into a map keyed by class, so a lookup with GymMemberPhotosTabFragment.class
 * yields the factory, and the factory creates an injector for each fragment passed in.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.gyms.tabs.GymMemberPhotosTabFragment;

/**
 * Puts the GymMemberPhotosTabFragment injector factory into the component's injector map under GymMemberPhotosTabFragment.class.
 */
@Module(subcomponents = TargetClassesModule_CGymMemberPhotosTabFragment.GymMemberPhotosTabFragmentSubcomponent.class)
public abstract class TargetClassesModule_CGymMemberPhotosTabFragment {
  /**
   * Exists only for Dagger declarations and is never instantiated.
   */
  private TargetClassesModule_CGymMemberPhotosTabFragment() {
  }

  /**
   * Dagger provides this map entry, so the method never runs; subclasses of the fragment do not
   * match this exact-class key.
   */
  @Binds
  @IntoMap
  @ClassKey(GymMemberPhotosTabFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GymMemberPhotosTabFragmentSubcomponent.Factory builder);

  /**
   * Injects a GymMemberPhotosTabFragment; the instance is bound through the factory.
   */
  @Subcomponent
  public interface GymMemberPhotosTabFragmentSubcomponent extends AndroidInjector<GymMemberPhotosTabFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GymMemberPhotosTabFragment> {
      /**
       * The passed fragment is bound inside the subcomponent, which makes it available to other
       * bindings there and is the object the injector fills.
       */
      @Override
      AndroidInjector<GymMemberPhotosTabFragment> create(@BindsInstance GymMemberPhotosTabFragment instance);
    }
  }
}
