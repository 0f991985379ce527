/*
 * Makes ProfileHeader injectable by class lookup. Its map entry holds a factory that builds a
 * subcomponent around the header.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.profile.ProfileHeader;

/**
 * Puts the ProfileHeader injector factory into the component's injector map under ProfileHeader.class.
 */
@Module(subcomponents = TargetClassesModule_CProfileHeader.ProfileHeaderSubcomponent.class)
public abstract class TargetClassesModule_CProfileHeader {
  /**
   * Private; never instantiated.
   */
  private TargetClassesModule_CProfileHeader() {
  }

  /**
   * Matches only instances whose runtime class is exactly ProfileHeader.
   */
  @Binds
  @IntoMap
  @ClassKey(ProfileHeader.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProfileHeaderSubcomponent.Factory builder);

  /**
   * Injects a ProfileHeader; the instance is bound through the factory.
   */
  @Subcomponent
  public interface ProfileHeaderSubcomponent extends AndroidInjector<ProfileHeader> {

    /**
     * One subcomponent per header instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProfileHeader> {
      /**
       * The header is bound as an instance; null is rejected.
       */
      @Override
      AndroidInjector<ProfileHeader> create(@BindsInstance ProfileHeader instance);
    }
  }
}
