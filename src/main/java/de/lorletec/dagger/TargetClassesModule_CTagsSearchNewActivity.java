/*
 * Registers member injection for TagsSearchNewActivity. Through this module, the parent component
 * gets the subcomponent factory and places it in the injector map under the activity's class. When
 * the activity is injected, dagger.android looks up the factory and builds a new subcomponent for
 * that one activity object.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.tags.TagsSearchNewActivity;

/**
 * Puts the TagsSearchNewActivity injector factory into the component's injector map under TagsSearchNewActivity.class.
 */
@Module(subcomponents = TargetClassesModule_CTagsSearchNewActivity.TagsSearchNewActivitySubcomponent.class)
public abstract class TargetClassesModule_CTagsSearchNewActivity {
  /**
   * Empty private constructor; Dagger reads only the abstract binding and never creates this
   * module.
   */
  private TargetClassesModule_CTagsSearchNewActivity() {
  }

  /**
   * The entry matches only objects whose runtime class is exactly TagsSearchNewActivity. A
   * duplicate key from another included module would stop compilation.
   */
  @Binds
  @IntoMap
  @ClassKey(TagsSearchNewActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TagsSearchNewActivitySubcomponent.Factory builder);

  /**
   * Injects a TagsSearchNewActivity; the instance is bound through the factory.
   */
  @Subcomponent
  public interface TagsSearchNewActivitySubcomponent extends AndroidInjector<TagsSearchNewActivity> {

    /**
     * The generated implementation is available to the parent because the module declares the
     * subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TagsSearchNewActivity> {
      /**
       * Returns a new subcomponent in which the passed activity is itself a binding.
       */
      @Override
      AndroidInjector<TagsSearchNewActivity> create(@BindsInstance TagsSearchNewActivity instance);
    }
  }
}
