/*
 * Supplies BookingsDialog's injector: the parent chooses this factory by the dialog's class,
 * create wraps the dialog in a new subcomponent, and that subcomponent injects it.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.gyms.courses.BookingsDialog;

/**
 * Puts the BookingsDialog injector factory into the component's injector map under BookingsDialog.class.
 */
@Module(subcomponents = TargetClassesModule_CBookingsDialog.BookingsDialogSubcomponent.class)
public abstract class TargetClassesModule_CBookingsDialog {
  /**
   * Private because Dagger needs no instance of an abstract module.
   */
  private TargetClassesModule_CBookingsDialog() {
  }

  /**
   * Lookup uses the exact runtime class, so subclasses of BookingsDialog do not match this key.
   */
  @Binds
  @IntoMap
  @ClassKey(BookingsDialog.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BookingsDialogSubcomponent.Factory builder);

  /**
   * Injects a BookingsDialog; the instance is bound through the factory.
   */
  @Subcomponent
  public interface BookingsDialogSubcomponent extends AndroidInjector<BookingsDialog> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BookingsDialog> {
      /**
       * Binds the dialog for use inside the subcomponent.
       */
      @Override
      AndroidInjector<BookingsDialog> create(@BindsInstance BookingsDialog instance);
    }
  }
}
