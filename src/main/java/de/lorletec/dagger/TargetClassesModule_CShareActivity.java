/*
 * Makes ShareActivity injectable by class lookup: the factory bound into the parent map creates a
 * subcomponent around each activity and injects it.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.base.ShareActivity;

/**
 * Puts the ShareActivity injector factory into the component's injector map under ShareActivity.class.
 */
@Module(subcomponents = TargetClassesModule_CShareActivity.ShareActivitySubcomponent.class)
public abstract class TargetClassesModule_CShareActivity {
  /**
   * No instances needed.
   */
  private TargetClassesModule_CShareActivity() {
  }

  /**
   * Abstract; the map value is the Dagger-generated factory for the subcomponent below.
   */
  @Binds
  @IntoMap
  @ClassKey(ShareActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ShareActivitySubcomponent.Factory builder);

  /**
   * Injects a ShareActivity; the instance is bound through the factory.
   */
  @Subcomponent
  public interface ShareActivitySubcomponent extends AndroidInjector<ShareActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ShareActivity> {
      /**
       * The activity passed in is bound inside the subcomponent; everything else comes from the
       * parent.
       */
      @Override
      AndroidInjector<ShareActivity> create(@BindsInstance ShareActivity instance);
    }
  }
}
