/*
 * Adds RegisterActivity to the class-keyed injector map through a Factory that Dagger generates
 * for the subcomponent named in @Module.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.auth.RegisterActivity;

/**
 * Puts the RegisterActivity injector factory into the component's injector map under RegisterActivity.class.
 */
@Module(subcomponents = TargetClassesModule_CRegisterActivity.RegisterActivitySubcomponent.class)
public abstract class TargetClassesModule_CRegisterActivity {
  private TargetClassesModule_CRegisterActivity() {
  }

  /**
   * The key is the exact class, so subclasses need their own entry; a duplicate key in one
   * component fails the build.
   */
  @Binds
  @IntoMap
  @ClassKey(RegisterActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RegisterActivitySubcomponent.Factory builder);

  /**
   * Injects a RegisterActivity; the instance is bound through the factory.
   */
  @Subcomponent
  public interface RegisterActivitySubcomponent extends AndroidInjector<RegisterActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RegisterActivity> {
      /**
       * A fresh subcomponent is built on each call.
       */
      @Override
      AndroidInjector<RegisterActivity> create(@BindsInstance RegisterActivity instance);
    }
  }
}
