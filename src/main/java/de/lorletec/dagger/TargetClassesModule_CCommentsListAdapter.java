/*
 * Lets CommentsListAdapter be injected by class-keyed dispatch: the parent's map yields this
 * factory, create binds the adapter, and the subcomponent fills its members.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.comments.CommentsListAdapter;

/**
 * Puts the CommentsListAdapter injector factory into the component's injector map under CommentsListAdapter.class.
 */
@Module(subcomponents = TargetClassesModule_CCommentsListAdapter.CommentsListAdapterSubcomponent.class)
public abstract class TargetClassesModule_CCommentsListAdapter {
  /**
   * Private because the module is only a holder for an abstract binding.
   */
  private TargetClassesModule_CCommentsListAdapter() {
  }

  /**
   * The wildcard return type fits all factories into one map value type.
   */
  @Binds
  @IntoMap
  @ClassKey(CommentsListAdapter.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CommentsListAdapterSubcomponent.Factory builder);

  /**
   * Injects a CommentsListAdapter; the instance is bound through the factory.
   */
  @Subcomponent
  public interface CommentsListAdapterSubcomponent extends AndroidInjector<CommentsListAdapter> {

    /**
     * Exists in the parent because the module annotation names the subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CommentsListAdapter> {
      @Override
      AndroidInjector<CommentsListAdapter> create(@BindsInstance CommentsListAdapter instance);
    }
  }
}
