/*
 * Makes SelectPoiActivity injectable by class lookup, through a subcomponent that the bound
 * factory creates per activity and uses to set its injected members.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.profile.SelectPoiActivity;

/**
 * Puts the SelectPoiActivity injector factory into the component's injector map under SelectPoiActivity.class.
 */
@Module(subcomponents = TargetClassesModule_CSelectPoiActivity.SelectPoiActivitySubcomponent.class)
public abstract class TargetClassesModule_CSelectPoiActivity {
  /**
   * No instances needed.
   */
  private TargetClassesModule_CSelectPoiActivity() {
  }

  /**
   * Dagger implements this and never runs it; the value under the key is the generated factory for
   * the subcomponent below.
   */
  @Binds
  @IntoMap
  @ClassKey(SelectPoiActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SelectPoiActivitySubcomponent.Factory builder);

  /**
   * Injects a SelectPoiActivity; the instance is bound through the factory.
   */
  @Subcomponent
  public interface SelectPoiActivitySubcomponent extends AndroidInjector<SelectPoiActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SelectPoiActivity> {
      /**
       * Binds the passed activity into the new subcomponent.
       */
      @Override
      AndroidInjector<SelectPoiActivity> create(@BindsInstance SelectPoiActivity instance);
    }
  }
}
