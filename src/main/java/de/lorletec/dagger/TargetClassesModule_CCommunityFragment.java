/*
 * Registers CommunityFragment for class-keyed injection: a lookup yields this factory, create puts
 * the fragment into a new subcomponent, and that subcomponent injects it.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.community.CommunityFragment;

/**
 * Puts the CommunityFragment injector factory into the component's injector map under CommunityFragment.class.
 */
@Module(subcomponents = TargetClassesModule_CCommunityFragment.CommunityFragmentSubcomponent.class)
public abstract class TargetClassesModule_CCommunityFragment {
  /**
   * Private so this binding-only module is never instantiated.
   */
  private TargetClassesModule_CCommunityFragment() {
  }

  /**
   * Keyed on the exact class, so a subclass is not served by this entry.
   */
  @Binds
  @IntoMap
  @ClassKey(CommunityFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CommunityFragmentSubcomponent.Factory builder);

  /**
   * Injects a CommunityFragment; the instance is bound through the factory.
   */
  @Subcomponent
  public interface CommunityFragmentSubcomponent extends AndroidInjector<CommunityFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CommunityFragment> {
      /**
       * Binds the fragment for use in its subcomponent's graph.
       */
      @Override
      AndroidInjector<CommunityFragment> create(@BindsInstance CommunityFragment instance);
    }
  }
}
