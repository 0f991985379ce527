/*
 * Registers member injection for CommentsAdapter. The parent component gets the subcomponent
 * factory through this module and keys it by CommentsAdapter.class in the injector map. Each
 * injection call uses that factory to create a fresh subcomponent around the adapter.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.comments.CommentsAdapter;

/**
 * Puts the CommentsAdapter injector factory into the component's injector map under CommentsAdapter.class.
 */
@Module(subcomponents = TargetClassesModule_CUiCommentsAdapter.CommentsAdapterSubcomponent.class)
public abstract class TargetClassesModule_CUiCommentsAdapter {
  /**
   * Private; Dagger reads only the abstract binding and never needs an instance of this module.
   */
  private TargetClassesModule_CUiCommentsAdapter() {
  }

  /**
   * Only objects whose runtime class is exactly CommentsAdapter resolve here. A second entry with
   * the same key in one component fails compilation.
   */
  @Binds
  @IntoMap
  @ClassKey(CommentsAdapter.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CommentsAdapterSubcomponent.Factory builder);

  /**
   * Injects a CommentsAdapter; the instance is bound through the factory.
   */
  @Subcomponent
  public interface CommentsAdapterSubcomponent extends AndroidInjector<CommentsAdapter> {

    /**
     * The implementation is generated by Dagger.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CommentsAdapter> {
      /**
       * A new subcomponent is built for each adapter, and the adapter is bound inside it.
       */
      @Override
      AndroidInjector<CommentsAdapter> create(@BindsInstance CommentsAdapter instance);
    }
  }
}
