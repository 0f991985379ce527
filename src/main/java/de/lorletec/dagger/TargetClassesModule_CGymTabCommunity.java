/*
 * Lets dagger.android inject a GymTabCommunity: the installing component's map sends
 * GymTabCommunity.class to this subcomponent's factory, which binds the given instance and returns
 * its injector.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.gyms.tabs.GymTabCommunity;

/**
 * Puts the GymTabCommunity injector factory into the component's injector map under GymTabCommunity.class.
 */
@Module(subcomponents = TargetClassesModule_CGymTabCommunity.GymTabCommunitySubcomponent.class)
public abstract class TargetClassesModule_CGymTabCommunity {
  /**
   * Never instantiated, because the only binding is abstract and Dagger needs no module instance.
   */
  private TargetClassesModule_CGymTabCommunity() {
  }

  /**
   * Lookup goes by exact class, so a subclass of GymTabCommunity misses this entry, and a second
   * GymTabCommunity.class key in the same map fails the build.
   */
  @Binds
  @IntoMap
  @ClassKey(GymTabCommunity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GymTabCommunitySubcomponent.Factory builder);

  /**
   * Injects a GymTabCommunity; the instance is bound through the factory.
   */
  @Subcomponent
  public interface GymTabCommunitySubcomponent extends AndroidInjector<GymTabCommunity> {

    /**
     * Dagger generates this factory, and every create call yields a fresh subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GymTabCommunity> {
      /**
       * The instance becomes injectable inside the subcomponent, and a null argument is rejected.
       */
      @Override
      AndroidInjector<GymTabCommunity> create(@BindsInstance GymTabCommunity instance);
    }
  }
}
