/*
 * Lets a SearchFilterFragmentDialog be injected by class lookup: the parent map holds the factory
 * below, which creates a subcomponent around the dialog, and that subcomponent's inject call fills
 * the dialog's members.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.gyms.filter.SearchFilterFragmentDialog;

/**
 * Puts the SearchFilterFragmentDialog injector factory into the component's injector map under SearchFilterFragmentDialog.class.
 */
@Module(subcomponents = TargetClassesModule_CSearchFilterFragmentDialog.SearchFilterFragmentDialogSubcomponent.class)
public abstract class TargetClassesModule_CSearchFilterFragmentDialog {
  /**
   * Blocks instantiation; only the binding is used.
   */
  private TargetClassesModule_CSearchFilterFragmentDialog() {
  }

  /**
   * Dagger generates this entry and never calls the method; the same class key bound twice in one
   * component is a compile error.
   */
  @Binds
  @IntoMap
  @ClassKey(SearchFilterFragmentDialog.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SearchFilterFragmentDialogSubcomponent.Factory builder);

  /**
   * Injects a SearchFilterFragmentDialog; the instance is bound through the factory.
   */
  @Subcomponent
  public interface SearchFilterFragmentDialogSubcomponent extends AndroidInjector<SearchFilterFragmentDialog> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SearchFilterFragmentDialog> {
      @Override
      AndroidInjector<SearchFilterFragmentDialog> create(@BindsInstance SearchFilterFragmentDialog instance);
    }
  }
}
