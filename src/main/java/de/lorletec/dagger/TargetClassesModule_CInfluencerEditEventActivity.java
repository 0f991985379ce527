/*
 * Makes InfluencerEditEventActivity injectable through dagger.android:
 * InfluencerEditEventActivity.class keys this subcomponent's factory in the installing component's
 * map, and the factory binds one activity instance and hands back an injector that fills its
 * fields.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.profile.edit.influencerEvents.InfluencerEditEventActivity;

/**
 * Puts the InfluencerEditEventActivity injector factory into the component's injector map under InfluencerEditEventActivity.class.
 */
@Module(subcomponents = TargetClassesModule_CInfluencerEditEventActivity.InfluencerEditEventActivitySubcomponent.class)
public abstract class TargetClassesModule_CInfluencerEditEventActivity {
  /**
   * Never instantiated; Dagger uses the abstract binding alone, so no module instance is needed.
   */
  private TargetClassesModule_CInfluencerEditEventActivity() {
  }

  /**
   * Lookup is by exact runtime class, so a subclass of InfluencerEditEventActivity gets no entry
   * from this key, and a second InfluencerEditEventActivity.class key in the same map fails the
   * build.
   */
  @Binds
  @IntoMap
  @ClassKey(InfluencerEditEventActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(InfluencerEditEventActivitySubcomponent.Factory builder);

  /**
   * Injects an InfluencerEditEventActivity; the instance is bound through the factory.
   */
  @Subcomponent
  public interface InfluencerEditEventActivitySubcomponent extends AndroidInjector<InfluencerEditEventActivity> {

    /**
     * Dagger supplies this factory; one fresh subcomponent per create call.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<InfluencerEditEventActivity> {
      /**
       * The activity becomes a binding inside the subcomponent; a null activity is rejected.
       */
      @Override
      AndroidInjector<InfluencerEditEventActivity> create(@BindsInstance InfluencerEditEventActivity instance);
    }
  }
}
