/*
 * Makes ProfilePagesFragmentProNews injectable by class lookup. The factory under its class builds
 * a subcomponent around each fragment instance.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.profile.pages.ProfilePagesFragmentProNews;

/**
 * Puts the ProfilePagesFragmentProNews injector factory into the component's injector map under ProfilePagesFragmentProNews.class.
 */
@Module(subcomponents = TargetClassesModule_CProfilePagesFragmentProNews.ProfilePagesFragmentProNewsSubcomponent.class)
public abstract class TargetClassesModule_CProfilePagesFragmentProNews {
  /**
   * Private; the module serves only as a container of bindings.
   */
  private TargetClassesModule_CProfilePagesFragmentProNews() {
  }

  /**
   * Looked up by exact runtime class, so only ProfilePagesFragmentProNews instances reach this
   * factory.
   */
  @Binds
  @IntoMap
  @ClassKey(ProfilePagesFragmentProNews.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProfilePagesFragmentProNewsSubcomponent.Factory builder);

  /**
   * Injects a ProfilePagesFragmentProNews; the instance is bound through the factory.
   */
  @Subcomponent
  public interface ProfilePagesFragmentProNewsSubcomponent extends AndroidInjector<ProfilePagesFragmentProNews> {

    /**
     * Each fragment passed in yields its own subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProfilePagesFragmentProNews> {
      @Override
      AndroidInjector<ProfilePagesFragmentProNews> create(@BindsInstance ProfilePagesFragmentProNews instance);
    }
  }
}
