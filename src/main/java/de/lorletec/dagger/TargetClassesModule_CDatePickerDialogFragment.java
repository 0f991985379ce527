/*
 * Lets a DatePickerDialogFragment be injected once this module is part of a component: the
 * class-keyed entry yields this factory, create builds a subcomponent around the fragment, and its
 * injector sets the fragment's members.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.dialog.DatePickerDialogFragment;

/**
 * Puts the DatePickerDialogFragment injector factory into the component's injector map under DatePickerDialogFragment.class.
 */
@Module(subcomponents = TargetClassesModule_CDatePickerDialogFragment.DatePickerDialogFragmentSubcomponent.class)
public abstract class TargetClassesModule_CDatePickerDialogFragment {
  /**
   * Prevents construction; Dagger only needs the abstract members.
   */
  private TargetClassesModule_CDatePickerDialogFragment() {
  }

  /**
   * Lookup is by exact runtime class, so a subclass of DatePickerDialogFragment finds nothing
   * here; binding this key twice in one component is a compile error.
   */
  @Binds
  @IntoMap
  @ClassKey(DatePickerDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DatePickerDialogFragmentSubcomponent.Factory builder);

  /**
   * Injects a DatePickerDialogFragment; the instance is bound through the factory.
   */
  @Subcomponent
  public interface DatePickerDialogFragmentSubcomponent extends AndroidInjector<DatePickerDialogFragment> {

    /**
     * Dagger generates this factory.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DatePickerDialogFragment> {
      /**
       * The fragment passed in becomes a binding inside a subcomponent made for it alone.
       */
      @Override
      AndroidInjector<DatePickerDialogFragment> create(@BindsInstance DatePickerDialogFragment instance);
    }
  }
}
