/*
 * Lets dagger.android inject an IntroActivity: IntroActivity.class maps to this subcomponent's
 * factory in the installing component, and the factory binds the activity and returns its
 * injector.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.intro.IntroActivity;

/**
 * Puts the IntroActivity injector factory into the component's injector map under IntroActivity.class.
 */
@Module(subcomponents = TargetClassesModule_CIntroActivity.IntroActivitySubcomponent.class)
public abstract class TargetClassesModule_CIntroActivity {
  /**
   * Never created; the only binding is abstract.
   */
  private TargetClassesModule_CIntroActivity() {
  }

  /**
   * Entries are matched by exact class, so a subclass of IntroActivity gets no entry here, and a
   * duplicate IntroActivity.class key in one map fails the build.
   */
  @Binds
  @IntoMap
  @ClassKey(IntroActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(IntroActivitySubcomponent.Factory builder);

  /**
   * Injects an IntroActivity; the instance is bound through the factory.
   */
  @Subcomponent
  public interface IntroActivitySubcomponent extends AndroidInjector<IntroActivity> {

    /**
     * Dagger generates this; one new subcomponent per create call.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<IntroActivity> {
      /**
       * The activity becomes a binding within the subcomponent; null is rejected.
       */
      @Override
      AndroidInjector<IntroActivity> create(@BindsInstance IntroActivity instance);
    }
  }
}
