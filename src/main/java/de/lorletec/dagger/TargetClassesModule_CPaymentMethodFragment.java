/*
 * Wires PaymentMethodFragment into map-based injection. A lookup by its class yields this factory,
 * which builds a subcomponent around that one fragment instance.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.profile.edit.PaymentMethodFragment;

/**
 * Puts the PaymentMethodFragment injector factory into the component's injector map under PaymentMethodFragment.class.
 */
@Module(subcomponents = TargetClassesModule_CPaymentMethodFragment.PaymentMethodFragmentSubcomponent.class)
public abstract class TargetClassesModule_CPaymentMethodFragment {
  /**
   * Private, so the module is never instantiated; it holds only abstract bindings.
   */
  private TargetClassesModule_CPaymentMethodFragment() {
  }

  /**
   * Lookup goes by the exact class key. A duplicate key in another module makes Dagger reject the
   * graph.
   */
  @Binds
  @IntoMap
  @ClassKey(PaymentMethodFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PaymentMethodFragmentSubcomponent.Factory builder);

  /**
   * Injects a PaymentMethodFragment; the instance is bound through the factory.
   */
  @Subcomponent
  public interface PaymentMethodFragmentSubcomponent extends AndroidInjector<PaymentMethodFragment> {

    /**
     * Every create call yields a new subcomponent, one per fragment instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PaymentMethodFragment> {
      @Override
      AndroidInjector<PaymentMethodFragment> create(@BindsInstance PaymentMethodFragment instance);
    }
  }
}
