/*
 * Lets a MembershipFragment be injected. Its factory sits in the installing component's injector
 * map under MembershipFragment.class, and each injection creates a MembershipFragmentSubcomponent
 * holding that fragment and uses it to fill the fragment's members.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.profile.edit.MembershipFragment;

/**
 * Puts the MembershipFragment injector factory into the component's injector map under MembershipFragment.class.
 */
@Module(subcomponents = TargetClassesModule_CMembershipFragment.MembershipFragmentSubcomponent.class)
public abstract class TargetClassesModule_CMembershipFragment {
  /**
   * Private so no instance of this binding-only module is created.
   */
  private TargetClassesModule_CMembershipFragment() {
  }

  /**
   * A duplicate MembershipFragment.class key in the same component is rejected at build time.
   */
  @Binds
  @IntoMap
  @ClassKey(MembershipFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MembershipFragmentSubcomponent.Factory builder);

  /**
   * Injects a MembershipFragment; the instance is bound through the factory.
   */
  @Subcomponent
  public interface MembershipFragmentSubcomponent extends AndroidInjector<MembershipFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MembershipFragment> {
      /**
       * One fragment per call; each call returns its own injector.
       */
      @Override
      AndroidInjector<MembershipFragment> create(@BindsInstance MembershipFragment instance);
    }
  }
}
