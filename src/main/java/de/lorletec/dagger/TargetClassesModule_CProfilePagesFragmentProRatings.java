/*
 * Registers ProfilePagesFragmentProRatings in the class-keyed injector map. The factory stored
 * there creates a subcomponent holding the fragment, which then injects its members.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.profile.pages.ProfilePagesFragmentProRatings;

/**
 * Puts the ProfilePagesFragmentProRatings injector factory into the component's injector map under ProfilePagesFragmentProRatings.class.
 */
@Module(subcomponents = TargetClassesModule_CProfilePagesFragmentProRatings.ProfilePagesFragmentProRatingsSubcomponent.class)
public abstract class TargetClassesModule_CProfilePagesFragmentProRatings {
  /**
   * Private; Dagger needs no instance of this abstract module.
   */
  private TargetClassesModule_CProfilePagesFragmentProRatings() {
  }

  /**
   * The factory becomes the map value for ProfilePagesFragmentProRatings.class; a duplicate of
   * that key elsewhere invalidates the graph.
   */
  @Binds
  @IntoMap
  @ClassKey(ProfilePagesFragmentProRatings.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProfilePagesFragmentProRatingsSubcomponent.Factory builder);

  /**
   * Injects a ProfilePagesFragmentProRatings; the instance is bound through the factory.
   */
  @Subcomponent
  public interface ProfilePagesFragmentProRatingsSubcomponent extends AndroidInjector<ProfilePagesFragmentProRatings> {

    /**
     * Declares the subcomponent's single construction path.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProfilePagesFragmentProRatings> {
      /**
       * The passed fragment is bound as an instance; null is not accepted.
       */
      @Override
      AndroidInjector<ProfilePagesFragmentProRatings> create(@BindsInstance ProfilePagesFragmentProRatings instance);
    }
  }
}
