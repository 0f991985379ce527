/*
 * Wires member injection for SingleFragmentActivityNew into the parent component that includes
 * this module. The parent gets the subcomponent factory through the module's subcomponents list
 * and files it in the class-keyed injector map. On each injection request, dagger.android looks up
 * that factory and builds a fresh subcomponent around the activity.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.base.SingleFragmentActivityNew;

/**
 * Puts the SingleFragmentActivityNew injector factory into the component's injector map under SingleFragmentActivityNew.class.
 */
@Module(subcomponents = TargetClassesModule_CSingleFragmentActivityNew.SingleFragmentActivityNewSubcomponent.class)
public abstract class TargetClassesModule_CSingleFragmentActivityNew {
  /**
   * Private and empty because Dagger only reads the abstract binding and never needs an instance
   * of the module.
   */
  private TargetClassesModule_CSingleFragmentActivityNew() {
  }

  /**
   * The map key is the exact class, so dagger.android matches only objects whose runtime class is
   * SingleFragmentActivityNew, not subclasses.
   */
  @Binds
  @IntoMap
  @ClassKey(SingleFragmentActivityNew.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SingleFragmentActivityNewSubcomponent.Factory builder);

  /**
   * Injects a SingleFragmentActivityNew; the instance is bound through the factory.
   */
  @Subcomponent
  public interface SingleFragmentActivityNewSubcomponent extends AndroidInjector<SingleFragmentActivityNew> {

    /**
     * Dagger generates this factory's implementation and exposes it to the parent component.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SingleFragmentActivityNew> {
      /**
       * Builds a new subcomponent on every call, with the given activity bound inside it.
       */
      @Override
      AndroidInjector<SingleFragmentActivityNew> create(@BindsInstance SingleFragmentActivityNew instance);
    }
  }
}
