/*
 * Lets BasicEditProfileActivity be field-injected. BasicEditProfileActivity.class keys the factory
 * in the injector map. When the activity is injected, the dispatching injector calls create with
 * it and uses the returned injector to set its fields from the parent graph.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.profile.edit.BasicEditProfileActivity;

/**
 * Puts the BasicEditProfileActivity injector factory into the component's injector map under BasicEditProfileActivity.class.
 */
@Module(subcomponents = TargetClassesModule_CBasicEditProfileActivity.BasicEditProfileActivitySubcomponent.class)
public abstract class TargetClassesModule_CBasicEditProfileActivity {
  /**
   * Only the declarations matter to Dagger; no instance is ever made.
   */
  private TargetClassesModule_CBasicEditProfileActivity() {
  }

  /**
   * The map key must be unique among the component's contributions, or the graph fails to build.
   */
  @Binds
  @IntoMap
  @ClassKey(BasicEditProfileActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BasicEditProfileActivitySubcomponent.Factory builder);

  /**
   * Injects a BasicEditProfileActivity; the instance is bound through the factory.
   */
  @Subcomponent
  public interface BasicEditProfileActivitySubcomponent extends AndroidInjector<BasicEditProfileActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BasicEditProfileActivity> {
      /**
       * Each activity instance receives its own injector from this call.
       */
      @Override
      AndroidInjector<BasicEditProfileActivity> create(@BindsInstance BasicEditProfileActivity instance);
    }
  }
}
