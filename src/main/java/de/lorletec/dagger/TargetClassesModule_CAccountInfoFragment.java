/*
 * Wires ContactDataFragment into field injection. The map entry keyed by ContactDataFragment.class
 * points at the factory below. Each injection builds a new subcomponent from it, and that
 * subcomponent can read every binding of its parent component.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.profile.edit.ContactDataFragment;

/**
 * Puts the ContactDataFragment injector factory into the component's injector map under ContactDataFragment.class.
 */
@Module(subcomponents = TargetClassesModule_CAccountInfoFragment.ContactDataFragmentSubcomponent.class)
public abstract class TargetClassesModule_CAccountInfoFragment {
  /**
   * Kept private and empty because Dagger reads the module only through its annotations.
   */
  private TargetClassesModule_CAccountInfoFragment() {
  }

  /**
   * Binds the factory rather than the subcomponent, so a subcomponent exists only after an
   * instance reaches create.
   */
  @Binds
  @IntoMap
  @ClassKey(ContactDataFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ContactDataFragmentSubcomponent.Factory builder);

  /**
   * Injects a ContactDataFragment; the fragment instance is bound through the factory.
   */
  @Subcomponent
  public interface ContactDataFragmentSubcomponent extends AndroidInjector<ContactDataFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ContactDataFragment> {
      /**
       * The fragment passed in can itself be injected into its own dependencies within this
       * subcomponent.
       */
      @Override
      AndroidInjector<ContactDataFragment> create(@BindsInstance ContactDataFragment instance);
    }
  }
}
