/*
 * Makes MemberSelectionAdapter injectable. The module adds MemberSelectionAdapterSubcomponent
 * under the installing component and puts its factory into the injector map, so dispatch on an
 * adapter builds a fresh subcomponent and injects that adapter's fields and methods.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.messages.adapters.MemberSelectionAdapter;

/**
 * Puts the MemberSelectionAdapter injector factory into the component's injector map under MemberSelectionAdapter.class.
 */
@Module(subcomponents = TargetClassesModule_CMemberSelectionAdapter.MemberSelectionAdapterSubcomponent.class)
public abstract class TargetClassesModule_CMemberSelectionAdapter {
  /**
   * Private because only the abstract binding matters and no module instance is needed.
   */
  private TargetClassesModule_CMemberSelectionAdapter() {
  }

  /**
   * The map stores the factory under the adapter's exact Class, so a subclass needs its own entry.
   */
  @Binds
  @IntoMap
  @ClassKey(MemberSelectionAdapter.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MemberSelectionAdapterSubcomponent.Factory builder);

  /**
   * Injects a MemberSelectionAdapter; the instance is bound through the factory.
   */
  @Subcomponent
  public interface MemberSelectionAdapterSubcomponent extends AndroidInjector<MemberSelectionAdapter> {

    /**
     * Dagger builds a new subcomponent for each create call.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MemberSelectionAdapter> {
      @Override
      AndroidInjector<MemberSelectionAdapter> create(@BindsInstance MemberSelectionAdapter instance);
    }
  }
}
