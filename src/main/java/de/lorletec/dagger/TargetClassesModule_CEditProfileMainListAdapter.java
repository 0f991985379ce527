/*
 * Once this module is in a component, an EditProfileMainListAdapter handed to the dispatching
 * injector is matched by class; the factory found builds a subcomponent around the adapter, and
 * its injector sets the adapter's members.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.profile.edit.adapters.EditProfileMainListAdapter;

/**
 * Puts the EditProfileMainListAdapter injector factory into the component's injector map under EditProfileMainListAdapter.class.
 */
@Module(subcomponents = TargetClassesModule_CEditProfileMainListAdapter.EditProfileMainListAdapterSubcomponent.class)
public abstract class TargetClassesModule_CEditProfileMainListAdapter {
  /**
   * Blocks instantiation; Dagger uses only the abstract members.
   */
  private TargetClassesModule_CEditProfileMainListAdapter() {
  }

  /**
   * The entry matches EditProfileMainListAdapter exactly, not subclasses, and a second binding
   * under this key in one component is a compile error.
   */
  @Binds
  @IntoMap
  @ClassKey(EditProfileMainListAdapter.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EditProfileMainListAdapterSubcomponent.Factory builder);

  /**
   * Injects an EditProfileMainListAdapter; the instance is bound through the factory.
   */
  @Subcomponent
  public interface EditProfileMainListAdapterSubcomponent extends AndroidInjector<EditProfileMainListAdapter> {

    /**
     * Dagger provides the implementation.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EditProfileMainListAdapter> {
      /**
       * Each call returns a separate subcomponent serving this adapter, which its dependencies can
       * also receive.
       */
      @Override
      AndroidInjector<EditProfileMainListAdapter> create(@BindsInstance EditProfileMainListAdapter instance);
    }
  }
}
