/*
 * Makes SimpleTextActivity injectable through the class-keyed injector map; the factory entered
 * there builds a subcomponent per activity and injects it.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.base.SimpleTextActivity;

/**
 * Puts the SimpleTextActivity injector factory into the component's injector map under SimpleTextActivity.class.
 */
@Module(subcomponents = TargetClassesModule_CSimpleTextActivity.SimpleTextActivitySubcomponent.class)
public abstract class TargetClassesModule_CSimpleTextActivity {
  private TargetClassesModule_CSimpleTextActivity() {
  }

  /**
   * Abstract and generated by Dagger; the value stored under SimpleTextActivity.class is the
   * factory for the subcomponent below.
   */
  @Binds
  @IntoMap
  @ClassKey(SimpleTextActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SimpleTextActivitySubcomponent.Factory builder);

  /**
   * Injects a SimpleTextActivity; the instance is bound through the factory.
   */
  @Subcomponent
  public interface SimpleTextActivitySubcomponent extends AndroidInjector<SimpleTextActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SimpleTextActivity> {
      /**
       * The passed activity is bound within the subcomponent, so objects built there can depend on
       * it; a null activity is rejected.
       */
      @Override
      AndroidInjector<SimpleTextActivity> create(@BindsInstance SimpleTextActivity instance);
    }
  }
}
