/*
 * Routes injection of CommunityFilterActivity through a subcomponent: the parent finds this
 * factory by the activity's class, create binds the activity, and the subcomponent injects its
 * members.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.community.CommunityFilterActivity;

/**
 * Puts the CommunityFilterActivity injector factory into the component's injector map under CommunityFilterActivity.class.
 */
@Module(subcomponents = TargetClassesModule_CCommunityFilterActivity.CommunityFilterActivitySubcomponent.class)
public abstract class TargetClassesModule_CCommunityFilterActivity {
  /**
   * Private because the abstract module needs no instance.
   */
  private TargetClassesModule_CCommunityFilterActivity() {
  }

  /**
   * A duplicate CommunityFilterActivity.class entry in the same map would fail the build.
   */
  @Binds
  @IntoMap
  @ClassKey(CommunityFilterActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CommunityFilterActivitySubcomponent.Factory builder);

  /**
   * Injects a CommunityFilterActivity; the instance is bound through the factory.
   */
  @Subcomponent
  public interface CommunityFilterActivitySubcomponent extends AndroidInjector<CommunityFilterActivity> {

    /**
     * The parent can supply this factory only because the module lists the subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CommunityFilterActivity> {
      @Override
      AndroidInjector<CommunityFilterActivity> create(@BindsInstance CommunityFilterActivity instance);
    }
  }
}
