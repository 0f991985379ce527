/*
 * Provides the injector behind LivestreamDetailActivity. A subcomponent is declared as a child of
 * the installing component. Its factory is bound into the injector map under the activity's class,
 * so dispatch by runtime class finds it.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.livestreams.LivestreamDetailActivity;

/**
 * Puts the LivestreamDetailActivity injector factory into the component's injector map under LivestreamDetailActivity.class.
 */
@Module(subcomponents = TargetClassesModule_CLivestreamDetailActivity.LivestreamDetailActivitySubcomponent.class)
public abstract class TargetClassesModule_CLivestreamDetailActivity {
  private TargetClassesModule_CLivestreamDetailActivity() {
  }

  /**
   * Binding rather than providing keeps this a compile-time alias with no runtime method body.
   */
  @Binds
  @IntoMap
  @ClassKey(LivestreamDetailActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LivestreamDetailActivitySubcomponent.Factory builder);

  /**
   * Injects a LivestreamDetailActivity; the instance is bound through the factory.
   */
  @Subcomponent
  public interface LivestreamDetailActivitySubcomponent extends AndroidInjector<LivestreamDetailActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LivestreamDetailActivity> {
      /**
       * The activity passed here becomes injectable within the subcomponent.
       */
      @Override
      AndroidInjector<LivestreamDetailActivity> create(@BindsInstance LivestreamDetailActivity instance);
    }
  }
}
