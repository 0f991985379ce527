/*
 * Enables member injection of CommentsActivity through the class-keyed map: a lookup returns this
 * factory, create wraps the activity, and the subcomponent then injects it.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.comments.CommentsActivity;

/**
 * Puts the CommentsActivity injector factory into the component's injector map under CommentsActivity.class.
 */
@Module(subcomponents = TargetClassesModule_CCommentsActivity.CommentsActivitySubcomponent.class)
public abstract class TargetClassesModule_CCommentsActivity {
  /**
   * Blocks construction, since Dagger reads only the abstract method.
   */
  private TargetClassesModule_CCommentsActivity() {
  }

  /**
   * The return type is a wildcard so that this entry fits the shared factory map.
   */
  @Binds
  @IntoMap
  @ClassKey(CommentsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CommentsActivitySubcomponent.Factory builder);

  /**
   * Injects a CommentsActivity; the instance is bound through the factory.
   */
  @Subcomponent
  public interface CommentsActivitySubcomponent extends AndroidInjector<CommentsActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CommentsActivity> {
      /**
       * The activity passed here is bound for its subcomponent.
       */
      @Override
      AndroidInjector<CommentsActivity> create(@BindsInstance CommentsActivity instance);
    }
  }
}
