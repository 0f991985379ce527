/*
 * Sets up member injection for LivestreamsFilterActivity. Its subcomponent is a child of whichever
 * component installs this module, and its factory sits in that component's injector map under
 * LivestreamsFilterActivity.class.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.livestreams.LivestreamsFilterActivity;

/**
 * Puts the LivestreamsFilterActivity injector factory into the component's injector map under LivestreamsFilterActivity.class.
 */
@Module(subcomponents = TargetClassesModule_CLivestreamsFilterActivity.LivestreamsFilterActivitySubcomponent.class)
public abstract class TargetClassesModule_CLivestreamsFilterActivity {
  /**
   * Not meant to be created; Dagger uses abstract modules without an instance.
   */
  private TargetClassesModule_CLivestreamsFilterActivity() {
  }

  /**
   * Keys are exact classes; two modules keying the same class conflict at build time.
   */
  @Binds
  @IntoMap
  @ClassKey(LivestreamsFilterActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LivestreamsFilterActivitySubcomponent.Factory builder);

  /**
   * Injects a LivestreamsFilterActivity; the instance is bound through the factory.
   */
  @Subcomponent
  public interface LivestreamsFilterActivitySubcomponent extends AndroidInjector<LivestreamsFilterActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LivestreamsFilterActivity> {
      /**
       * The activity is bound into the subcomponent's graph.
       */
      @Override
      AndroidInjector<LivestreamsFilterActivity> create(@BindsInstance LivestreamsFilterActivity instance);
    }
  }
}
