/*
 * Gives CommunityAdapter a dedicated injector subcomponent, reached through the parent's
 * class-keyed map; create binds the adapter first, and then inject fills it.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.community.adapters.CommunityAdapter;

/**
 * Puts the CommunityAdapter injector factory into the component's injector map under CommunityAdapter.class.
 */
@Module(subcomponents = TargetClassesModule_CCommunityAdapter.CommunityAdapterSubcomponent.class)
public abstract class TargetClassesModule_CCommunityAdapter {
  /**
   * Empty private constructor, because nothing constructs this module.
   */
  private TargetClassesModule_CCommunityAdapter() {
  }

  /**
   * The method is never implemented; Dagger uses the factory parameter as the value.
   */
  @Binds
  @IntoMap
  @ClassKey(CommunityAdapter.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CommunityAdapterSubcomponent.Factory builder);

  /**
   * Injects a CommunityAdapter; the instance is bound through the factory.
   */
  @Subcomponent
  public interface CommunityAdapterSubcomponent extends AndroidInjector<CommunityAdapter> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CommunityAdapter> {
      /**
       * The adapter passed in is bound within the subcomponent and may be requested there.
       */
      @Override
      AndroidInjector<CommunityAdapter> create(@BindsInstance CommunityAdapter instance);
    }
  }
}
