/*
 * The dispatching injector finds this factory by an EditVacationActivity's class, creates a
 * subcomponent holding the activity, and injects its members from bindings of the component
 * including this module.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.profile.EditVacationActivity;

/**
 * Puts the EditVacationActivity injector factory into the component's injector map under EditVacationActivity.class.
 */
@Module(subcomponents = TargetClassesModule_CEditVacationActivity.EditVacationActivitySubcomponent.class)
public abstract class TargetClassesModule_CEditVacationActivity {
  /**
   * Prevents construction; only the declarations are read by Dagger.
   */
  private TargetClassesModule_CEditVacationActivity() {
  }

  /**
   * Lookup uses the exact runtime class, so subclasses need their own entries, and a duplicate key
   * in one component fails the build.
   */
  @Binds
  @IntoMap
  @ClassKey(EditVacationActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EditVacationActivitySubcomponent.Factory builder);

  /**
   * Injects an EditVacationActivity; the instance is bound through the factory.
   */
  @Subcomponent
  public interface EditVacationActivitySubcomponent extends AndroidInjector<EditVacationActivity> {

    /**
     * Dagger generates the implementation.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EditVacationActivity> {
      /**
       * Builds a fresh subcomponent for this activity and makes the activity injectable within it.
       */
      @Override
      AndroidInjector<EditVacationActivity> create(@BindsInstance EditVacationActivity instance);
    }
  }
}
