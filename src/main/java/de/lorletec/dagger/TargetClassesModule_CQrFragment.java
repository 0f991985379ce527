/*
 * Registers QrFragment's injector Factory, which Dagger generates from the subcomponent named in
 * @Module, in the class-keyed map.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.qr.QrFragment;

/**
 * Puts the QrFragment injector factory into the component's injector map under QrFragment.class.
 */
@Module(subcomponents = TargetClassesModule_CQrFragment.QrFragmentSubcomponent.class)
public abstract class TargetClassesModule_CQrFragment {
  private TargetClassesModule_CQrFragment() {
  }

  /**
   * Matched on the exact class only, so subclasses are not covered; duplicate keys fail the build.
   */
  @Binds
  @IntoMap
  @ClassKey(QrFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(QrFragmentSubcomponent.Factory builder);

  /**
   * Injects a QrFragment; the instance is bound through the factory.
   */
  @Subcomponent
  public interface QrFragmentSubcomponent extends AndroidInjector<QrFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<QrFragment> {
      /**
       * A fresh subcomponent is made on every call.
       */
      @Override
      AndroidInjector<QrFragment> create(@BindsInstance QrFragment instance);
    }
  }
}
