/*
 * Lets a PaymentMethodAdapter be injected. The installing component maps
 * PaymentMethodAdapter.class to the factory of PaymentMethodAdapterSubcomponent, and each
 * injection request builds that subcomponent with the adapter bound and fills the adapter's
 * members.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.profile.edit.adapters.PaymentMethodAdapter;

/**
 * Puts the PaymentMethodAdapter injector factory into the component's injector map under PaymentMethodAdapter.class.
 */
@Module(subcomponents = TargetClassesModule_CPaymentMethodAdapter.PaymentMethodAdapterSubcomponent.class)
public abstract class TargetClassesModule_CPaymentMethodAdapter {
  /**
   * The private constructor prevents instances; Dagger reads only the abstract binding.
   */
  private TargetClassesModule_CPaymentMethodAdapter() {
  }

  @Binds
  @IntoMap
  @ClassKey(PaymentMethodAdapter.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PaymentMethodAdapterSubcomponent.Factory builder);

  /**
   * Injects a PaymentMethodAdapter; the instance is bound through the factory.
   */
  @Subcomponent
  public interface PaymentMethodAdapterSubcomponent extends AndroidInjector<PaymentMethodAdapter> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PaymentMethodAdapter> {
      /**
       * Each call creates a separate injector for the given adapter.
       */
      @Override
      AndroidInjector<PaymentMethodAdapter> create(@BindsInstance PaymentMethodAdapter instance);
    }
  }
}
