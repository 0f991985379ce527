/*
 * Registers CardioCoockpitActivity for injection. The installing component stores the subcomponent
 * factory under CardioCoockpitActivity.class, and dispatch on such an activity creates a
 * CardioCoockpitActivitySubcomponent that injects its members.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.cyvifen.ui.CardioCoockpitActivity;

/**
 * Puts the CardioCoockpitActivity injector factory into the component's injector map under CardioCoockpitActivity.class.
 */
@Module(subcomponents = TargetClassesModule_CMatrixActivity.CardioCoockpitActivitySubcomponent.class)
public abstract class TargetClassesModule_CMatrixActivity {
  /**
   * Private so the module can't be instantiated; its single binding is abstract.
   */
  private TargetClassesModule_CMatrixActivity() {
  }

  /**
   * The key is CardioCoockpitActivity.class regardless of this module's own name, and lookup
   * matches that exact class only.
   */
  @Binds
  @IntoMap
  @ClassKey(CardioCoockpitActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CardioCoockpitActivitySubcomponent.Factory builder);

  /**
   * Injects a CardioCoockpitActivity; the instance is bound through the factory.
   */
  @Subcomponent
  public interface CardioCoockpitActivitySubcomponent extends AndroidInjector<CardioCoockpitActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CardioCoockpitActivity> {
      /**
       * Each call binds the given activity and returns a new injector for it.
       */
      @Override
      AndroidInjector<CardioCoockpitActivity> create(@BindsInstance CardioCoockpitActivity instance);
    }
  }
}
