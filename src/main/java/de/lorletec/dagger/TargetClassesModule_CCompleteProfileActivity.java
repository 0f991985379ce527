/*
 * Sets up CompleteProfileActivity's injector: the parent maps the activity's class to this
 * factory, create binds the activity into a subcomponent, and inject fills its members.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.auth.CompleteProfileActivity;

/**
 * Puts the CompleteProfileActivity injector factory into the component's injector map under CompleteProfileActivity.class.
 */
@Module(subcomponents = TargetClassesModule_CCompleteProfileActivity.CompleteProfileActivitySubcomponent.class)
public abstract class TargetClassesModule_CCompleteProfileActivity {
  /**
   * Private because Dagger uses only the abstract binding.
   */
  private TargetClassesModule_CCompleteProfileActivity() {
  }

  /**
   * The wildcard return type lets this entry share the parent's map.
   */
  @Binds
  @IntoMap
  @ClassKey(CompleteProfileActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CompleteProfileActivitySubcomponent.Factory builder);

  /**
   * Injects a CompleteProfileActivity; the instance is bound through the factory.
   */
  @Subcomponent
  public interface CompleteProfileActivitySubcomponent extends AndroidInjector<CompleteProfileActivity> {

    /**
     * The module annotation that lists this subcomponent is what exposes the factory.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CompleteProfileActivity> {
      /**
       * Each call yields a new subcomponent.
       */
      @Override
      AndroidInjector<CompleteProfileActivity> create(@BindsInstance CompleteProfileActivity instance);
    }
  }
}
