/*
 * Wires ProfilePagesFragmentTrainingInfo into Dagger's injector map: the @Module subcomponents
 * entry makes Dagger generate the Factory, and the abstract @Binds method files that Factory under
 * the class key.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.profile.pages.ProfilePagesFragmentTrainingInfo;

/**
 * Puts the ProfilePagesFragmentTrainingInfo injector factory into the component's injector map under ProfilePagesFragmentTrainingInfo.class.
 */
@Module(subcomponents = TargetClassesModule_CProfilePagesFragmentTrainingInfo.ProfilePagesFragmentTrainingInfoSubcomponent.class)
public abstract class TargetClassesModule_CProfilePagesFragmentTrainingInfo {
  /**
   * Private and never called, since every method here is abstract and Dagger needs no module
   * object.
   */
  private TargetClassesModule_CProfilePagesFragmentTrainingInfo() {
  }

  /**
   * Dagger writes the body, and lookups go by the instance's exact class, so subclasses need their
   * own entry; duplicate keys are rejected at compile time.
   */
  @Binds
  @IntoMap
  @ClassKey(ProfilePagesFragmentTrainingInfo.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProfilePagesFragmentTrainingInfoSubcomponent.Factory builder);

  /**
   * Injects a ProfilePagesFragmentTrainingInfo; the instance is bound through the factory.
   */
  @Subcomponent
  public interface ProfilePagesFragmentTrainingInfoSubcomponent extends AndroidInjector<ProfilePagesFragmentTrainingInfo> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProfilePagesFragmentTrainingInfo> {
      /**
       * Each call yields a new subcomponent that holds this instance.
       */
      @Override
      AndroidInjector<ProfilePagesFragmentTrainingInfo> create(@BindsInstance ProfilePagesFragmentTrainingInfo instance);
    }
  }
}
