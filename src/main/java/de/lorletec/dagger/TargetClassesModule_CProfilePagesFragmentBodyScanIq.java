/*
 * Registers ProfilePagesFragmentBodyScanIq in the class-keyed injector map. The factory found
 * there builds a subcomponent that has the fragment as a binding, then injects it.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.profile.pages.ProfilePagesFragmentBodyScanIq;

/**
 * Puts the ProfilePagesFragmentBodyScanIq injector factory into the component's injector map under ProfilePagesFragmentBodyScanIq.class.
 */
@Module(subcomponents = TargetClassesModule_CProfilePagesFragmentBodyScanIq.ProfilePagesFragmentBodyScanIqSubcomponent.class)
public abstract class TargetClassesModule_CProfilePagesFragmentBodyScanIq {
  /**
   * Private; Dagger uses the abstract declarations only.
   */
  private TargetClassesModule_CProfilePagesFragmentBodyScanIq() {
  }

  /**
   * Publishes the factory as a map value; a second contribution with this key makes the graph
   * invalid.
   */
  @Binds
  @IntoMap
  @ClassKey(ProfilePagesFragmentBodyScanIq.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProfilePagesFragmentBodyScanIqSubcomponent.Factory builder);

  /**
   * Injects a ProfilePagesFragmentBodyScanIq; the instance is bound through the factory.
   */
  @Subcomponent
  public interface ProfilePagesFragmentBodyScanIqSubcomponent extends AndroidInjector<ProfilePagesFragmentBodyScanIq> {

    /**
     * Creates one subcomponent for one fragment.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProfilePagesFragmentBodyScanIq> {
      @Override
      AndroidInjector<ProfilePagesFragmentBodyScanIq> create(@BindsInstance ProfilePagesFragmentBodyScanIq instance);
    }
  }
}
