/*
 * Maps CommentsList to its own injector: the parent picks this factory by class, create binds the
 * instance, and the resulting subcomponent injects it.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.comments.CommentsList;

/**
 * Puts the CommentsList injector factory into the component's injector map under CommentsList.class.
 */
@Module(subcomponents = TargetClassesModule_CCommentsList.CommentsListSubcomponent.class)
public abstract class TargetClassesModule_CCommentsList {
  /**
   * No instances are ever made of this binding-only module.
   */
  private TargetClassesModule_CCommentsList() {
  }

  /**
   * No body is needed, and a duplicate CommentsList.class key stops compilation.
   */
  @Binds
  @IntoMap
  @ClassKey(CommentsList.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CommentsListSubcomponent.Factory builder);

  /**
   * Injects a CommentsList; the instance is bound through the factory.
   */
  @Subcomponent
  public interface CommentsListSubcomponent extends AndroidInjector<CommentsList> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CommentsList> {
      /**
       * Builds a fresh subcomponent around the given CommentsList, which is bound inside it.
       */
      @Override
      AndroidInjector<CommentsList> create(@BindsInstance CommentsList instance);
    }
  }
}
