/*
 * Adds ProfilePagesFragmentInfo to class-keyed injection. The factory stored under its class makes
 * a subcomponent holding the given fragment.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.profile.pages.ProfilePagesFragmentInfo;

/**
 * Puts the ProfilePagesFragmentInfo injector factory into the component's injector map under ProfilePagesFragmentInfo.class.
 */
@Module(subcomponents = TargetClassesModule_CProfilePagesFragmentInfo.ProfilePagesFragmentInfoSubcomponent.class)
public abstract class TargetClassesModule_CProfilePagesFragmentInfo {
  /**
   * Private; only the annotations and abstract members are read.
   */
  private TargetClassesModule_CProfilePagesFragmentInfo() {
  }

  /**
   * Exact-class key; an instance of another class, even a related one, will not reach this
   * factory.
   */
  @Binds
  @IntoMap
  @ClassKey(ProfilePagesFragmentInfo.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProfilePagesFragmentInfoSubcomponent.Factory builder);

  /**
   * Injects a ProfilePagesFragmentInfo; the instance is bound through the factory.
   */
  @Subcomponent
  public interface ProfilePagesFragmentInfoSubcomponent extends AndroidInjector<ProfilePagesFragmentInfo> {

    /**
     * A new subcomponent is built per create call.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProfilePagesFragmentInfo> {
      /**
       * Binds the passed fragment as an instance in the subcomponent.
       */
      @Override
      AndroidInjector<ProfilePagesFragmentInfo> create(@BindsInstance ProfilePagesFragmentInfo instance);
    }
  }
}
