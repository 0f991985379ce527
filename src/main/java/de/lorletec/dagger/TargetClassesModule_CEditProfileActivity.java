/*
 * For an EditProfileActivity, the dispatching injector finds this factory by class, passes the
 * activity to create, and uses the returned injector to fill its members from the parent
 * component's bindings.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.profile.edit.EditProfileActivity;

/**
 * Puts the EditProfileActivity injector factory into the component's injector map under EditProfileActivity.class.
 */
@Module(subcomponents = TargetClassesModule_CEditProfileActivity.EditProfileActivitySubcomponent.class)
public abstract class TargetClassesModule_CEditProfileActivity {
  /**
   * Never instantiated; the module holds only abstract declarations.
   */
  private TargetClassesModule_CEditProfileActivity() {
  }

  /**
   * Lookup compares exact runtime classes, so subclasses of EditProfileActivity are not covered,
   * and binding this key twice in one component fails the build.
   */
  @Binds
  @IntoMap
  @ClassKey(EditProfileActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EditProfileActivitySubcomponent.Factory builder);

  /**
   * Injects an EditProfileActivity; the instance is bound through the factory.
   */
  @Subcomponent
  public interface EditProfileActivitySubcomponent extends AndroidInjector<EditProfileActivity> {

    /**
     * Dagger generates this factory.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EditProfileActivity> {
      /**
       * The activity becomes a binding inside a new subcomponent made for it alone.
       */
      @Override
      AndroidInjector<EditProfileActivity> create(@BindsInstance EditProfileActivity instance);
    }
  }
}
