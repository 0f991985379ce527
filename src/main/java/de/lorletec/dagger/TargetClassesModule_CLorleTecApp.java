/*
 * Registers LorleTecApp in the class-keyed injector map: the entry's factory creates a
 * subcomponent with the given app instance bound, which then injects that instance.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.LorleTecApp;

/**
 * Puts the LorleTecApp injector factory into the component's injector map under LorleTecApp.class.
 */
@Module(subcomponents = TargetClassesModule_CLorleTecApp.LorleTecAppSubcomponent.class)
public abstract class TargetClassesModule_CLorleTecApp {
  private TargetClassesModule_CLorleTecApp() {
  }

  /**
   * The key is the exact class, so a lookup by the runtime class of a subclass would miss it.
   */
  @Binds
  @IntoMap
  @ClassKey(LorleTecApp.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LorleTecAppSubcomponent.Factory builder);

  /**
   * Injects a LorleTecApp; the instance is bound through the factory.
   */
  @Subcomponent
  public interface LorleTecAppSubcomponent extends AndroidInjector<LorleTecApp> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LorleTecApp> {
      /**
       * The app passed in becomes injectable within the subcomponent.
       */
      @Override
      AndroidInjector<LorleTecApp> create(@BindsInstance LorleTecApp instance);
    }
  }
}
